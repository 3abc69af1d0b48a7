/*
 * Walks the app's chain of screens under Robolectric, starting from the launch intent the package
 * manager gives for this package. Each activity is built through setup, then show draws it to a
 * PNG and prints its shown texts. If the last child of a DrawerLayout is open, that drawer is
 * closed and the screen is shown a second time. After five seconds of main-looper time, the loop
 * follows the next started activity only when the current one is finishing. The walk ends at the
 * first screen that stays open, when nothing was started, or at once if there is no launch intent.
 */
package com.melvolio.makhraj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, its Android host: launches the manifest's launcher activity,
 * lets the splash pass, writes a PNG of each screen shown to target/screens and prints its visible
 * texts. Run with {@code mvn -B test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Count of images written so far by this test instance; show pre-increments it, so the first
     * file is numbered 01 and the second 02.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        Host.registerMedia();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // The intent's component names the activity class; asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, post-create, resume and visible, so the window is attached
            // and showing before show draws it.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            show(activity);
            DrawerLayout drawer = findDrawer(activity.getWindow().getDecorView());
            // DrawerLayout keeps the content first and the drawer panels after it, so the last
            // child is taken as the side bar; an empty DrawerLayout gives getChildAt(-1), which
            // returns null, and the check below is skipped.
            View sideBar = drawer == null ? null : drawer.getChildAt(drawer.getChildCount() - 1);
            if (sideBar != null && drawer.isDrawerOpen(sideBar)) {
                // The home screen opens its side bar itself; closed, it shows what lies below.
                drawer.closeDrawer(sideBar, false);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                show(activity);
            }
            // Five seconds of looper time let delayed posts, such as a splash timer, run and start
            // the next screen.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            // getNextStartedActivity returns null when nothing was started, which also ends the
            // loop.
            intent = activity.isFinishing() ? shadowOf(app).getNextStartedActivity() : null;
        }
    }

    /**
     * Writes one PNG per call, named by the counter and the class; for example, the third call for
     * a class named Splash writes 03-Splash.png. It then prints a header and the shown texts.
     */
    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
        // A view that has not been measured has a width or height of 0, and createBitmap rejects
        // sizes of zero, so each side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")");
        printTexts(root);
    }

    /**
     * Depth-first, pre-order walk: isShown is false when the view or any ancestor is not VISIBLE,
     * so a whole hidden subtree is skipped; empty texts are left out.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Depth-first search that returns the first DrawerLayout in child order, or null if there is
     * none; a DrawerLayout nested inside another one is never reached, because the outer one is
     * returned first.
     */
    private static DrawerLayout findDrawer(View view) {
        if (view instanceof DrawerLayout) {
            return (DrawerLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DrawerLayout found = findDrawer(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
