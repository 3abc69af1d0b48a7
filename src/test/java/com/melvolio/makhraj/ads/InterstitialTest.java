package com.melvolio.makhraj.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melvolio.makhraj.Host;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.makhraj_activity.HorofActivity;
import com.melvolio.makhraj.makhraj_activity.LearnQuranActivity;
import com.melvolio.makhraj.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Returns from the child screens started with request code 434 count towards an interstitial.
 * The ad stand-in never loads one, so the counter shows the rule: it passes a multiple of three
 * only when an ad has been shown.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Before
    @After
    public void newProcess() {
        AdsApp.newProcess();
        Constants.INTERSTIAL_AD_VAL = 0;
    }

    @Test
    public void returnsShowAnAdAtMostOnceInThreeAndNeverWhileNoneIsLoaded() {
        LearnQuranActivity home = AdsApp.start();
        returnFromHorof(home);
        assertEquals(0, Constants.INTERSTIAL_AD_VAL);

        // Right after a shown ad: two returns pass without one, the third waits for a loaded ad.
        Constants.INTERSTIAL_AD_VAL = 1;
        returnFromHorof(home);
        assertEquals(2, Constants.INTERSTIAL_AD_VAL);
        returnFromHorof(home);
        assertEquals(3, Constants.INTERSTIAL_AD_VAL);
        returnFromHorof(home);
        assertEquals(3, Constants.INTERSTIAL_AD_VAL);
    }

    /** Opens HorofActivity from the home card and comes back, as the back key does. */
    private static void returnFromHorof(LearnQuranActivity home) {
        HorofActivity horof = Host.open(home, R.id.part11, HorofActivity.class);
        Intent started = horof.getIntent();
        horof.onBackPressed();
        shadowOf(home).receiveResult(started, Activity.RESULT_CANCELED, null);
    }
}
