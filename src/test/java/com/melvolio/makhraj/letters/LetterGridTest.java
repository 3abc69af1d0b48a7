/*
 * Checks MakhrajActivity, the grid of 29 letter cells with an inline player, reached from
 * HorofActivity through Screens.letters. Cells are rendered straight from the grid's adapter. The
 * inline player is stepped with forward, backward and play, and the MediaPlayers it creates are
 * gathered by a create listener or Host.trackPlayers so their Robolectric states can be counted.
 * The Bangla-name setting is written through Utils.putBoolean before a new grid is built. A cell
 * tap is checked by the intent it starts and the player screen that intent builds.
 */
package com.melvolio.makhraj.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.melvolio.makhraj.Host;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.makhraj_activity.MakhrajActivity;
import com.melvolio.makhraj.makhraj_activity.MakhrajPlayerActivity;
import com.melvolio.makhraj.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** MakhrajActivity, reached from HorofActivity's letters button. */
@RunWith(RobolectricTestRunner.class)
public class LetterGridTest {

    /**
     * The test application, passed to Utils to change the Bangla-name setting.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void media() {
        Host.registerMedia();
    }

    @Test
    public void cellsShowTheirBanglaNamesOnlyWhileTheSettingIsOn() {
        // The setting starts on, so the first grid must show every name.
        assertCells(true);
        Utils.putBoolean(app, "screenBanglaPronuncitaiton", false);
        assertCells(false);
    }

    /**
     * Builds a new letter grid on each call so the current setting is read. withNames says whether
     * all 29 name views must be VISIBLE with text, or all GONE.
     */
    private void assertCells(boolean withNames) {
        GridView grid = Screens.letters().findViewById(R.id.gridView);
        assertEquals(29, grid.getAdapter().getCount());
        for (int i = 0; i < 29; i++) {
            // Passing null as convertView asks for a cell made for position i alone, with nothing
            // reused from another position.
            View cell = grid.getAdapter().getView(i, null, grid);
            assertNotNull(cell.findViewById(R.id.txt_word).getBackground());
            TextView name = cell.findViewById(R.id.txt_meaning);
            assertEquals(withNames ? View.VISIBLE : View.GONE, name.getVisibility());
            if (withNames) {
                assertTrue(name.getText().length() > 0);
            }
        }
        if (withNames) {
            TextView first = grid.getAdapter().getView(0, null, grid).findViewById(R.id.txt_meaning);
            TextView last = grid.getAdapter().getView(28, null, grid).findViewById(R.id.txt_meaning);
            // Positions 0 and 28 are the first and last of the 29 letters.
            assertEquals("আলিফ", first.getText().toString());
            assertEquals("ইয়া", last.getText().toString());
        }
    }

    @Test
    public void forwardAndBackwardPlayOneLetterAtATimeInTheInlinePlayer() {
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created from here on, so the test can count how many are still
        // started at the end.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MakhrajActivity letters = Screens.letters();
        TextView arabic = letters.findViewById(R.id.tv_title_arabic);
        TextView bangla = letters.findViewById(R.id.tv_title_bangla);
        View forward = letters.findViewById(R.id.forward);

        // On a fresh screen, the first forward tap lands on position 0, not 1.
        forward.performClick();
        assertEquals("ا", arabic.getText().toString());
        assertEquals("আলিফ", bangla.getText().toString());
        forward.performClick();
        assertEquals("ب", arabic.getText().toString());
        assertEquals("বা", bangla.getText().toString());
        letters.findViewById(R.id.backward).performClick();
        assertEquals("ا", arabic.getText().toString());

        // Only the letter just chosen sounds: the ones before it were stopped.
        int playing = 0;
        // Three taps chose three letters in turn. Exactly one of the recorded players may still be
        // STARTED.
        for (MediaPlayer player : players) {
            if (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED) {
                playing++;
            }
        }
        assertEquals(1, playing);
    }

    @Test
    public void playOnAFreshScreenStartsTheFirstLetterAndThenPauses() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MakhrajActivity letters = Screens.letters();
        // The inline player is shared by every letter screen; a first visit has none yet.
        letters.mediaPlayerStop();
        View play = letters.findViewById(R.id.play);

        play.performClick();
        assertEquals("আলিফ", ((TextView) letters.findViewById(R.id.tv_title_bangla)).getText().toString());
        // The most recently created player is the one the first letter plays through.
        MediaPlayer first = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
        // A second tap on the same button pauses that player rather than starting another.
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(first).getState());
    }

    @Test
    public void aLetterBackStoppedStaysSilentWhenTheGridComesBack() {
        List<MediaPlayer> players = Host.trackPlayers();
        MakhrajActivity letters = Screens.letters();
        letters.findViewById(R.id.forward).performClick();
        // Back stops the letter the forward tap started, before the screen goes away and returns.
        letters.onBackPressed();
        Host.leave(letters);
        Host.comeBack(letters);
        // Two seconds of looper time let any delayed restart run before the test asserts that no
        // player is STARTED.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, players.stream().filter(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED).count());
    }

    @Test
    public void leavingTheGridReleasesItsPlayerAndStopsItsCallbacks() throws Exception {
        List<MediaPlayer> players = Host.trackPlayers();
        MakhrajActivity letters = Screens.letters();
        letters.findViewById(R.id.forward).performClick();
        letters.findViewById(R.id.forward).performClick();
        letters.findViewById(R.id.play).performClick();
        letters.findViewById(R.id.play).performClick();
        // From the letter forward started, the three play taps pause, resume and pause again, so
        // the player is left paused.
        letters.findViewById(R.id.play).performClick();
        // Back closes the paused inline player, then leaves.
        Screens.backOutReleasesAll(letters, players);
    }

    @Test
    public void aCellOpensThePlayerOnThatLetter() {
        MakhrajActivity letters = Screens.letters();
        Screens.tapCell(letters.findViewById(R.id.gridView), 5);

        ShadowActivity.IntentForResult started = shadowOf(letters).getNextStartedActivityForResult();
        // The player screen is started for a result with request code 434 and gets the tapped
        // position in the position extra; -1 would mean it is missing.
        assertEquals(434, started.requestCode);
        assertEquals(5, started.intent.getIntExtra("position", -1));
        // The captured intent is built into a real MakhrajPlayerActivity, as the system would do
        // on the tap.
        MakhrajPlayerActivity player = Robolectric
                .buildActivity(MakhrajPlayerActivity.class, started.intent).setup().get();
        TextView bangla = player.findViewById(R.id.popup_tv_title_bangla);
        // The name is filled in after setup, so the test waits until it has text before comparing
        // it.
        Host.runUntil(() -> bangla.getText().length() > 0);
        assertEquals("বড় হা", bangla.getText().toString());
        assertNotNull(player.findViewById(R.id.popup_tv_title_arabic).getBackground());
    }
}
