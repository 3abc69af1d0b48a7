package com.melvolio.makhraj.letters;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.widget.GridView;

import com.melvolio.makhraj.Host;
import com.melvolio.makhraj.makhraj_activity.HorofActivity;
import com.melvolio.makhraj.makhraj_activity.MakhrajActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The steps a user takes to reach the letter screens, as the app joins them. */
final class Screens {

    private Screens() {
    }

    static HorofActivity horof() {
        return Robolectric.buildActivity(HorofActivity.class).setup().get();
    }

    /** HorofActivity's letters button, then the letter grid once it has loaded. */
    static MakhrajActivity letters() {
        HorofActivity horof = horof();
        MakhrajActivity letters = Host.open(horof, com.melvolio.makhraj.R.id.btnOkkhor, MakhrajActivity.class);
        GridView grid = letters.findViewById(com.melvolio.makhraj.R.id.gridView);
        Host.runUntil(() -> grid.getAdapter() != null);
        return letters;
    }

    /** Taps cell i of a grid, as the user's finger would, through its own item click listener. */
    static void tapCell(GridView grid, int i) {
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
    }

    /**
     * Back twice (the first closes what the screen shows over its content), then the system closes
     * the screen: none of players may be left unreleased, nor a callback posted.
     */
    static void backOutReleasesAll(Activity screen, List<MediaPlayer> players) throws IllegalAccessException {
        screen.onBackPressed();
        screen.onBackPressed();
        Host.closeReleasesAll(screen, players);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** A finger stroke along the given points, one MotionEvent each, 40 ms apart. */
    static MotionEvent[] stroke(float... xy) {
        MotionEvent[] events = new MotionEvent[xy.length / 2];
        long start = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < events.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == events.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            events[i] = MotionEvent.obtain(start, start + 40L * i, action, xy[2 * i], xy[2 * i + 1], 0);
        }
        return events;
    }
}
