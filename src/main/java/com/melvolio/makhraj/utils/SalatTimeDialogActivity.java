/*
 * Shows the same salat-time promotion layout as a centered window with no background dimming, and
 * its download button opens the store page for Constants.SALAT_TIME_PACKAGE.
 */
package com.melvolio.makhraj.utils;

import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.melvolio.makhraj.R;
import com.melvolio.makhraj.makhraj_activity.AppCompatActivityOrientation;

public class SalatTimeDialogActivity extends AppCompatActivityOrientation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0f;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach what lies behind it, and
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges. Plain assignment
        // replaces any flags already set instead of adding to them.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_salat_time, null);
        setContentView(layout, params);

        findViewById(R.id.download)
                .setOnClickListener(v -> Utils.gotoPlaystoreLink(SalatTimeDialogActivity.this, Constants.SALAT_TIME_PACKAGE));
    }
}
