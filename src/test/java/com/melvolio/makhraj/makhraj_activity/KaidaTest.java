/*
 * Covers the Kaida book from BibidhActivity. The button asks for write storage permission; a
 * granted request downloads kaidah-new.zip over HTTP from a local com.sun.net.httpserver server,
 * unpacks it into the Kaida folder, deletes the zip and starts KaidaActivity for a result on the
 * pages. JVM proxy properties point HTTP at that server's port, and the server and properties are
 * torn down after each test. Other cases cover a book already on disk, a reply with no length, a
 * server that is gone, a denied permission, and UnzipUtil refusing an entry that leaves its target
 * folder.
 */
package com.melvolio.makhraj.makhraj_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvolio.makhraj.Host;
import com.melvolio.makhraj.utils.Constants;
import com.melvolio.makhraj.utils.UnzipUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import cdn.CdnServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Bibidh's Kaida button: storage permission, download of kaidah-new.zip from the CDN stand-in
 * (reached through the JVM's proxy setting), extraction and the Kaida pager.
 */
@RunWith(RobolectricTestRunner.class)
public class KaidaTest {

    /**
     * The folder the local server serves. Its makhraj/kaidah-new.zip is also read directly to
     * compare page sizes.
     */
    private static final Path WWW = Paths.get("stubs/cdn/www");

    /**
     * A fresh folder for the unzip test, so nothing it writes lands in the app's storage.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The Makhraj folder under the storage root, deleted before each test so every download starts
     * from nothing.
     */
    private File makhraj;
    private HttpServer server;

    @Before
    public void keepOneStorageRoot() {
        // On a device the app's storage root never moves; Robolectric gives each test a new one,
        // while Constants keeps the first it saw. Point the root back at the one Constants holds.
        File root = new File(Constants.EXTERNAL_STORAGE_DIRECTORY_MAKHRAJ).getParentFile();
        Path base = Environment.getExternalStoragePublicDirectory(null).toPath();
        Path below = base.relativize(app.getExternalFilesDir(null).toPath());
        Path stableBase = root.toPath();
        // Worked case: if the public directory is /s and the files directory is /s/a/b, then below
        // is a/b with two names, so the loop climbs two parents above root to get the base. The
        // assert then checks that the files directory resolves to root.
        for (int i = 0; i < below.getNameCount(); i++) {
            stableBase = stableBase.getParent();
        }
        ShadowEnvironment.setExternalStoragePublicDirectory(stableBase);
        assertEquals(root, app.getExternalFilesDir(null));
        makhraj = new File(root, Constants.DIRECTORY_MAKHRAJ);
        // Removing any earlier download makes each test see a first run.
        deleteTree(makhraj);
    }

    @After
    public void stopServerAndClearProxy() {
        if (server != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
        // The proxy properties are JVM-wide, so leaving them set would route later tests' HTTP to
        // this test's port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void kaidaDownloadsUnpacksAndJumpsToAChapter() throws Exception {
        BibidhActivity bibidh = downloadKaida();
        File pages = new File(Constants.DIRECTORY_MAKHRAJ_KAIDA);
        // All 37 pages must be unpacked, each with exactly the size its entry has in the served
        // zip.
        assertEquals(37, pages.list().length);
        try (ZipFile served = new ZipFile(WWW.resolve("makhraj/kaidah-new.zip").toFile())) {
            for (int i = 1; i <= 37; i++) {
                // %02d pads to two digits, so 1 gives 01.jpeg and 37 gives 37.jpeg.
                String name = String.format("%02d.jpeg", i);
                assertEquals(name, served.getEntry("kaidah-new/" + name).getSize(), new File(pages, name).length());
            }
        }
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());

        ShadowActivity.IntentForResult started = shadowOf(bibidh).getNextStartedActivityForResult();
        assertEquals(KaidaActivity.class.getName(), started.intent.getComponent().getClassName());
        // KaidaActivity is started for a result with request code 434.
        assertEquals(434, started.requestCode);

        KaidaActivity kaida = Robolectric.buildActivity(KaidaActivity.class, started.intent).setup().get();
        assertEquals("01.jpeg", shownPage(kaida));
        // Page views are found by an id equal to their pager position. The image loads after
        // setup, so the test waits for its drawable.
        ImageView page = kaida.viewPager.findViewById(kaida.viewPager.getCurrentItem());
        Host.runUntil(() -> page.getDrawable() != null);

        // Tapping the page opens the chapter index as a dialog.
        page.performClick();
        Dialog index = ShadowDialog.getLatestDialog();
        assertTrue(index.isShowing());
        GridView titles = index.findViewById(R.id.listView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < titles.getAdapter().getCount(); i++) {
            TextView row = titles.getAdapter().getView(i, null, titles).findViewById(R.id.textView_2);
            texts.add(row.getText().toString());
        }
        assertEquals(18, texts.size());
        assertEquals("১. আরবী হরফ পরিচিতি (পূর্বের নিয়মে)", texts.get(0));
        assertEquals("৫. মাখরাজ শেষ হওয়ার পর", texts.get(4));
        assertEquals("১৮. র (ر) হরফ পড়ার নিয়ম", texts.get(17));
        // Choosing row 4, the fifth chapter, closes the index and turns the pager to that
        // chapter's first page, 13.jpeg.
        titles.performItemClick(titles.getAdapter().getView(4, null, titles), 4, 4);
        assertFalse(index.isShowing());
        assertEquals("13.jpeg", shownPage(kaida));
    }

    @Test
    public void aDownloadedBookOpensFromDiskOnItsSavedPageWithTheServerStopped() throws Exception {
        BibidhActivity bibidh = downloadKaida();
        Intent first = shadowOf(bibidh).getNextStartedActivityForResult().intent;
        ActivityController<KaidaActivity> controller = Robolectric.buildActivity(KaidaActivity.class, first).setup();
        // Pager item 20 holds 17.jpeg, the page the reopened book must show.
        controller.get().viewPager.setCurrentItem(20);
        assertEquals("17.jpeg", shownPage(controller.get()));
        // Destroying the book and stopping the server leaves only the unpacked files to open from.
        controller.pause().stop().destroy();
        server.stop(0);
        server = null;

        // Counts the dialogs shown so far. The second tap must add none, so no progress dialog
        // appears for a download.
        int dialogs = ShadowDialog.getShownDialogs().size();
        bibidh.findViewById(R.id.btnForKaida).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(kaidaStarted(bibidh));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // No zip is fetched again, and the new KaidaActivity opens on 17.jpeg, the page it was
        // left on.
        assertFalse(new File(makhraj, "kaidah-new.zip").exists());
        Intent second = shadowOf(bibidh).getNextStartedActivityForResult().intent;
        assertEquals("17.jpeg", shownPage(Robolectric.buildActivity(KaidaActivity.class, second).setup().get()));
    }

    @Test
    public void aServerThatSendsNoLengthStillDeliversTheBook() throws Exception {
        // Port 0 lets the system choose a free loopback port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Length 0: the body goes chunked, with no Content-Length header.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(WWW.resolve("makhraj/kaidah-new.zip"), out);
            }
        });
        // Requests are handled on a cached thread pool rather than on the server's dispatcher
        // thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        useProxy(server.getAddress().getPort());
        BibidhActivity bibidh = clickKaidaAndGrant();
        // The wait ends on success or on any alert that is not the progress dialog. A failed
        // download therefore ends the wait too, and the next assert reports it.
        Host.runUntil(() -> kaidaStarted(bibidh) || ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertTrue(kaidaStarted(bibidh));
        File zip = new File(makhraj, "kaidah-new.zip");
        // The zip is deleted after unpacking, so its absence marks the end of extraction.
        Host.runUntil(() -> !zip.exists());
        assertEquals(37, new File(Constants.DIRECTORY_MAKHRAJ_KAIDA).list().length);
    }

    @Test
    public void stoppedServerShowsTheErrorAndLeavesNoZip() throws Exception {
        // Starting and then stopping a server yields a port with nothing listening.
        HttpServer stopped = CdnServer.start(0, WWW);
        stopped.stop(0);
        useProxy(stopped.getAddress().getPort());
        BibidhActivity bibidh = clickKaidaAndGrant();
        Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(app.getString(com.melvolio.makhraj.R.string.error), shadowOf(alert).getTitle().toString());
        assertEquals(app.getString(com.melvolio.makhraj.R.string.please_try_again_in_awhile_or_check_your_network_connection),
                shadowOf(alert).getMessage().toString());
        assertFalse(new File(makhraj, "kaidah-new.zip").exists());
        // On failure the book is never started and no zip remains.
        assertFalse(kaidaStarted(bibidh));
    }

    @Test
    public void deniedPermissionOffersTheSettingsAndDownloadsNothing() {
        BibidhActivity bibidh = Robolectric.buildActivity(BibidhActivity.class).setup().get();
        bibidh.findViewById(R.id.btnForKaida).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(bibidh).getLastRequestedPermission();
        // Delivering a denial directly leads to a snackbar with a Settings action.
        bibidh.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();

        TextView action = bibidh.findViewById(R.id.snackbar_action);
        assertEquals("Settings", action.getText().toString());
        action.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(bibidh).getNextStartedActivityForResult();
        // The action opens the app's details settings with the request code that the permission
        // request also used.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(Constants.KAIDA_REQUEST_CODE, settings.requestCode);
        assertFalse(new File(makhraj, "kaidah-new.zip").exists());
    }

    @Test
    public void unzipRefusesAnEntryOutsideTheTargetFolder() throws Exception {
        File target = tmp.newFolder("Makhraj");
        File zip = tmp.newFile("evil.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The only entry's name climbs out of the target folder.
            out.putNextEntry(new ZipEntry("../outside.jpeg"));
            out.write(new byte[] {1, 2, 3});
            out.closeEntry();
        }
        try {
            new UnzipUtil(zip.getPath(), target.getPath()).unzip();
            fail("an entry outside the target folder was extracted");
        } catch (IOException expected) {
            // unzip must throw an IOException whose message names the entry, and must write
            // nothing outside the target.
            assertTrue(expected.getMessage(), expected.getMessage().contains("../outside.jpeg"));
        }
        assertFalse(new File(tmp.getRoot(), "outside.jpeg").exists());
    }

    /** Taps Kaida with the server running, then waits until the book is downloaded and unpacked. */
    private BibidhActivity downloadKaida() throws IOException {
        // CdnServer serves WWW on a free port chosen through port 0.
        server = CdnServer.start(0, WWW);
        useProxy(server.getAddress().getPort());
        BibidhActivity bibidh = clickKaidaAndGrant();
        // KaidaActivity may start before the zip is gone, so the test then waits for the delete as
        // well.
        Host.runUntil(() -> kaidaStarted(bibidh));
        File zip = new File(makhraj, "kaidah-new.zip");
        Host.runUntil(() -> !zip.exists());
        return bibidh;
    }

    /** Taps Kaida, then grants the storage permission at the prompt the button asked for. */
    private BibidhActivity clickKaidaAndGrant() {
        BibidhActivity bibidh = Robolectric.buildActivity(BibidhActivity.class).setup().get();
        bibidh.findViewById(R.id.btnForKaida).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(bibidh).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Constants.KAIDA_REQUEST_CODE, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        // The permission is granted in the shadow application before the result is delivered, so
        // any later check of the permission also passes.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        bibidh.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        return bibidh;
    }

    private static boolean kaidaStarted(BibidhActivity bibidh) {
        // peek leaves the started intent queued, so callers can still take it with
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult next = shadowOf(bibidh).peekNextStartedActivityForResult();
        return next != null && next.intent.getComponent() != null
                && next.intent.getComponent().getClassName().equals(KaidaActivity.class.getName());
    }

    private static String shownPage(KaidaActivity kaida) {
        // arraylistUrl holds a page file name for each pager position.
        return kaida.arraylistUrl.get(kaida.viewPager.getCurrentItem());
    }

    private static void useProxy(int port) {
        // Sets the loopback address and the server's port as the JVM's HTTP proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(port));
    }

    private static void deleteTree(File file) {
        // listFiles returns null for a missing path or a plain file, so the walk also works when
        // nothing exists. Results of delete are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
