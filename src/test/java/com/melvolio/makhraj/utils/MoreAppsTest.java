/*
 * One test walks the more-apps screen after recording the salat-time package as installed. It
 * opens BibidhActivity, reaches MoreAppsActivity through its other-apps button, and finds the
 * Quran row by its Bengali title. It clicks that row twice. The first click, with the default
 * connected network, must start the store page. The second click, after the active network is
 * cleared, must show the details dialog, whose download button then shows a connection toast.
 */
package com.melvolio.makhraj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.makhraj.Host;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.makhraj_activity.BibidhActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Bibidh's other apps, once the salat-time app is installed: an app not installed opens its store
 * page, or offline the details dialog, whose download then asks for a connection.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void storePageOnlineDetailsDialogOffline() {
        PackageInfo salat = new PackageInfo();
        salat.packageName = "com.melvolio.namajtime";
        salat.applicationInfo = new ApplicationInfo();
        salat.applicationInfo.packageName = salat.packageName;
        // installPackage makes the shadow package manager report this package as installed.
        shadowOf(app.getPackageManager()).installPackage(salat);
        BibidhActivity bibidh = Robolectric.buildActivity(BibidhActivity.class).setup().get();
        RecyclerView list = Host.open(bibidh, R.id.btnOtherApps, MoreAppsActivity.class).findViewById(R.id.rvMoreApps);
        // Running the main looper's queued work lets the RecyclerView bind and lay out its rows
        // before they are counted and searched.
        ShadowLooper.idleMainLooper();
        assertEquals(4, list.getAdapter().getItemCount());
        View quran = null;
        // Only rows currently attached as children are searched; if none has the title, quran
        // stays null and the click below throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvMoreAppsTitle);
            if (title.getText().toString().equals("কুরআন শরীফ")) {
                quran = list.getChildAt(i);
            }
        }

        quran.performClick();
        // The first click happens while the network is still the default connected one, so it
        // starts the store page.
        assertEquals("market://details?id=com.example.quransharif",
                shadowOf(app).getNextStartedActivity().getDataString());

        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the app see no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        quran.performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        // The dialog shows the app's name in the view with id tvChangeTranslator.
        assertEquals("কুরআন শরীফ", ((TextView) details.findViewById(R.id.tvChangeTranslator)).getText().toString());
        details.findViewById(R.id.buttonDownload).performClick();
        // Still offline, the download button shows this toast.
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
    }
}
