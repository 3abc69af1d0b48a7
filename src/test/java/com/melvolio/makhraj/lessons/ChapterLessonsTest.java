package com.melvolio.makhraj.lessons;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lesson grids of HorofActivity, OnushilonPart and SecondChapter, each opened from its menu. */
@RunWith(RobolectricTestRunner.class)
public class ChapterLessonsTest {

    @Before
    public void media() {
        Host.registerMedia();
    }

    @Test
    public void chapterLessonFromHorof() throws Exception {
        ChapterLessonSteps.walk(open(HorofActivity.class, R.id.btnJobor, ChapterActivity.class), "ch_1");
        // The exercise opens the same screen on ch_10.
        ChapterLessonSteps.assertWords(open(OnushilonPart.class, R.id.part11, ChapterActivity.class), "ch_10");
    }

    @Test
    public void jojom() throws Exception {
        ChapterLessonSteps.walk(open(SecondChapter.class, R.id.btnJojom, JojomActivity.class), "ch_11");
    }

    @Test
    public void kolkolah() throws Exception {
        ChapterLessonSteps.walk(open(SecondChapter.class, R.id.btnKolkolah, KolkolahActivity.class), "ch_12");
    }

    @Test
    public void tashdid() throws Exception {
        ChapterLessonSteps.walk(open(SecondChapter.class, R.id.btnTashdid, TashdidActivity.class), "ch_13");
    }

    @Test
    public void oyazibGhunna() throws Exception {
        Activity lesson = open(SecondChapter.class, R.id.btnOazibGhunna, OyazibGhunnaActivity2.class);
        assertEquals(lesson.getString(R.string.oyazib_ghunna_instruction),
                ((TextView) lesson.findViewById(R.id.textView2)).getText().toString());
        ChapterLessonSteps.walk(lesson, "oyazib_ghunna");
    }

    private static Activity open(Class<? extends Activity> menu, int button, Class<? extends Activity> lesson) {
        return ChapterLessonSteps.open(Robolectric.buildActivity(menu).setup().get(), button, lesson);
    }
}
