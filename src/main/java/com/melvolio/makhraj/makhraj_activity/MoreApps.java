/*
 * Shows a download prompt for an advertised app. dialogShowRandomApps first checks that at least
 * one listed app is not installed, draws random indexes until it hits one, and fills the dialog
 * from that entry. dialogShowAppDetails fills the same layout from a single given entry. Both cast
 * the context to Activity and show the dialog only while that activity is still alive. The
 * download button dismisses the dialog and opens the store page through Utils.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvolio.makhraj.model.AppsAdvertisement;
import com.melvolio.makhraj.utils.Utils;

import java.util.ArrayList;
import java.util.Random;

public class MoreApps {
    /**
     * Index of the picked app. It is shared by all calls; each dialog's download button keeps its
     * own copy, so a later dialog does not change the app an earlier one opens.
     */
    private static int randomNumber = 0;
    /**
     * mContext must be an Activity, because the show checks and the download click cast it. An
     * empty list returns at the pre-check, since no uninstalled app is found.
     */
    static void dialogShowRandomApps(Context mContext, final ArrayList<AppsAdvertisement> apps){

        // Nothing to show when every advertised app is already installed
        boolean any_not_installed = false;
        for (AppsAdvertisement app : apps) {
            if (!Utils.isAppInstalled(mContext, app.getPackageName())) {
                any_not_installed = true;
                break;
            }
        }
        if (!any_not_installed) {
            return;
        }

        // nextInt(max - min + 1) + min draws from the inclusive range 0 to size - 1; for 4 apps
        // that is nextInt(4), giving 0 to 3.
        int max = apps.size() - 1;
        int min = 0;
        Random random = new Random();
        boolean app_not_installed;
        // Ends because the pre-check found an uninstalled app, though the number of draws is
        // random and installed apps can be drawn repeatedly.
        do {
            randomNumber = random.nextInt((max - min) + 1) + min;
            Log.d("DREG_DREG",apps.get(randomNumber).getTitle()+": "+Utils.isAppInstalled(mContext,apps.get(randomNumber).getPackageName()));
            app_not_installed = !Utils.isAppInstalled(mContext,apps.get(randomNumber).getPackageName());
        }while (!app_not_installed);
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.m_layout_download);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back cannot close it; only the cancel and download buttons dismiss it.
        dialog.setCancelable(false);

        ImageView iconImageView = dialog.findViewById(R.id.img);
        // If no mipmap has the icon's name, getIdentifier returns 0. Any exception is printed and
        // the dialog still shows, without the icon.
        try {
            String imgname = apps.get(randomNumber).getIcon();
            iconImageView.setBackgroundResource(mContext.getResources().getIdentifier(imgname, "mipmap", mContext.getPackageName()));
        }catch (Exception e){
            e.printStackTrace();
        }

        TextView tvChangeTranslator = dialog.findViewById(R.id.tvChangeTranslator);
        // The Bengali typeface comes from the application singleton and is applied to both texts
        // and both buttons.
        tvChangeTranslator.setTypeface(MakhrajApplication.getInstance().getBanglaTypeface());
        tvChangeTranslator.setText(apps.get(randomNumber).getTitle());

        TextView tvReadMe = dialog.findViewById(R.id.tvReadMe);
        tvReadMe.setTypeface(MakhrajApplication.getInstance().getBanglaTypeface());
        tvReadMe.setText(apps.get(randomNumber).getDescription());

        Button okButton = dialog.findViewById(R.id.buttonCancel);
        okButton.setTypeface(MakhrajApplication.getInstance().getBanglaTypeface());
        okButton.setText(mContext.getResources().getString(R.string.cancel));

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final int shownApp = randomNumber;
        Button buttonDownload = dialog.findViewById(R.id.buttonDownload);
        buttonDownload.setTypeface(MakhrajApplication.getInstance().getBanglaTypeface());
        buttonDownload.setText(mContext.getResources().getString(R.string.download));
        buttonDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.gotoPlaystoreLink((Activity)mContext,apps.get(shownApp).getPackageName());
            }
        });
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older versions check
        // isFinishing alone; either way show is skipped for an activity on its way out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                dialog.show();
            }
        } else {
            if (!((Activity) mContext).isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Fills the same layout from the given entry, without the Bengali typeface. Unlike the random
     * dialog, it can be cancelled.
     */
    public static void dialogShowAppDetails(Context mContext, AppsAdvertisement appsAdvertisement) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.m_layout_download);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key can dismiss this dialog as well as its buttons.
        dialog.setCancelable(true);

        ImageView iconImageView = dialog.findViewById(R.id.img);
        try {
            String imgname = appsAdvertisement.getIcon();
            iconImageView.setBackgroundResource(mContext.getResources().getIdentifier(imgname, "mipmap", mContext.getPackageName()));
        }catch (Exception e){
            e.printStackTrace();
        }

        TextView tvChangeTranslator = dialog.findViewById(R.id.tvChangeTranslator);
        tvChangeTranslator.setText(appsAdvertisement.getTitle());

        TextView tvReadMe = dialog.findViewById(R.id.tvReadMe);
        tvReadMe.setText(appsAdvertisement.getDescription());

        // Long descriptions scroll inside the text view instead of stretching the dialog.
        tvReadMe.setMovementMethod(new ScrollingMovementMethod());

        Button okButton = dialog.findViewById(R.id.buttonCancel);
        okButton.setText(mContext.getResources().getString(R.string.cancel));

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button buttonDownload = dialog.findViewById(R.id.buttonDownload);
        buttonDownload.setText(mContext.getResources().getString(R.string.download));
        buttonDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The store link uses the entry passed in, captured when the dialog was built.
                Utils.gotoPlaystoreLink((Activity)mContext,appsAdvertisement.getPackageName());
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                dialog.show();
            }
        } else {
            if (!((Activity) mContext).isFinishing()) {
                dialog.show();
            }
        }
    }
}
