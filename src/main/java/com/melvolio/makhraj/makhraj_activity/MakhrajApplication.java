package com.melvolio.makhraj.makhraj_activity;

import android.graphics.Typeface;

import androidx.multidex.MultiDexApplication;

import com.melvolio.makhraj.utils.Utils;

/**
 * Holds a static reference to the running application, set in onCreate.
 */
public class MakhrajApplication extends MultiDexApplication {

    public static MakhrajApplication makhrajApplication;

    public static MakhrajApplication getInstance() {
        return makhrajApplication;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        makhrajApplication = this;

        // First-run defaults are written once. The "isAfterFirstTime" flag keeps later launches
        // from resetting them.
        if (!Utils.getBoolean(MakhrajApplication.this, "isAfterFirstTime")) {


            Utils.putBoolean(makhrajApplication, "isAfterFirstTime", true);

            Utils.putBoolean(makhrajApplication, "screenOn", false);
            Utils.putBoolean(makhrajApplication, "screenBanglaPronuncitaiton", true);
        }


    }


    /**
     * Each call loads a new Typeface from the font asset.
     */
    public Typeface getBanglaTypeface() {
        return Typeface.createFromAsset(makhrajApplication.getAssets(), "fonts/bangla/kalpurush.ttf");
    }

}
