/*
 * Checks SettingsActivity, opened from HorofActivity, for the keep-screen-on switch and the
 * Bangla-name checkbox. Either can be toggled by the control itself or by the row around it, and
 * each change is written at once through Utils. The screen-on value reaches a window's
 * FLAG_KEEP_SCREEN_ON: the home screen is kept through its ActivityController so it can be paused
 * and resumed to pick the flag up. A second MakhrajApplication.onCreate imitates a later start and
 * must not reset saved values.
 */
package com.melvolio.makhraj.letters;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.appcompat.widget.SwitchCompat;

import com.melvolio.makhraj.Host;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.makhraj_activity.HorofActivity;
import com.melvolio.makhraj.makhraj_activity.MakhrajApplication;
import com.melvolio.makhraj.makhraj_activity.SettingsActivity;
import com.melvolio.makhraj.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** SettingsActivity from HorofActivity, and the defaults MakhrajApplication writes. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * True only when FLAG_KEEP_SCREEN_ON is set among the window's layout flags.
     */
    private static boolean keepsScreenOn(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void bothSettingsToggleFromControlAndRowAndKeepScreenOnApplies() {
        ActivityController<HorofActivity> horofController = Robolectric.buildActivity(HorofActivity.class).setup();
        HorofActivity horof = horofController.get();
        // With the default setting, the home screen may sleep.
        assertFalse(keepsScreenOn(horof));
        SettingsActivity settings = Host.open(horof, R.id.btnSettings, SettingsActivity.class);

        // The first run's defaults: screen may sleep, Bangla names shown.
        SwitchCompat screenOn = settings.findViewById(R.id.switchScreenOnOff);
        CheckBox bangla = settings.findViewById(R.id.checkBanglaPronuncitation);
        assertFalse(screenOn.isChecked());
        assertTrue(bangla.isChecked());

        screenOn.performClick();
        assertTrue(Utils.getBoolean(app, "screenOn"));
        // The home screen shows the new value only after it is paused and resumed.
        assertTrue(keepsScreenOn(horofController.pause().resume().get()));
        // Tapping the row toggles the same switch back off, and the saved value follows it.
        settings.findViewById(R.id.relativeScreenOnOff).performClick();
        assertFalse(screenOn.isChecked());
        assertFalse(Utils.getBoolean(app, "screenOn"));
        assertFalse(keepsScreenOn(horofController.pause().resume().get()));

        bangla.performClick();
        assertFalse(Utils.getBoolean(app, "screenBanglaPronuncitaiton"));
        // The Bangla row works the same way: it rechecks the box and saves true again.
        settings.findViewById(R.id.relativeBanglaPronuncitation).performClick();
        assertTrue(bangla.isChecked());
        assertTrue(Utils.getBoolean(app, "screenBanglaPronuncitaiton"));

        // Saved values show when the screen opens again, and a later start keeps them.
        screenOn.performClick();
        bangla.performClick();
        ((MakhrajApplication) app).onCreate();
        // With screenOn set true and names set off before the second onCreate, the reopened screen
        // must still show both values.
        SettingsActivity again = Host.open(horof, R.id.btnSettings, SettingsActivity.class);
        assertTrue(((SwitchCompat) again.findViewById(R.id.switchScreenOnOff)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.checkBanglaPronuncitation)).isChecked());
        // The settings screen opened after that keeps the screen on by itself.
        assertTrue(keepsScreenOn(again));
    }
}
