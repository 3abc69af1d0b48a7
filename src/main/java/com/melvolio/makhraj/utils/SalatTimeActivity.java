/*
 * Shows the salat-time promotion layout as a full activity, whose download button opens the store
 * page for Constants.SALAT_TIME_PACKAGE through Utils.gotoPlaystoreLink.
 */
package com.melvolio.makhraj.utils;

import android.os.Bundle;

import com.melvolio.makhraj.R;
import com.melvolio.makhraj.makhraj_activity.AppCompatActivityOrientation;

public class SalatTimeActivity extends AppCompatActivityOrientation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_salat_time);

        findViewById(R.id.download)
                .setOnClickListener(v -> Utils.gotoPlaystoreLink(SalatTimeActivity.this, Constants.SALAT_TIME_PACKAGE));
    }
}
