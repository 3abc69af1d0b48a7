/*
 * Checks AndroidCanvasExample, the tracing screen the pen icon opens, whose CanvasView names the
 * letter image being traced in imageName. The screen starts on the letter shown by the screen that
 * opened it. A stroke made of MotionEvents from Screens.stroke reveals the clear button, and next
 * and previous step through the letters, wrapping at both ends and hiding the clear button again.
 */
package com.melvolio.makhraj.letters;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.melvolio.makhraj.Host;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.makhraj_activity.AndroidCanvasExample;
import com.melvolio.makhraj.makhraj_activity.CanvasView;
import com.melvolio.makhraj.makhraj_activity.MakhrajActivity;
import com.melvolio.makhraj.makhraj_activity.MakhrajPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Letter tracing: AndroidCanvasExample with its CanvasView, opened by the pen icon. */
@RunWith(RobolectricTestRunner.class)
public class TracingTest {

    @Before
    public void media() {
        Host.registerMedia();
    }

    @Test
    public void thePenTracesTheLetterShownThenStepsAndClears() {
        MakhrajPlayerActivity player = LetterPlayerTest.openPlayer(5);
        // Forward moves the player from index 5 to index 6, which the tracing screen must pick up.
        player.findViewById(R.id.forward).performClick();
        AndroidCanvasExample tracing = Host.open(player, R.id.ivDraw, AndroidCanvasExample.class);
        CanvasView canvas = tracing.findViewById(R.id.signature_canvas);
        View clear = tracing.findViewById(R.id.button34);
        assertEquals("kha", canvas.imageName);
        assertEquals(View.INVISIBLE, clear.getVisibility());

        // The letter is drawn, then a finger stroke over it.
        canvas.draw(new Canvas(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888)));
        // Four points make a down, two moves and an up, 40 ms apart, fed straight to the canvas.
        for (MotionEvent event : Screens.stroke(60, 60, 90, 80, 120, 110, 150, 150)) {
            canvas.onTouchEvent(event);
        }
        assertEquals(View.VISIBLE, clear.getVisibility());
        // Clear hides the button again once it is used.
        clear.performClick();
        assertEquals(View.INVISIBLE, clear.getVisibility());

        for (MotionEvent event : Screens.stroke(60, 60, 120, 110, 150, 150)) {
            canvas.onTouchEvent(event);
        }
        // Next after a new stroke moves to index 7 and hides clear, so a stroke does not carry
        // over to the next letter.
        tracing.findViewById(R.id.btnNext).performClick();
        assertEquals("daal", canvas.imageName);
        assertEquals(View.INVISIBLE, clear.getVisibility());
        tracing.findViewById(R.id.btnPrevious).performClick();
        tracing.findViewById(R.id.btnPrevious).performClick();
        // Two previous taps from index 7 go back past index 6 to index 5.
        assertEquals("boro_ha", canvas.imageName);
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() {
        MakhrajActivity letters = Screens.letters();
        // Opened from the grid before any letter is chosen, tracing starts on the first letter.
        AndroidCanvasExample tracing = Host.open(letters, R.id.ivDraw, AndroidCanvasExample.class);
        CanvasView canvas = tracing.findViewById(R.id.signature_canvas);
        assertEquals("alif", canvas.imageName);
        tracing.findViewById(R.id.btnPrevious).performClick();
        // Previous from the first letter wraps to the last, and next from the last wraps back to
        // the first.
        assertEquals("ya", canvas.imageName);
        tracing.findViewById(R.id.btnNext).performClick();
        assertEquals("alif", canvas.imageName);
    }
}
