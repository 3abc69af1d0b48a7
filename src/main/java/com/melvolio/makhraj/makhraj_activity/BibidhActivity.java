/*
 * Menu screen whose three buttons open other screens, showing an ad whenever a screen it launched
 * returns. The Kaida button first checks storage permission. Once it is granted, from the click or
 * from a permission or activity result carrying KAIDA_REQUEST_CODE, openKaidaActivity removes a
 * leftover zip and then opens KaidaActivity. It opens it at once if the kaida folder holds more
 * than 10 MB, or else after downloading the pack.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melvolio.makhraj.utils.Constants;
import com.melvolio.makhraj.utils.MoreAppsActivity;
import com.melvolio.makhraj.utils.PermissionClass;
import com.melvolio.makhraj.utils.SalatTimeActivity;
import com.melvolio.makhraj.utils.Utils;

import java.io.File;

public class BibidhActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity activity;
    private Button btnForOnushilon, btnForKaida, btnOtherApps;
    /**
     * Request code shared by every screen launched here; onActivityResult shows an ad whenever a
     * result with this code comes back.
     */
    private int INTENT_BACK_PRESSED_AD = 434;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_bibidh);
        activity = this;
        btnForOnushilon = findViewById(R.id.btnForOnushilon);
        btnForKaida = findViewById(R.id.btnForKaida);
        btnOtherApps = findViewById(R.id.btnOtherApps);

        btnForOnushilon.setOnClickListener(this);
        btnForKaida.setOnClickListener(this);
        btnOtherApps.setOnClickListener(this);

        Utils.showBannerAd(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnForOnushilon:
                startActivityForResult(new Intent(this, OnushilonPart.class), INTENT_BACK_PRESSED_AD);
                break;

            case R.id.btnForKaida:

                // When the permission is not yet held, openKaidaActivity is left to
                // setPermissionsRequest once a result for KAIDA_REQUEST_CODE arrives.
                if (PermissionClass.checkPermissions(activity, Constants.STORAGE_PERMISSION,
                        Constants.KAIDA_REQUEST_CODE)) {

                    openKaidaActivity();
                }
                break;

            case R.id.btnOtherApps:
                // Opens MoreAppsActivity when the package in SALAT_TIME_PACKAGE is installed, and
                // SalatTimeActivity otherwise.
                if (Utils.isAppInstalled(activity, Constants.SALAT_TIME_PACKAGE)) {
                    startActivityForResult(new Intent(this, MoreAppsActivity.class), INTENT_BACK_PRESSED_AD);
                } else {
                    startActivityForResult(new Intent(this, SalatTimeActivity.class), INTENT_BACK_PRESSED_AD);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores the grant array and rechecks the permission itself.
        setPermissionsRequest(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result paths funnel into setPermissionsRequest, which acts only on
        // KAIDA_REQUEST_CODE; other codes fall through to the ad check.
        setPermissionsRequest(requestCode);
        if (requestCode == INTENT_BACK_PRESSED_AD) {
            Utils.showAd(activity);
        }
    }

    private void setPermissionsRequest(int requestCode) {
        Log.d("DREG", "KAIDA_REQUEST_CODE: " + (requestCode == Constants.KAIDA_REQUEST_CODE));
        if (requestCode == Constants.KAIDA_REQUEST_CODE) {
            if (PermissionClass.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSION)) {
                openKaidaActivity();
            } else {
                // Still not granted: a snackbar on the Kaida button gives the reason and carries
                // the same request code.
                PermissionClass.setSnackbarPermission(activity, findViewById(R.id.btnForKaida),
                        getResources().getString(R.string.storage_permission_kaida), requestCode);
            }
        }
    }

    private void openKaidaActivity() {
        // The zip is deleted before the folder is measured, so it does not count toward the size
        // threshold.
        File file = new File(Constants.DIRECTORY_MAKHRAJ_KAIDA + "kaidah-new.zip");
        if (file.exists()) {
            file.delete();
        }

        File kaidaDir = new File(Constants.DIRECTORY_MAKHRAJ_KAIDA);
        // 10 * 1024 * 1024 = 10485760 bytes; a folder at or below that size, or a missing folder,
        // leads to a fresh download of kaidah-new.
        if (
                kaidaDir.isDirectory() &&
                        Utils.getFolderSize(kaidaDir) > (10 * 1024 * 1024)) {
            startKaidaActivity();
        } else {
            Utils.downloadLogoPack("kaidah-new", this, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Any message from the download helper counts as completion: it shows a toast
                    // and opens KaidaActivity.
                    Toast.makeText(BibidhActivity.this, "Download Completed", Toast.LENGTH_LONG).show();
                    startKaidaActivity();
                    super.handleMessage(msg);
                }
            });
        }
    }

    void startKaidaActivity() {
        // Uses the shared request code, so returning from KaidaActivity shows an ad.
        startActivityForResult(new Intent(this, KaidaActivity.class), INTENT_BACK_PRESSED_AD);
    }

}
