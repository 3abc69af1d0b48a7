/*
 * Checks MakhrajPlayerActivity, the one-letter player opened by tapping a cell of the letter grid,
 * through openPlayer, which TracingTest also uses. Letters are stepped by the drawer's list, by
 * horizontal swipes built from Screens.stroke and dispatched to the activity, and by the forward
 * and backward buttons, each checked by the Bangla name shown. The letters load in an AsyncTask
 * behind a wait dialog, which one test holds back by capturing the task executor. The name's
 * visibility follows the same setting the grid uses.
 */
package com.melvolio.makhraj.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.melvolio.makhraj.Host;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.makhraj_activity.MakhrajActivity;
import com.melvolio.makhraj.makhraj_activity.MakhrajPlayerActivity;
import com.melvolio.makhraj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** MakhrajPlayerActivity, opened from a cell of the letter grid. */
@RunWith(RobolectricTestRunner.class)
public class LetterPlayerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void media() {
        Host.registerMedia();
    }

    /** Opens the letter grid from HorofActivity and taps cell i. */
    static MakhrajPlayerActivity openPlayer(int i) {
        // Each call builds its own home screen and grid, so every call returns a new player.
        MakhrajActivity letters = Screens.letters();
        Screens.tapCell(letters.findViewById(R.id.gridView), i);
        // The tapped cell starts the player screen, which Host.started returns as a
        // MakhrajPlayerActivity.
        MakhrajPlayerActivity player = Host.started(MakhrajPlayerActivity.class);
        TextView bangla = player.findViewById(R.id.popup_tv_title_bangla);
        // The name is set only once the letters have loaded, so non-empty text marks a ready
        // player.
        Host.runUntil(() -> bangla.getText().length() > 0);
        return player;
    }

    private static void swipe(MakhrajPlayerActivity player, float fromX, float toX) {
        // Sends three events along y = 300: a down at fromX, a move at the midpoint, and an up at
        // toX, each 40 ms apart.
        for (MotionEvent event : Screens.stroke(fromX, 300, (fromX + toX) / 2, 300, toX, 300)) {
            player.dispatchTouchEvent(event);
        }
    }

    @Test
    public void swipesAndButtonsStepThroughTheLettersListedInTheDrawer() {
        MakhrajPlayerActivity player = openPlayer(5);
        TextView bangla = player.findViewById(R.id.popup_tv_title_bangla);
        assertEquals("বড় হা", bangla.getText().toString());

        // The drawer lists all 29 letters with their names; the first start opens it once.
        DrawerLayout drawer = player.findViewById(R.id.drawer_layout);
        View leftDrawer = player.findViewById(R.id.left_drawer);
        // The drawer is already open here, without any tap.
        assertTrue(drawer.isDrawerOpen(leftDrawer));
        GridView list = player.findViewById(R.id.gridView);
        assertEquals(29, list.getAdapter().getCount());
        View row = list.getAdapter().getView(28, null, list);
        assertEquals("ي", ((TextView) row.findViewById(R.id.txt_word)).getText().toString());
        assertEquals("ইয়া", ((TextView) row.findViewById(R.id.txt_meaning)).getText().toString());
        // Tapping row 9 of the drawer jumps straight to that letter.
        Screens.tapCell(list, 9);
        assertEquals("রা", bangla.getText().toString());

        // A right-to-left swipe, from 250 to 40, moves to the next letter, index 10. The
        // left-to-right swipe then returns to index 9.
        swipe(player, 250, 40);
        assertEquals("যা", bangla.getText().toString());
        swipe(player, 40, 250);
        assertEquals("রা", bangla.getText().toString());

        player.findViewById(R.id.forward).performClick();
        assertEquals("যা", bangla.getText().toString());
        player.findViewById(R.id.forward).performClick();
        // Forward from index 10 gives index 11, and backward returns to 10, so the buttons and the
        // swipes move one shared position.
        assertEquals("সীন", bangla.getText().toString());
        player.findViewById(R.id.backward).performClick();
        assertEquals("যা", bangla.getText().toString());
    }

    @Test
    public void leavingThePlayerReleasesEveryPlayerAndStopsItsCallbacks() throws Exception {
        List<MediaPlayer> players = Host.trackPlayers();
        MakhrajPlayerActivity player = openPlayer(5);
        // Two forward taps and three play taps create and drive players before the screen is left.
        player.findViewById(R.id.forward).performClick();
        player.findViewById(R.id.forward).performClick();
        for (int i = 0; i < 3; i++) {
            player.findViewById(R.id.play).performClick();
        }
        // The first back closes the drawer the first start opened; the second leaves.
        Screens.backOutReleasesAll(player, players);
    }

    @Test
    public void theWaitForTheLettersStaysUntilTheyHaveLoaded() {
        MakhrajActivity letters = Screens.letters();
        List<Runnable> loads = new ArrayList<>();
        // AsyncTasks are queued in loads instead of run, so the letters stay unloaded until the
        // test runs them.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        Screens.tapCell(letters.findViewById(R.id.gridView), 5);
        MakhrajPlayerActivity player = Host.started(MakhrajPlayerActivity.class);
        Dialog wait = ShadowDialog.getLatestDialog();
        // Back on the wait dialog must not dismiss it while the load is still pending.
        wait.onBackPressed();
        assertTrue(wait.isShowing());

        // Running the held tasks finishes the load, after which the dialog closes and the player
        // shows cell 5.
        loads.forEach(Runnable::run);
        TextView bangla = player.findViewById(R.id.popup_tv_title_bangla);
        Host.runUntil(() -> bangla.getText().length() > 0);
        assertFalse(wait.isShowing());
        assertEquals("বড় হা", bangla.getText().toString());
        player.findViewById(R.id.forward).performClick();
        // Forward works after a held load too: index 5 steps to index 6.
        assertEquals("খা", bangla.getText().toString());
    }

    @Test
    public void theBanglaMeaningShowsOnlyWhileTheSettingIsOn() {
        TextView on = openPlayer(1).findViewById(R.id.popup_tv_title_bangla);
        assertEquals(View.VISIBLE, on.getVisibility());
        assertEquals("বা", on.getText().toString());

        // Turns the setting off before a second player is opened on the same cell, 1.
        Utils.putBoolean(app, "screenBanglaPronuncitaiton", false);
        MakhrajActivity letters = Screens.letters();
        Screens.tapCell(letters.findViewById(R.id.gridView), 1);
        MakhrajPlayerActivity player = Host.started(MakhrajPlayerActivity.class);
        TextView off = player.findViewById(R.id.popup_tv_title_bangla);
        View arabic = player.findViewById(R.id.popup_tv_title_arabic);
        // The wait keys on the Arabic view's background rather than on the hidden name's text.
        Host.runUntil(() -> arabic.getBackground() != null);
        assertEquals(View.GONE, off.getVisibility());
    }
}
