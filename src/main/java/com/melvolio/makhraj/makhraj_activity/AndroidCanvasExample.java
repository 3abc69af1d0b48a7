package com.melvolio.makhraj.makhraj_activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Letter tracing screen. CanvasView starts at the letter Constants.DRAWING_ID names; next and
 * previous step through the letters, and the clear button wipes the tracing.
 */
public class AndroidCanvasExample extends AppCompatActivity {

    /**
     * The clear button. CanvasView shows it once a stroke is drawn and hides it when the tracing
     * is wiped or the letter changes.
     */
    public static View dust;

    private CanvasView customCanvas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_drawing_screen);

        customCanvas = findViewById(R.id.signature_canvas);

        // Starts invisible (set in the layout): nothing is traced yet.
        dust = findViewById(R.id.button34);
        dust.setOnClickListener(v -> customCanvas.clearScreen());

        findViewById(R.id.btnNext).setOnClickListener(v -> customCanvas.next());
        findViewById(R.id.btnPrevious).setOnClickListener(v -> customCanvas.back());
    }
}
