package com.melvolio.makhraj.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.PowerManager;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvolio.makhraj.Host;
import com.melvolio.makhraj.makhraj_activity.BibidhActivity;
import com.melvolio.makhraj.makhraj_activity.OnushilonPart;
import com.melvolio.makhraj.makhraj_activity.R;
import com.melvolio.makhraj.makhraj_activity.ThirdChapterActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * Steps the lesson tests share: open a screen from the one the user comes from, wait for a
 * lesson's words, let playback time pass, and read what the screen shows.
 */
final class ThirdChapterLessonSteps {

    /** Fill colour of m_cardview_select, the card of the word being heard. */
    private static final int HIGHLIGHT = 0xFFFFF176;

    final Activity screen;
    private final GridView grid;
    private final JSONArray rows;

    private ThirdChapterLessonSteps(Activity screen, JSONArray rows) {
        this.screen = screen;
        this.grid = screen.findViewById(R.id.gridView);
        this.rows = rows;
    }

    /**
     * Clicks ThirdChapterActivity's button, builds the lesson from the intent it starts, waits for
     * the grid and checks that it lists the JSON's words in order.
     */
    static ThirdChapterLessonSteps lesson(int buttonId, Class<? extends Activity> cls, String json) throws Exception {
        ThirdChapterActivity menu = Robolectric.buildActivity(ThirdChapterActivity.class).setup().get();
        Activity lesson = Host.open(menu, buttonId, cls);
        JSONArray rows;
        try (InputStream in = lesson.getAssets().open("json_files/makhraj/" + json + ".json")) {
            rows = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        ThirdChapterLessonSteps steps = new ThirdChapterLessonSteps(lesson, rows);
        Host.runUntil(() -> steps.grid.getAdapter() != null);
        assertEquals(rows.length(), steps.grid.getAdapter().getCount());
        pass(0);
        for (int i = 0; i < steps.grid.getChildCount(); i++) {
            TextView word = steps.grid.getChildAt(i).findViewById(R.id.txt_word);
            assertEquals(rows.getJSONObject(i).getString("word"), word.getText().toString());
        }
        return steps;
    }

    /** Bibidh's exercises button opens OnushilonPart, whose button opens the screen. */
    static <T extends Activity> T exercise(int buttonId, Class<T> cls) {
        BibidhActivity bibidh = Robolectric.buildActivity(BibidhActivity.class).setup().get();
        OnushilonPart part = Host.open(bibidh, R.id.btnForOnushilon, OnushilonPart.class);
        return Host.open(part, buttonId, cls);
    }

    /**
     * Opens the recitation from the exercises, plays for ms, leaves the app (the screen lock goes)
     * and comes back (it returns), plays on for more ms, then closes the screen, which must let go
     * of its player, highlight poll and screen lock. Gives the verse highlighted before closing.
     */
    static String playsOnAfterComingBack(int buttonId, Class<? extends Activity> cls, long ms, long more)
            throws Exception {
        List<MediaPlayer> players = Host.trackPlayers();
        Activity screen = exercise(buttonId, cls);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        // As on a device, a call the player's state does not allow puts it in its error state.
        shadowOf(players.get(0)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        click(screen, R.id.ivPlay);
        pass(ms);
        Host.leave(screen);
        assertFalse(lock.isHeld());
        Host.comeBack(screen);
        assertTrue(lock.isHeld());
        click(screen, R.id.ivPlay);
        pass(more);
        String heard = verse(screen.findViewById(R.id.tvSubtitle));
        Host.closeReleasesAll(screen, players);
        return heard;
    }

    /** Lets ms milliseconds of the main looper's clock pass; the players follow that clock. */
    static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        pass(0);
    }

    /** The part of the text painted with a background colour, or null when none is. */
    static String verse(TextView text) {
        if (!(text.getText() instanceof Spanned)) {
            return null;
        }
        Spanned spanned = (Spanned) text.getText();
        BackgroundColorSpan[] marks = spanned.getSpans(0, spanned.length(), BackgroundColorSpan.class);
        if (marks.length == 0) {
            return null;
        }
        assertEquals(1, marks.length);
        return spanned.subSequence(spanned.getSpanStart(marks[0]), spanned.getSpanEnd(marks[0])).toString().trim();
    }

    /** Play lights the first word while its time plays, then the second while its time plays. */
    void playsInTurn() throws Exception {
        click(screen, R.id.ivPlay);
        into(0);
        assertEquals(0, highlighted());
        into(1);
        assertEquals(1, highlighted());
    }

    /** A tapped word lights up, plays, and playback holds still once its end time is passed. */
    void tapPlaysOnly(int word) throws Exception {
        tap(word);
        pass(300);
        assertEquals(word, highlighted());
        assertTrue(inside(word));
        pass((long) (end(word) - position()) + 500);
        assertTrue(position() >= end(word));
        assertTrue(stands());
        assertEquals(word, highlighted());
    }

    /**
     * After tapPlaysOnly(word): back while paused keeps the screen; forward and backward light and
     * play the next and the previous word; back while playing stops it and clears the highlight;
     * back once more closes the screen.
     */
    void stepsThenBacksOut(int word) throws Exception {
        back();
        assertFalse(screen.isFinishing());
        click(screen, R.id.forward);
        pass(300);
        assertEquals(word + 1, highlighted());
        assertTrue(inside(word + 1));
        click(screen, R.id.backward);
        pass(300);
        assertEquals(word, highlighted());
        assertTrue(inside(word));
        back();
        assertFalse(screen.isFinishing());
        assertEquals(-1, highlighted());
        assertTrue(stands());
        back();
        assertTrue(screen.isFinishing());
    }

    private void back() {
        screen.onBackPressed();
        pass(0);
    }

    /** Lets playback run until the seek bar is well inside the word's time. */
    private void into(int word) throws Exception {
        int from = (int) (rows.getJSONObject(word).getDouble("timeStart") * 1000) + 200;
        for (int i = 0; i < 600 && position() < from; i++) {
            pass(100);
        }
        assertTrue("never reached word " + word, position() >= from && inside(word));
        pass(0);
    }

    /** Taps the word's card, scrolling it into view first. */
    private void tap(int word) {
        grid.setSelection(word);
        pass(0);
        grid.getChildAt(word - grid.getFirstVisiblePosition()).findViewById(R.id.card_view).performClick();
        pass(0);
    }

    /** True when the seek bar shows a time inside the word's timeStart..timeEnd. */
    private boolean inside(int word) throws Exception {
        int at = position();
        return at >= rows.getJSONObject(word).getDouble("timeStart") * 1000
                && at <= rows.getJSONObject(word).getDouble("timeEnd") * 1000;
    }

    /** Lets a second pass and tells whether the seek bar stayed where it was. */
    private boolean stands() {
        int at = position();
        pass(1000);
        return position() == at;
    }

    /** Position of the card painted in the highlight colour, or -1 when none is. */
    private int highlighted() {
        int found = -1;
        for (int i = 0; i < grid.getChildCount(); i++) {
            GradientDrawable fill = (GradientDrawable) grid.getChildAt(i).findViewById(R.id.card_view)
                    .getBackground().getCurrent();
            if (fill.getColor().getDefaultColor() == HIGHLIGHT) {
                assertEquals("two cards highlighted", -1, found);
                found = grid.getFirstVisiblePosition() + i;
            }
        }
        return found;
    }

    /** The playback time the seek bar shows, in milliseconds. */
    private int position() {
        return ((SeekBar) screen.findViewById(R.id.seekBar1)).getProgress();
    }

    private double end(int word) throws Exception {
        return rows.getJSONObject(word).getDouble("timeEnd") * 1000;
    }

    String instruction() {
        return ((TextView) screen.findViewById(R.id.textView2)).getText().toString();
    }
}
