/*
 * Checks the third chapter's lessons and the two recitations through ThirdChapterLessonSteps,
 * which builds each screen from the one the user comes from and advances the main looper's clock
 * so that playback time passes. The word lessons play two words in turn, play a tapped word and
 * hold after it, step forward and back, and back out. Four of them also check that their
 * instruction text has changed once the tapped word has played. The recitations are judged by the
 * text span painted as the verse being heard at set clock times, through pause, resume, and
 * leaving and coming back.
 */
package com.melvolio.makhraj.lessons;

import static com.melvolio.makhraj.lessons.ThirdChapterLessonSteps.click;
import static com.melvolio.makhraj.lessons.ThirdChapterLessonSteps.exercise;
import static com.melvolio.makhraj.lessons.ThirdChapterLessonSteps.lesson;
import static com.melvolio.makhraj.lessons.ThirdChapterLessonSteps.pass;
import static com.melvolio.makhraj.lessons.ThirdChapterLessonSteps.playsOnAfterComingBack;
import static com.melvolio.makhraj.lessons.ThirdChapterLessonSteps.verse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.media.MediaPlayer;
import android.widget.TextView;

import com.melvolio.makhraj.Host;
import com.melvolio.makhraj.imran.AllahUccharanActivity;
import com.melvolio.makhraj.imran.RoUccharanActivity;
import com.melvolio.makhraj.makhraj_activity.AyatulKursiActivity;
import com.melvolio.makhraj.makhraj_activity.MaddActivity;
import com.melvolio.makhraj.makhraj_activity.MimSakinActivity2;
import com.melvolio.makhraj.makhraj_activity.NoonSakinActivity;
import com.melvolio.makhraj.makhraj_activity.R;
import com.melvolio.makhraj.makhraj_activity.SuraFatihaActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lessons ThirdChapterActivity opens (Madd, Noon Sakin, Mim Sakin, Allah, Ro) and the two
 * recitations OnushilonPart opens (Sura Fatiha, Ayatul Kursi), each reached the way the user
 * reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdChapterLessonsTest {

    /**
     * Tracked from media() onward, before any screen opens; every test that closes a screen hands
     * it to closeReleasesAll.
     */
    private List<MediaPlayer> players;

    @Before
    public void media() {
        Host.registerMedia();
        players = Host.trackPlayers();
    }

    @Test
    public void maddLessonHighlightsInTurnPlaysATappedWordStepsAndBacksOut() throws Exception {
        // lesson opens MaddActivity from ThirdChapterActivity and checks the grid against
        // madd.json before it returns.
        ThirdChapterLessonSteps madd = lesson(R.id.btnMadd, MaddActivity.class, "madd");
        madd.playsInTurn();
        // tapPlaysOnly and stepsThenBacksOut must take the same word, because the latter expects
        // forward to light word 5 and backward to light word 4 again.
        madd.tapPlaysOnly(4);
        madd.stepsThenBacksOut(4);
        Host.closeReleasesAll(madd.screen, players);
    }

    @Test
    public void noonSakinSwitchesItsInstructionFromTheFourthWord() throws Exception {
        ThirdChapterLessonSteps noon = lesson(R.id.btnNunSakin, NoonSakinActivity.class, "noonsakin");
        // The screen gets its chapter name as an intent extra, compared here with the exact string
        // the menu sends.
        assertEquals("নূন সাকিন ও তানভীন", noon.screen.getIntent().getStringExtra("chapter_name"));
        noon.playsInTurn();
        // After words 0 and 1 have played, the first instruction still shows; once word 3, the
        // fourth word, has played, the second one does.
        assertEquals(noon.screen.getString(R.string.non_sakin_instruction), noon.instruction());
        noon.tapPlaysOnly(3);
        assertEquals(noon.screen.getString(R.string.non_sakin_instruction2), noon.instruction());
        noon.stepsThenBacksOut(3);
        Host.closeReleasesAll(noon.screen, players);
    }

    @Test
    public void noonSakinOpenedAgainBeforeTheLastOneIsDestroyedLeavesNoPlayerBehind() throws Exception {
        ThirdChapterLessonSteps first = lesson(R.id.btnNunSakin, NoonSakinActivity.class, "noonsakin");
        first.playsInTurn();
        // The first screen is only left, not closed, while the menu opens the same lesson again;
        // it is closed after the second exists, so two screens that have both played overlap.
        Host.leave(first.screen);
        ThirdChapterLessonSteps again = lesson(R.id.btnNunSakin, NoonSakinActivity.class, "noonsakin");
        Host.close(first.screen);
        again.playsInTurn();
        Host.closeReleasesAll(again.screen, players);
    }

    @Test
    public void mimSakinSwitchesItsInstructionAt28Seconds() throws Exception {
        ThirdChapterLessonSteps mim = lesson(R.id.btnMimSakin, MimSakinActivity2.class, "mimsakin");
        mim.playsInTurn();
        // Playing words 0 and 1 leaves the first instruction; playing tapped word 3 carries the
        // audio past the point where it switches.
        assertEquals(mim.screen.getString(R.string.mim_sakin_instruction), mim.instruction());
        mim.tapPlaysOnly(3);
        assertEquals(mim.screen.getString(R.string.mim_sakin_instruction2), mim.instruction());
        mim.stepsThenBacksOut(3);
        Host.closeReleasesAll(mim.screen, players);
    }

    @Test
    public void allahSwitchesItsInstructionFromTheFifthWord() throws Exception {
        ThirdChapterLessonSteps allah = lesson(R.id.btnForAllahUccharan, AllahUccharanActivity.class, "allah_uccharan");
        allah.playsInTurn();
        assertEquals(allah.screen.getString(R.string.allah_uccharan_1), allah.instruction());
        // Tapping word 4, the fifth word, is what brings in allah_uccharan_2.
        allah.tapPlaysOnly(4);
        assertEquals(allah.screen.getString(R.string.allah_uccharan_2), allah.instruction());
        allah.stepsThenBacksOut(4);
        Host.closeReleasesAll(allah.screen, players);
    }

    @Test
    public void roSwitchesItsInstructionAt17Seconds() throws Exception {
        ThirdChapterLessonSteps ro = lesson(R.id.btnForRoUccharan, RoUccharanActivity.class, "ro_uccharan");
        ro.playsInTurn();
        assertEquals(ro.screen.getString(R.string.ro_uccharan_1), ro.instruction());
        // Ro switches by the time tapped word 3 has played.
        ro.tapPlaysOnly(3);
        assertEquals(ro.screen.getString(R.string.ro_uccharan_2), ro.instruction());
        ro.stepsThenBacksOut(3);
        Host.closeReleasesAll(ro.screen, players);
    }

    @Test
    public void suraFatihaHighlightsTheVerseRecitedAndPausesAndResumes() {
        // exercise reaches the screen through BibidhActivity and then OnushilonPart, the path from
        // the exercises.
        SuraFatihaActivity sura = exercise(R.id.part22, SuraFatihaActivity.class);
        TextView text = sura.findViewById(R.id.tvSubtitle);
        // Before play no span is painted, so verse gives null.
        assertNull(verse(text));
        click(sura, R.id.ivPlay);
        pass(3000);
        assertEquals("الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ", verse(text));
        pass(7000);
        assertEquals("الرَّحْمَٰنِ الرَّحِيمِ", verse(text));
        // This click pauses playback: ten more seconds of clock leave the same verse painted.
        click(sura, R.id.ivPlay);
        pass(10000);
        assertEquals("الرَّحْمَٰنِ الرَّحِيمِ", verse(text));
        // After resuming, 3 + 7 + 6 = 16 s of audio have played, while the clock has moved 26 s.
        click(sura, R.id.ivPlay);
        pass(6000);
        assertEquals("مَالِكِ يَوْمِ الدِّينِ", verse(text));
    }

    @Test
    public void suraFatihaPlaysOnWhenTheUserComesBackAndClosingLetsGoOfItsPlayerCallbackAndScreenLock() throws Exception {
        // 3,000 ms before leaving plus 7,000 ms after coming back make 10 s of playback, the point
        // at which the previous test found this second verse.
        assertEquals("الرَّحْمَٰنِ الرَّحِيمِ", playsOnAfterComingBack(R.id.part22, SuraFatihaActivity.class, 3000, 7000));
    }

    @Test
    public void ayatulKursiHighlightsTheVerseRecitedAndPausesAndResumes() {
        AyatulKursiActivity kursi = exercise(R.id.part33, AyatulKursiActivity.class);
        TextView text = kursi.findViewById(R.id.tvSubtitle);
        assertNull(verse(text));
        click(kursi, R.id.ivPlay);
        pass(1000);
        // After 1 s of play the first span is painted; after 3.5 s, the next.
        assertEquals("اللَّهُ", verse(text));
        pass(2500);
        assertEquals("لاَ إِلَهَ", verse(text));
        // Paused here: ten seconds of clock change nothing.
        click(kursi, R.id.ivPlay);
        pass(10000);
        assertEquals("لاَ إِلَهَ", verse(text));
        // 1 + 2.5 + 3.5 = 7 s of audio, while the clock has moved 17 s.
        click(kursi, R.id.ivPlay);
        pass(3500);
        assertEquals("إِلاَّ هُوَ", verse(text));
    }

    @Test
    public void ayatulKursiPlaysOnWhenTheUserComesBackAndClosingLetsGoOfItsPlayerCallbackAndScreenLock() throws Exception {
        // 3,000 + 4,000 ms is the same 7 s of playback at which the previous test reached this
        // verse.
        assertEquals("إِلاَّ هُوَ", playsOnAfterComingBack(R.id.part33, AyatulKursiActivity.class, 3000, 4000));
    }
}
