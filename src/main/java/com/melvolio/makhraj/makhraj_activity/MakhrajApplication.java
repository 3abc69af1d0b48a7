/*
 * Stores itself in a static field at startup, seeds default preferences on first launch, and
 * applies the keep-screen-on preference to each activity as it resumes. getInstance() returns null
 * until onCreate has run, and getBanglaTypeface() loads the Bangla font through that stored
 * instance.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import com.melvolio.makhraj.utils.Utils;

public class MakhrajApplication extends MultiDexApplication {

    public static MakhrajApplication makhrajApplication;

    public static MakhrajApplication getInstance() {
        return makhrajApplication;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        makhrajApplication = this;

        // "isAfterFirstTime" is unset only on the first launch, so screenOn (false) and the Bangla
        // pronunciation setting (true) are written once and later user changes are not
        // overwritten.
        if (!Utils.getBoolean(MakhrajApplication.this, "isAfterFirstTime")) {


            Utils.putBoolean(makhrajApplication, "isAfterFirstTime", true);

            Utils.putBoolean(makhrajApplication, "screenOn", false);
            Utils.putBoolean(makhrajApplication, "screenBanglaPronuncitaiton", true);
        }

        // Keep-screen-on for every screen, read from the setting each time a screen comes to the
        // front, so a change in SettingsActivity applies from the next screen shown.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (Utils.getBoolean(activity, "screenOn")) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });


    }


    /**
     * Builds a new Typeface from the font asset on each call and needs onCreate to have set
     * makhrajApplication.
     */
    public Typeface getBanglaTypeface() {
        return Typeface.createFromAsset(makhrajApplication.getAssets(), "fonts/bangla/kalpurush.ttf");
    }

}
