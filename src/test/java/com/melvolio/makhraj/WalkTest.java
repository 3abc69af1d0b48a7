/*
 * Drives the app as a user would under Robolectric and checks that screens can be built, set up
 * and closed without a crash. The main walk starts at the launch intent and clicks home cards,
 * chapter buttons, toolbar items and side-bar rows. It checks each started intent by class, extra,
 * or action and data. The other tests build screens directly from a shared intent. They follow
 * media players, wake locks and posted callbacks through pause, resume and close. The helpers form
 * a chain: open clicks and hands off to started, which pops the next started intent from the
 * application's shadow and builds it, and close tears the controller down. getNextStartedActivity
 * pops one intent per call, so a click that starts something must be matched by one started or
 * assertView before the next click, or later checks read the wrong intent.
 */
package com.melvolio.makhraj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.makhraj.book.ApplicationMain;
import com.melvolio.makhraj.book.Horof;
import com.melvolio.makhraj.book.MakhrajPlayerActivity2;
import com.melvolio.makhraj.imran.AllahUccharanActivity;
import com.melvolio.makhraj.imran.RoUccharanActivity;
import com.melvolio.makhraj.inAppPurchase.PurchaseActivity;
import com.melvolio.makhraj.makhraj_activity.AndroidCanvasExample;
import com.melvolio.makhraj.makhraj_activity.AyatulKursiActivity;
import com.melvolio.makhraj.makhraj_activity.BibidhActivity;
import com.melvolio.makhraj.makhraj_activity.ChapterActivity;
import com.melvolio.makhraj.makhraj_activity.HorofActivity;
import com.melvolio.makhraj.makhraj_activity.JojomActivity;
import com.melvolio.makhraj.makhraj_activity.KolkolahActivity;
import com.melvolio.makhraj.makhraj_activity.LearnQuranActivity;
import com.melvolio.makhraj.makhraj_activity.MaddActivity;
import com.melvolio.makhraj.makhraj_activity.MakhrajActivity;
import com.melvolio.makhraj.makhraj_activity.MakhrajPlayerActivity;
import com.melvolio.makhraj.makhraj_activity.MimSakinActivity;
import com.melvolio.makhraj.makhraj_activity.MimSakinActivity2;
import com.melvolio.makhraj.makhraj_activity.NoonSakinActivity;
import com.melvolio.makhraj.makhraj_activity.NunSakinActivity;
import com.melvolio.makhraj.makhraj_activity.OnushilonPart;
import com.melvolio.makhraj.makhraj_activity.OyazibGhunnaActivity;
import com.melvolio.makhraj.makhraj_activity.OyazibGhunnaActivity2;
import com.melvolio.makhraj.makhraj_activity.PopMakhrajActivity;
import com.melvolio.makhraj.makhraj_activity.PopupActivity;
import com.melvolio.makhraj.makhraj_activity.Porichiti;
import com.melvolio.makhraj.makhraj_activity.SecondChapter;
import com.melvolio.makhraj.makhraj_activity.SettingsActivity;
import com.melvolio.makhraj.makhraj_activity.Splash;
import com.melvolio.makhraj.makhraj_activity.SuraFatihaActivity;
import com.melvolio.makhraj.makhraj_activity.TashdidActivity;
import com.melvolio.makhraj.makhraj_activity.ThirdChapterActivity;
import com.melvolio.makhraj.utils.MoreAppsActivity;
import com.melvolio.makhraj.utils.SalatTimeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;

/** From the launcher through every menu to each screen of the job list: each opens without a crash. */
@RunWith(RobolectricTestRunner.class)
public class WalkTest {

