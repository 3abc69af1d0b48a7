/*
 * Drives the home screen's rating dialog through AdsApp starts under Robolectric. It advances the
 * main looper's clock to time the dialog and reads the Dialog that ShadowDialog saw last. A stored
 * KEY_RATING_COUNT lets a test jump straight to a start that shows the dialog. The rate helper
 * taps a star of the dialog's bar with real touch events, and the rate button's click is judged by
 * the intent the application was asked to start: a send intent after four stars, a store view
 * after five. The previously-rated button is checked to stop the dialog for good.
 */
package com.melvolio.makhraj.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melvolio.makhraj.R;
import com.melvolio.makhraj.utils.Constants;
import com.melvolio.makhraj.utils.Utils;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The rating dialog of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    /**
     * Context for Utils.putInt, and the application whose shadow hands back, through
     * getNextStartedActivity, the intents the dialog's buttons started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void newProcess() {
        AdsApp.newProcess();
    }

    @Test
    public void everyFifthStartShowsItAfterThreeSecondsAndLowRatingsOfferFeedback() {
        // Starts 1 to 4 each get the full 3 s of clock, yet no dialog has been created at all.
        for (int start = 1; start <= 4; start++) {
            AdsApp.start();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertNull(ShadowDialog.getLatestDialog());
        }
        AdsApp.start();
        // Robolectric moves its clock a few frames while it sets the screen up.
        ShadowLooper.idleMainLooper(2_900, TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());
        // 2,900 + 100 = 3,000 ms, so the dialog appears only once the full three seconds since the
        // fifth start have passed.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Four stars is below the five that lead to the store, so the rate button starts a send
        // intent for a fixed package instead and dismisses the dialog.
        rate(dialog, 4);
        dialog.findViewById(R.id.tvRate).performClick();
        assertFalse(dialog.isShowing());
        // getNextStartedActivity returns the intent the click started and removes it from the
        // shadow's queue.
        Intent feedback = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        assertEquals("com.google.android.gm", feedback.getPackage());
    }

    @Test
    public void fiveStarsOpenTheStoreAndPreviouslyRatedStopsItForGood() {
        // A count of 4 stands for four earlier starts, so the next start is the fifth and shows
        // the dialog.
        Utils.putInt(app, Constants.KEY_RATING_COUNT, 4);
        Dialog dialog = startAndWaitForDialog();
        rate(dialog, 5);
        dialog.findViewById(R.id.tvRate).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());

        // 9 makes the next start the tenth, again a multiple of five.
        Utils.putInt(app, Constants.KEY_RATING_COUNT, 9);
        dialog = startAndWaitForDialog();
        dialog.findViewById(R.id.tvPreviouslyRated).performClick();
        assertFalse(dialog.isShowing());
        // Starts 11 to 15 include the fifteenth, yet the latest dialog stays the same object, so
        // no new dialog was created after the previously-rated click.
        for (int start = 1; start <= 5; start++) {
            AdsApp.start();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertSame(dialog, ShadowDialog.getLatestDialog());
        }
    }

    /** A start of the app that is the fifth since the last dialog: the dialog shows after 3 s. */
    private static Dialog startAndWaitForDialog() {
        AdsApp.start();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Touches the given star of the dialog's rating bar, as a finger would. */
    private static void rate(Dialog dialog, int stars) {
        ViewGroup bar = dialog.findViewById(R.id.ratingBar);
        View star = bar.getChildAt(stars - 1);
        // Dividing by 2f keeps the true centre of an odd-width star instead of truncating it; y =
        // 1 lies just inside the bar's top edge.
        float x = star.getLeft() + star.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same time and point, so the bar sees a tap and not a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
    }
}
