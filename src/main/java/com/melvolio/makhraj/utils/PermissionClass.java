/*
 * Static helpers for runtime permissions and for styled Snackbar messages. checkPermissions
 * requests only the missing permissions and returns true only when none are missing. The answer
 * arrives later in the activity's permission callback under the given request code, where
 * isAllPermissionsGranted can recheck without requesting. The "Settings" Snackbar opens the app's
 * system details screen for the user to grant permissions by hand.
 */
package com.melvolio.makhraj.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.melvolio.makhraj.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionClass
{
    public static boolean checkPermissions(Activity activity, String[] permissions, int requestCode)
    {
        /*Collect the permissions that are not granted yet.*/
        List<String> permissionNeeded = new ArrayList<>();
        // An empty permissions array leaves the list empty and returns true without any request.
        for (String permission : permissions)
        {
            int permissionAsked = ContextCompat.checkSelfPermission(activity, permission);
            if (permissionAsked != PackageManager.PERMISSION_GRANTED)
            {
                permissionNeeded.add(permission);
            }
        }
        if (permissionNeeded.isEmpty())
            return true;
        else
            ActivityCompat.requestPermissions(activity, permissionNeeded.toArray(new String[permissionNeeded.size()]), requestCode);
        return false;
    }

    public static boolean isAllPermissionsGranted(Activity activity, String[] permissions)
    {
        /*If all permissions are granted.*/
        for (String permission : permissions)
        {
            int permissionAsked = ContextCompat.checkSelfPermission(activity, permission);
            if (permissionAsked != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public static void setSnackbar(Activity activity, View view, String msg)
    {
        setSnackbar(activity, view, msg, "OK");
    }

    public static void setSnackbarPermission(final Activity activity, View view, String msg, int requestCode)
    {
        // The private overload returns the action view, and this sets a new click listener on it
        // so that a tap opens the app settings instead of only dismissing.
        setSnackbar(activity, view, msg, "Settings").setOnClickListener(view1 -> goToSettings(activity, requestCode));
    }

    /**
     * Shows a long-duration Snackbar whose action dismisses it by default. Returns the action
     * TextView so callers can attach other behaviour.
     */
    private static TextView setSnackbar(Activity activity, View view, String msg, String actionTitle)
    {
        Snackbar snackbar = Snackbar
                .make(view, msg, Snackbar.LENGTH_LONG);
        snackbar.setAction(actionTitle, view1 -> snackbar.dismiss());
        View sbView = snackbar.getView();
        AppCompatTextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(activity.getResources().getColor(R.color.text_color_snackbar));
        textView.setTextSize(14);
        TextView actionTextView = sbView.findViewById(R.id.snackbar_action);
        actionTextView.setTextColor(activity.getResources().getColor(R.color.title_text_color));
        actionTextView.setTextSize(17);
        sbView.setBackgroundResource(R.mipmap.ic_snackbar_bg);
        snackbar.show();
        return actionTextView;
    }

    private static void goToSettings(Activity activity, int requestCode)
    {
        // The "package:" URI targets this app's own details page. Starting it for a result returns
        // control under requestCode, so the caller can check permissions again.
        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(myAppSettings, requestCode);
    }

}
