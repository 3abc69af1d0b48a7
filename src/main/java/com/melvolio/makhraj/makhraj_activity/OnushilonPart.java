/*
 * Menu screen with three buttons. Each opens a lesson activity with request code 434 and passes
 * the button's own label as "chapter_name". Whenever one of those activities returns,
 * onActivityResult shows an ad through Utils, and a banner ad is requested once in onCreate.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.melvolio.makhraj.utils.Utils;

public class OnushilonPart extends AppCompatActivity {

    private Activity activity;
    Button btn1,btn2,btn3;
    private int INTENT_BACK_PRESSED_AD = 434;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = OnushilonPart.this;
        setContentView(R.layout.m_activity_onushilon_part);

        btn1 = findViewById(R.id.part11);
        btn2 = findViewById(R.id.part22);
        btn3 = findViewById(R.id.part33);

        // Only the first button's label goes through setMyBanglaText; its text is read again at
        // click time when the intent is built.
        Utils.setMyBanglaText(activity,btn1,btn1.getText().toString());

        // The first button opens the shared ChapterActivity and picks its content with "chapter"
        // set to "ch_10"; the other two open their own activities.
        btn1.setOnClickListener(v -> {
            startActivityForResult(new Intent(OnushilonPart.this, ChapterActivity.class)
                    .putExtra("chapter","ch_10").putExtra("chapter_name",btn1.getText().toString()),INTENT_BACK_PRESSED_AD);
        });

        btn2.setOnClickListener(v -> {
            startActivityForResult(new Intent(OnushilonPart.this,SuraFatihaActivity.class).putExtra("chapter_name",btn2.getText().toString()),
                    INTENT_BACK_PRESSED_AD);
        });

        btn3.setOnClickListener(v -> {
            startActivityForResult(new Intent(OnushilonPart.this,AyatulKursiActivity.class).putExtra("chapter_name",btn3.getText().toString()),
                    INTENT_BACK_PRESSED_AD);
        });
        Utils.showBannerAd(OnushilonPart.this);
    }

    /**
     * Only the request code is checked, so the ad shows on any return, including RESULT_CANCELED
     * after a back press.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Back pressed with result
        if (requestCode == INTENT_BACK_PRESSED_AD) {
            Utils.showAd(activity); //Show ad on back pressed
        }
    }
}
