package com.melvolio.makhraj.makhraj_activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvolio.makhraj.inAppPurchase.AppPurchaseClass;
import com.melvolio.makhraj.utils.Constants;
import com.melvolio.makhraj.utils.Utils;

/**
 * Launcher screen: settles the ad flags from the saved purchases, starts the purchase check and
 * prepares the interstitial, then opens the home screen after a short pause.
 */
public class Splash extends AppCompatActivity {

    /**
     * How long the splash stays before the home screen opens, in milliseconds.
     */
    private static final int SPLASH_DELAY = 2000;

    private Handler handler = new Handler();
    private Runnable openHome = () -> {
        startActivity(new Intent(Splash.this, LearnQuranActivity.class));
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_splash);

        TextView splash = findViewById(R.id.splash);
        TextView splash3 = findViewById(R.id.splash3);
        Utils.setMyBanglaText(this, splash, splash.getText().toString());
        Utils.setMyBanglaText(this, splash3, splash3.getText().toString());

        // AppPurchaseClass saves each bought ad removal as a true boolean under its product id.
        // Read here before any ad code runs, so a purchase made earlier hides ads from the start.
        if (Utils.getBoolean(this, Constants.MAKHRAJ_Banner_Add_Remove)) {
            Constants.SHOULD_SHOW_BANNER_ADS = false;
        }
        if (Utils.getBoolean(this, Constants.MAKHRAJ_Interstitial_Add_Remove)) {
            Constants.SHOULD_SHOW_INTERESTIAL_ADS = false;
        }

        // Asks billing for the purchases made so far; a purchase it finds updates the flags too.
        new AppPurchaseClass(this, this);

        // The home screen's first Utils.loadAd() needs Utils.iAd; this creates it unless
        // interstitials are turned off.
        Utils.initInterstialAd(this);

        handler.postDelayed(openHome, SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash early (back press) must not open the home screen afterwards.
        handler.removeCallbacks(openHome);
    }
}
