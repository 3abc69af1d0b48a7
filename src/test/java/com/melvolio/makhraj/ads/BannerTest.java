/*
 * Checks the banner area of HorofActivity, opened from the home card after a full app start. When
 * no ad fills, the in-house banner must be visible and must change its body and footer text at
 * about ten seconds. A click on it must open the store page of the salat package. When that
 * package is installed, or the banner removal flag is saved, the banner must stay hidden. The
 * Constants ad flags are reset around each test so one test's settings do not reach the next.
 */
package com.melvolio.makhraj.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.melvolio.makhraj.Host;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.makhraj_activity.HorofActivity;
import com.melvolio.makhraj.utils.Constants;
import com.melvolio.makhraj.utils.Utils;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The banner of a screen that calls Utils.showBannerAd, where the ad stand-in never fills. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void newProcess() {
        // The ad flags are static fields, so they outlast a test unless they are reset.
        AdsApp.newProcess();
    }

    @Test
    public void noFillShowsTheRotatingInHouseBannerThatOpensTheSalatApp() {
        HorofActivity horof = horof();
        View banner = horof.findViewById(R.id.bannerLayout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        String body = text(horof, R.id.bannerBodySwitch);
        String footer = text(horof, R.id.bannerFooterSwitch);

        // Robolectric moves its clock a few frames while it sets a screen up, so the 10 s are
        // checked with half a second either side.
        ShadowLooper.idleMainLooper(9_500, TimeUnit.MILLISECONDS);
        // At 9.5 s the body must be unchanged, and at 10.5 s both body and footer must differ, so
        // the swap falls between the two.
        assertEquals(body, text(horof, R.id.bannerBodySwitch));
        ShadowLooper.idleMainLooper(1_000, TimeUnit.MILLISECONDS);
        assertNotEquals(body, text(horof, R.id.bannerBodySwitch));
        assertNotEquals(footer, text(horof, R.id.bannerFooterSwitch));

        // The click must start ACTION_VIEW on the store URI built from SALAT_TIME_PACKAGE.
        banner.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + Constants.SALAT_TIME_PACKAGE), store.getData());
    }

    @Test
    public void noBannerWhileTheSalatAppIsInstalledOrBannerAdsAreRemoved() {
        PackageInfo salat = new PackageInfo();
        salat.packageName = Constants.SALAT_TIME_PACKAGE;
        salat.applicationInfo = new ApplicationInfo();
        salat.applicationInfo.packageName = salat.packageName;
        // With the salat package installed, the in-house banner is GONE and the ad slot holds
        // exactly one child, also GONE.
        shadowOf(app.getPackageManager()).installPackage(salat);
        HorofActivity horof = horof();
        assertEquals(View.GONE, horof.findViewById(R.id.bannerLayout).getVisibility());
        ViewGroup adSlot = horof.findViewById(R.id.bannerAdRelativeLayout);
        assertEquals(1, adSlot.getChildCount());
        assertEquals(View.GONE, adSlot.getChildAt(0).getVisibility());

        // Second case: the package is removed and the banner removal flag is saved. newProcess
        // resets Constants as a restart would, so the new screen must act on the saved flag, and
        // the ad slot must then have no children.
        shadowOf(app.getPackageManager()).removePackage(Constants.SALAT_TIME_PACKAGE);
        Utils.putBoolean(app, Constants.MAKHRAJ_Banner_Add_Remove, true);
        AdsApp.newProcess();
        horof = horof();
        assertEquals(View.GONE, horof.findViewById(R.id.bannerLayout).getVisibility());
        assertEquals(0, ((ViewGroup) horof.findViewById(R.id.bannerAdRelativeLayout)).getChildCount());
    }

    /** The home screen's first card opens HorofActivity, which asks for a banner. */
    private static HorofActivity horof() {
        return Host.open(AdsApp.start(), R.id.part11, HorofActivity.class);
    }

    /**
     * The text the switcher was given last. Robolectric's ViewAnimator shadow keeps the shown
     * child to itself, so TextSwitcher.setText always writes the view getNextView gives.
     */
    private static String text(HorofActivity horof, int switcher) {
        TextSwitcher textSwitcher = horof.findViewById(switcher);
        // The cast assumes the switcher's factory makes TextViews.
        return ((TextView) textSwitcher.getNextView()).getText().toString();
    }
}
