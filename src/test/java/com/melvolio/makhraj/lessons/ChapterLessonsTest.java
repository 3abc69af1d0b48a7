/*
 * Opens each lesson grid from the menu a user comes from, by clicking that menu's button and
 * building the activity from the intent it started. ChapterLessonSteps then plays, seeks, taps,
 * steps and backs out while it checks the grid and the seek bar against the lesson's JSON asset.
 * Media is registered and players are tracked before every test, so that Host.closeReleasesAll can
 * check them once the screen closes. One test instead holds back the background loading of the
 * words, to check that a play tap made before they arrive still leaves a full grid.
 */
package com.melvolio.makhraj.lessons;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.melvolio.makhraj.Host;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.makhraj_activity.ChapterActivity;
import com.melvolio.makhraj.makhraj_activity.HorofActivity;
import com.melvolio.makhraj.makhraj_activity.JojomActivity;
import com.melvolio.makhraj.makhraj_activity.KolkolahActivity;
import com.melvolio.makhraj.makhraj_activity.OnushilonPart;
import com.melvolio.makhraj.makhraj_activity.OyazibGhunnaActivity2;
import com.melvolio.makhraj.makhraj_activity.SecondChapter;
import com.melvolio.makhraj.makhraj_activity.TashdidActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The lesson grids of HorofActivity, OnushilonPart and SecondChapter, each opened from its menu. */
@RunWith(RobolectricTestRunner.class)
public class ChapterLessonsTest {

    /**
     * Filled by Host.trackPlayers in media() and passed to closeReleasesAll at the end of each
     * walking test.
     */
    private List<MediaPlayer> players;

    @Before
    public void media() {
        Host.registerMedia();
        players = Host.trackPlayers();
    }

    @Test
    public void chapterLessonFromHorof() throws Exception {
        // HorofActivity's btnJobor opens ChapterActivity on ch_1; walk needs that asset to hold at
        // least six words.
        Activity lesson = open(HorofActivity.class, R.id.btnJobor, ChapterActivity.class);
        ChapterLessonSteps.walk(lesson, "ch_1");
        Host.closeReleasesAll(lesson, players);
        // The exercise opens the same screen on ch_10.
        ChapterLessonSteps.assertWords(open(OnushilonPart.class, R.id.part11, ChapterActivity.class), "ch_10");
    }

    @Test
    public void jojom() throws Exception {
        // Each of SecondChapter's buttons opens its own activity class, which is walked against
        // its own asset: ch_11 here, then ch_12, ch_13 and oyazib_ghunna below.
        Activity lesson = open(SecondChapter.class, R.id.btnJojom, JojomActivity.class);
        ChapterLessonSteps.walk(lesson, "ch_11");
        Host.closeReleasesAll(lesson, players);
    }

    @Test
    public void kolkolah() throws Exception {
        Activity lesson = open(SecondChapter.class, R.id.btnKolkolah, KolkolahActivity.class);
        ChapterLessonSteps.walk(lesson, "ch_12");
        Host.closeReleasesAll(lesson, players);
    }

    @Test
    public void tashdid() throws Exception {
        Activity lesson = open(SecondChapter.class, R.id.btnTashdid, TashdidActivity.class);
        ChapterLessonSteps.walk(lesson, "ch_13");
        Host.closeReleasesAll(lesson, players);
    }

    @Test
    public void oyazibGhunna() throws Exception {
        Activity lesson = open(SecondChapter.class, R.id.btnOazibGhunna, OyazibGhunnaActivity2.class);
        // This lesson also shows its instruction string in textView2 before any playback starts.
        assertEquals(lesson.getString(R.string.oyazib_ghunna_instruction),
                ((TextView) lesson.findViewById(R.id.textView2)).getText().toString());
        ChapterLessonSteps.walk(lesson, "oyazib_ghunna");
        Host.closeReleasesAll(lesson, players);
    }

    @Test
    public void oyazibGhunnaTakesPlayBeforeItsWordsLoad() throws Exception {
        // AsyncTask work queued on this executor waits until runAll, so the words stay unread
        // while the user acts.
        PausedExecutorService load = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(load);
        // Host.open is called directly here because ChapterLessonSteps.open waits for the grid's
        // adapter, which cannot appear while the load is held back.
        Activity lesson = Host.open(Robolectric.buildActivity(SecondChapter.class).setup().get(),
                R.id.btnOazibGhunna, OyazibGhunnaActivity2.class);
        // The user cancels the loading dialog and taps play while the words are still being read.
        ShadowDialog.getLatestDialog().cancel();
        lesson.findViewById(R.id.ivPlay).performClick();
        // The held load runs only now, and idling the main looper then delivers its result to the
        // screen.
        load.runAll();
        ShadowLooper.idleMainLooper();
        // After the early play tap, the grid must still list every word of the asset.
        ChapterLessonSteps.assertWords(lesson, "oyazib_ghunna");
    }

    private static Activity open(Class<? extends Activity> menu, int button, Class<? extends Activity> lesson) {
        // setup() takes the menu through create, start and resume before its button is clicked.
        return ChapterLessonSteps.open(Robolectric.buildActivity(menu).setup().get(), button, lesson);
    }
}
