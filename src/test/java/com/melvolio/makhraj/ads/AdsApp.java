package com.melvolio.makhraj.ads;

import android.app.Application;
import android.content.Intent;

import com.melvolio.makhraj.Host;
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
        return Host.started(LearnQuranActivity.class);
    }
}
