package com.melvolio.makhraj.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvolio.makhraj.Host;
import com.melvolio.makhraj.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.robolectric.shadows.ShadowLooper;

/** Steps the lesson grids share: open a lesson from its menu, then walk its player as a user. */
final class ChapterLessonSteps {

    private ChapterLessonSteps() {
    }

    /** Clicks the menu's button and builds the lesson from the intent the menu started. */
    static <T extends Activity> T open(Activity menu, int buttonId, Class<T> lesson) {
        T screen = Host.open(menu, buttonId, lesson);
        GridView grid = screen.findViewById(R.id.gridView);
        // The words are read by an AsyncTask on a real background thread.
        Host.runUntil(() -> grid.getAdapter() != null);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return screen;
    }

    /**
     * The lesson's own JSON drives the checks: the grid shows its words; play highlights word 0,
     * then word 1 as the audio reaches it; a drag of the seek bar to word 2 moves playback and the
     * highlight there; a tap on word 4 plays it and pauses at its end, where back keeps the screen;
     * forward and backward move to words 5 and 4; back stops playback and clears the highlight, a
     * second back closes.
     * Needs at least six words.
     */
    static void walk(Activity lesson, String json) throws Exception {
        JSONArray words = assertWords(lesson, json);
        GridView grid = lesson.findViewById(R.id.gridView);
        SeekBar bar = lesson.findViewById(R.id.seekBar1);
        assertEquals(-1, highlighted(grid));

        lesson.findViewById(R.id.ivPlay).performClick();
        playUntil(bar, ms(words, 0, "timeStart") + 100);
        assertEquals(0, highlighted(grid));
        playUntil(bar, ms(words, 1, "timeStart") + 100);
        assertEquals(1, highlighted(grid));

        // What the framework hands the listener while the user drags the thumb.
        int seekTo = ms(words, 2, "timeStart") + 50;
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, seekTo, true);
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertTrue(bar.getProgress() >= seekTo && bar.getProgress() <= seekTo + 200);
        assertEquals(2, highlighted(grid));

        grid.getChildAt(4 - grid.getFirstVisiblePosition()).findViewById(R.id.card_view).performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals(4, highlighted(grid));
        int end = ms(words, 4, "timeEnd");
        ShadowLooper.idleMainLooper(end - ms(words, 4, "timeStart") + 380, TimeUnit.MILLISECONDS);
        int pausedAt = bar.getProgress();
        assertTrue("paused at " + pausedAt + ", word ends at " + end, pausedAt > end && pausedAt <= end + 200);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(pausedAt, bar.getProgress());
        assertEquals(4, highlighted(grid));
        // While paused, back only drops the paused state.
        lesson.onBackPressed();
        assertFalse(lesson.isFinishing());

        lesson.findViewById(R.id.forward).performClick();
        assertPlayingFrom(grid, bar, 5, ms(words, 5, "timeStart"));
        lesson.findViewById(R.id.backward).performClick();
        assertPlayingFrom(grid, bar, 4, ms(words, 4, "timeStart"));

        lesson.onBackPressed();
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertFalse(lesson.isFinishing());
        assertEquals(-1, highlighted(grid));
        int stoppedAt = bar.getProgress();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(stoppedAt, bar.getProgress());
        lesson.onBackPressed();
        assertTrue(lesson.isFinishing());
    }

    /** The grid holds one card per word of the lesson's JSON, and the visible cards show them. */
    static JSONArray assertWords(Activity lesson, String json) throws Exception {
        JSONArray words = new JSONArray(asset("json_files/makhraj/" + json + ".json"));
        GridView grid = lesson.findViewById(R.id.gridView);
        assertEquals(words.length(), grid.getAdapter().getCount());
        assertTrue(grid.getChildCount() > 5);
        for (int i = 0; i < grid.getChildCount(); i++) {
            int position = grid.getFirstVisiblePosition() + i;
            assertEquals(words.getJSONObject(position).getString("word"),
                    ((TextView) grid.getChildAt(i).findViewById(R.id.txt_word)).getText().toString());
        }
        return words;
    }

    private static void assertPlayingFrom(GridView grid, SeekBar bar, int word, int start) {
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertEquals(word, highlighted(grid));
        assertTrue("at " + bar.getProgress() + ", word starts at " + start,
                bar.getProgress() >= start && bar.getProgress() <= start + 200);
        int at = bar.getProgress();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(bar.getProgress() > at);
    }

    /** The position of the one visible card drawn in the highlight colour, or -1 if none is. */
    static int highlighted(GridView grid) {
        int highlight = colour(grid.getContext().getDrawable(R.drawable.m_cardview_select));
        int found = -1;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i).findViewById(R.id.card_view);
            if (colour(card.getBackground()) == highlight) {
                if (found != -1) fail("two cards highlighted");
                found = grid.getFirstVisiblePosition() + i;
            }
        }
        return found;
    }

    private static int colour(android.graphics.drawable.Drawable background) {
        return ((GradientDrawable) background.getCurrent()).getColor().getDefaultColor();
    }

    /** Lets the audio run until the seek bar shows at least ms. */
    private static void playUntil(SeekBar bar, int ms) {
        for (int i = 0; i < 2000 && bar.getProgress() < ms; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(bar.getProgress() >= ms);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    private static int ms(JSONArray words, int i, String key) throws Exception {
        return (int) (Double.parseDouble(words.getJSONObject(i).getString(key)) * 1000);
    }

    private static String asset(String path) throws Exception {
        try (InputStream in = org.robolectric.RuntimeEnvironment.getApplication().getAssets().open(path);
             Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }
}