    /**
     * Robolectric gives each test a fresh application, so the queue of started intents is empty
     * when each test begins.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void host() {
        Host.registerMedia();
        // The screens' asset loads run at once, so a fault in them shows on this walk.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void walksFromSplashToEveryScreen() {
        // The manifest's launcher must be Splash. Reusing the launch intent hands the splash the
        // same intent the launcher would send.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // Three seconds of looper time let the splash's delayed hand-over run. The splash must
        // then have finished and started the home screen, which started pops from the queue and
        // builds.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        LearnQuranActivity home = started(LearnQuranActivity.class).get();

        HorofActivity horof = open(home, R.id.part11, HorofActivity.class).get();
        visit(horof, R.id.btnSuchona, PopupActivity.class);
        visit(horof, R.id.btnTameji, PopupActivity.class);
        visit(horof, R.id.btnSettings, SettingsActivity.class);
        // The nine lesson buttons map in order to chapters ch_1 to ch_9: the button at index i
        // must send the chapter extra ch_(i+1). For example, btnJer at index 3 must send ch_4.
        int[] lessons = {R.id.btnJobor, R.id.btnJoborDiff, R.id.btnJoborMosk, R.id.btnJer, R.id.btnJerDiff,
                R.id.btnJerMosk, R.id.btnPesh, R.id.btnPeshDiff, R.id.btnPeshMosk};
        for (int i = 0; i < lessons.length; i++) {
            horof.findViewById(lessons[i]).performClick();
            // close returns the intent the chapter screen was built with, so the extra is read
            // even though the screen has already been destroyed.
            assertEquals("ch_" + (i + 1), close(started(ChapterActivity.class)).getStringExtra("chapter"));
        }
        ActivityController<MakhrajActivity> letters = open(horof, R.id.btnOkkhor, MakhrajActivity.class);
        GridView grid = letters.get().findViewById(R.id.gridView);
        // performItemClick needs a row view: getView with no convert view builds the row for
        // position 3, and both position and id are passed as 3. The item listener must then start
        // MakhrajPlayerActivity.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        close(started(MakhrajPlayerActivity.class));
        visit(letters.get(), R.id.ivDraw, AndroidCanvasExample.class);
        // letters is kept as a controller rather than just its activity, so it can be closed after
        // its child screens have been visited.
        close(letters);

        SecondChapter second = open(home, R.id.part22, SecondChapter.class).get();
        visit(second, R.id.btnJojom, JojomActivity.class);
        visit(second, R.id.btnKolkolah, KolkolahActivity.class);
        visit(second, R.id.btnTashdid, TashdidActivity.class);
        visit(second, R.id.btnOazibGhunna, OyazibGhunnaActivity2.class);

        ThirdChapterActivity third = open(home, R.id.part33, ThirdChapterActivity.class).get();
        visit(third, R.id.btnMadd, MaddActivity.class);
        visit(third, R.id.btnNunSakin, NoonSakinActivity.class);
        visit(third, R.id.btnMimSakin, MimSakinActivity2.class);
        visit(third, R.id.btnForAllahUccharan, AllahUccharanActivity.class);
        visit(third, R.id.btnForRoUccharan, RoUccharanActivity.class);

        BibidhActivity bibidh = open(home, R.id.part44, BibidhActivity.class).get();
        OnushilonPart exercises = open(bibidh, R.id.btnForOnushilon, OnushilonPart.class).get();
        exercises.findViewById(R.id.part11).performClick();
        // The first exercise card reuses ChapterActivity with chapter ch_10, one past the nine
        // lessons above.
        assertEquals("ch_10", close(started(ChapterActivity.class)).getStringExtra("chapter"));
        visit(exercises, R.id.part22, SuraFatihaActivity.class);
        visit(exercises, R.id.part33, AyatulKursiActivity.class);
        // While no package of the salat name is installed, the other-apps button opens
        // SalatTimeActivity.
        visit(bibidh, R.id.btnOtherApps, SalatTimeActivity.class);
        PackageInfo salat = new PackageInfo();
        salat.packageName = "com.melvolio.namajtime";
        salat.applicationInfo = new ApplicationInfo();
        salat.applicationInfo.packageName = salat.packageName;
        // Once the shadow package manager holds a package of that name, the same button opens
        // MoreAppsActivity instead, so the order of these two visits matters.
        shadowOf(app.getPackageManager()).installPackage(salat);
        visit(bibidh, R.id.btnOtherApps, MoreAppsActivity.class);
        bibidh.findViewById(R.id.btnForKaida).performClick();
        // The Kaida button starts no screen; it must ask for the storage write permission with
        // request code 210. Nothing is taken from the started-intent queue here.
        ShadowActivity.PermissionsRequest asked = shadowOf(bibidh).getLastRequestedPermission();
        assertEquals(210, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);

        // Menu items are fired through the toolbar's menu rather than by view clicks; menu first
        // asserts that each id is present.
        Toolbar bar = home.findViewById(R.id.app_bar);
        menu(bar, R.id.action_purchase);
        close(started(PurchaseActivity.class));
        menu(bar, R.id.actionTeacherInfo);
        close(started(Porichiti.class));
        menu(bar, R.id.action_rate);
        // Rate must open the store page of this app's own package.
        assertView("market://details?id=com.melvolio.makhraj");
        menu(bar, R.id.actionMuslimPlus);
        assertView("market://details?id=com.melvolio.namajtime");
        menu(bar, R.id.actionFeedback);
        // Feedback starts its ACTION_SEND intent directly, with no chooser.
        assertEquals(Intent.ACTION_SEND, shadowOf(app).getNextStartedActivity().getAction());
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "share.example";
        sharer.activityInfo.name = "Share";
        // A plain-text send target is registered before Share is fired. The intent started must
        // then be a chooser that carries an ACTION_SEND intent in EXTRA_INTENT.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        menu(bar, R.id.actionShare);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());

        RecyclerView sideBar = home.findViewById(R.id.sideBarRecyclerView);
        // The side bar must hold five rows, and row i must start ACTION_VIEW on links[i].
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so every
        // row must be on screen.
        assertEquals(5, sideBar.getAdapter().getItemCount());
        String[] links = {"http://salat-site.example/prayer-time", "http://salat-site.example/quran/sura/1",
                "http://salat-site.example/masails", "http://salat-site.example/duas",
                "http://salat-site.example/hadiths?page=1"};
        for (int i = 0; i < links.length; i++) {
            sideBar.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertView(links[i]);
        }
    }

    @Test
    public void screensNothingOpensOpenOnTheSharedData() {
        // Every screen gets the same extras, an empty chapter_name and position 0. new
        // Intent(lesson) gives each screen its own copy, so setClass changes only that copy.
        Intent lesson = new Intent().putExtra("chapter_name", "").putExtra("position", 0);
        Class<?>[] screens = {PopMakhrajActivity.class, MimSakinActivity.class, NunSakinActivity.class,
                OyazibGhunnaActivity.class, ApplicationMain.class, Horof.class, MakhrajPlayerActivity2.class};
        for (Class<?> screen : screens) {
            // Each screen is built, idled for one second and destroyed; an exception in any
            // lifecycle step fails the test.
            close(build(screen.asSubclass(Activity.class), new Intent(lesson).setClass(app, screen)));
        }
    }

    @Test
    public void audioScreensNothingOpensPlayOnWhenTheUserComesBackAndLetGoOfAllOnClose() throws Exception {
        Intent lesson = new Intent().putExtra("chapter_name", "");
        Class<?>[] screens = {MimSakinActivity.class, NunSakinActivity.class, OyazibGhunnaActivity.class};
        for (Class<?> cls : screens) {
            // A new tracking list is taken for each screen before it is built, and the checks
            // below read its first player.
            List<MediaPlayer> players = Host.trackPlayers();
            ActivityController<? extends Activity> screen = build(cls.asSubclass(Activity.class), new Intent(lesson).setClass(app, cls));
            // The latest wake lock is read right after the build. The checks require that lock to
            // be released by stop and held again after resume.
            PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
            // As on a device, a call the player's state does not allow puts it in its error state.
            shadowOf(players.get(0)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            // The first press comes before pause and stop. The one-second idle lets posted
            // playback work run before the screen is paused.
            screen.get().findViewById(R.id.ivPlay).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            screen.pause().stop();
            assertFalse(cls.getSimpleName(), lock.isHeld());
            screen.restart().resume();
            assertTrue(cls.getSimpleName(), lock.isHeld());
            // After restart and resume, a second press must leave the first player playing, even
            // though the emulated invalid-state behaviour is on.
            screen.get().findViewById(R.id.ivPlay).performClick();
            assertTrue(cls.getSimpleName(), players.get(0).isPlaying());
            close(screen);
            // After close, no tracked player may be left unreleased and no posted callback may
            // remain on the screen's views.
            assertEquals(cls.getSimpleName(), 0, Host.unreleased(players));
            Host.assertNoCallbacksLeft(screen.get());
        }
    }

    @Test
    public void backLeavesThePopUpLetterPlayerAndItsPlayersAreReleased() throws Exception {
        List<MediaPlayer> players = Host.trackPlayers();
        // The popup player is built for letter position 0, and forward is pressed once before
        // back.
        ActivityController<PopMakhrajActivity> pop = build(PopMakhrajActivity.class,
                new Intent(app, PopMakhrajActivity.class).putExtra("position", 0));
        pop.get().findViewById(R.id.forward).performClick();
        // Back alone must finish the screen; close then destroys it, and the checks require every
        // tracked player to be released and no callbacks to be left.
        pop.get().onBackPressed();
        assertTrue(pop.get().isFinishing());
        close(pop);
        assertEquals(0, Host.unreleased(players));
        Host.assertNoCallbacksLeft(pop.get());
    }

    @Test
    public void theBookLetterPlayerWaitsForItsLettersAndReleasesItsPlayersWhenClosed() throws Exception {
        List<MediaPlayer> players = Host.trackPlayers();
        List<Runnable> loads = new ArrayList<>();
        // This replaces the immediate executor set in host with a list, so the async loads wait
        // until they are run by hand and the waiting dialog can be observed first.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<MakhrajPlayerActivity2> book = Robolectric.buildActivity(MakhrajPlayerActivity2.class,
                new Intent(app, MakhrajPlayerActivity2.class).putExtra("position", 0)).setup();
        Dialog wait = ShadowDialog.getLatestDialog();
        // Back on the wait dialog must not dismiss it while the loads are pending.
        wait.onBackPressed();
        assertTrue(wait.isShowing());
        // Running the queued loads and then idling the main looper delivers their results on the
        // main thread, which must dismiss the dialog.
        loads.forEach(Runnable::run);
        ShadowLooper.idleMainLooper();
        assertFalse(wait.isShowing());
        // tvSecond is clicked only after loading; closing afterwards must release every tracked
        // player and leave no callbacks.
        book.get().findViewById(R.id.tvSecond).performClick();
        close(book);
        assertEquals(0, Host.unreleased(players));
        Host.assertNoCallbacksLeft(book.get());
    }

    /** Clicks the view of id on from, checks that it started cls and opens it. */
    private <T extends Activity> ActivityController<T> open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        return started(cls);
    }

    /**
     * Used for screens whose only check is that they open from the click and close again.
     */
    private void visit(Activity from, int id, Class<? extends Activity> cls) {
        close(open(from, id, cls));
    }

    /**
     * Pops the next started intent, so it fails if the last click started nothing. The component
     * must name cls exactly: a subclass or another screen fails.
     */
    private <T extends Activity> ActivityController<T> started(Class<T> cls) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return build(cls, next);
    }

    /**
     * Static and free of test state, so the tests that build screens directly share it; the
     * one-second idle runs what setup posted within that time.
     */
    private static <T extends Activity> ActivityController<T> build(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return screen;
    }

    /** Leaves the screen as the back key would and gives its intent for checks. */
    private static Intent close(ActivityController<? extends Activity> screen) {
        // The intent is read before destroy, so callers can check the extras of a screen that is
        // already gone.
        Intent intent = screen.get().getIntent();
        // pause, stop and destroy follow the lifecycle order. Idling afterwards runs any posts the
        // teardown queued, so the later checks for leftover callbacks see the final state.
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        return intent;
    }

    private static void menu(Toolbar bar, int id) {
        // findItem returns null when the inflated menu lacks the id; without this check,
        // performIdentifierAction would just return false and the failure would show up later as a
        // missing intent.
        assertNotNull(bar.getMenu().findItem(id));
        bar.getMenu().performIdentifierAction(id, 0);
    }

    private void assertView(String link) {
        // Pops the next started intent and requires ACTION_VIEW with exactly this URI.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(link), view.getData());
    }
}
