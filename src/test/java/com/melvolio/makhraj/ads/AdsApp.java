package com.melvolio.makhraj.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.melvolio.makhraj.makhraj_activity.LearnQuranActivity;
import com.melvolio.makhraj.makhraj_activity.Splash;
import com.melvolio.makhraj.utils.Constants;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The steps the ad and purchase tests share: the app's start and the screens it opens. */
final class AdsApp {

    private AdsApp() {
    }

    /** What a new process holds: Constants turns both kinds of ad on. */
    static void newProcess() {
        Constants.SHOULD_SHOW_BANNER_ADS = true;
        Constants.SHOULD_SHOW_INTERESTIAL_ADS = true;
    }

    /** The launcher's Splash, then the home screen it opens after its pause. */
    static LearnQuranActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Splash.class, launch).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return started(LearnQuranActivity.class);
    }

    /** Clicks the view of id on from and opens the screen it started, which must be cls. */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        return started(cls);
    }

    static <T extends Activity> T started(Class<T> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, next).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }
}
