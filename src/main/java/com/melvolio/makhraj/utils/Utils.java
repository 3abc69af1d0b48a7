/*
 * Collects static helpers used across the app. They cover default SharedPreferences reads and
 * writes, Play Store, share and email intents, small dialogs, Bangla typeface and span styling,
 * asset-backed audio and images, and ad handling. For interstitials, showAd creates the shared iAd
 * on demand through initInterstialAd and loadAd, and the listener reloads after every close. For
 * banners, the showBannerAd overloads all funnel into initBannerAd and getAdView, which add an
 * AdView to a RelativeLayout; loadBannerAd then reveals it once it loads. On load failure without
 * the salat time app installed, setBannerLayout stores the activity in mActivity and starts an
 * in-house banner that rotates textBody and textFooter every 10 seconds through a Handler.
 */
package com.melvolio.makhraj.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.makhraj_activity.BuildConfig;
import com.melvolio.makhraj.makhraj_activity.MakhrajApplication;
import com.melvolio.makhraj.makhraj_activity.MoreApps;
import com.melvolio.makhraj.model.AppsAdvertisement;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

@SuppressWarnings("ALL")
public class Utils {
    /**
     * Overwritten by each setMyBanglaText or setMyBanglaTextNBM call, because the typeface is
     * loaded from assets again every time.
     */
    static private Typeface font_bn;
    /**
     * Tag used only by setBannerText to log the rotation index.
     */
    private static String LOG_TAG = "DREG_AD_BANNER_SALAT";
    /**
     * Handler and runnable that drive the banner rotation; removeBannerCallback needs both to be
     * non-null before it can cancel the pending post.
     */
    private static Handler fHandler;
    private static Runnable fRunnable;
    /**
     * Shared index into textBody and textFooter; it wraps to 0 once it reaches textBody.length, so
     * textFooter must be at least as long as textBody.
     */
    private static int currentIndex = 0;
    /**
     * Set only by setBannerLayout, and read by setBanner, both view factories and setAnimation, so
     * those run only after a banner load has failed.
     */
    private static Activity mActivity;
    /**
     * Single interstitial shared by the whole process; stays null until initInterstialAd runs, and
     * each later init replaces it.
     */
    public static InterstitialAd iAd = null;

    private static Typeface titleTypeface;

    /**
     * Found in setBanner and then reused by setBannerText and setAnimation on every rotation tick.
     */
    private static TextSwitcher bannerBodySwitch;
    private static TextSwitcher bannerFooterSwitch;



    /**
     * Body lines of the in-house banner; entry i is always shown together with textFooter[i], so
     * both arrays hold four entries in matching order.
     */
    private static String[] textBody = {
            "নামাজের সময়, কুরআন, ক্বিবলা কম্পাস, দু'আ-দুরূদ, তাসবীহ",
            "কুরআনের বাংলা ও আরবীতে বিষয়ভিত্তিক সার্চ, সূরা-পারা তালিকা, পছন্দের ক্বারীদের তিলাওয়াত",
            "২০০+ দু'আ-দুরূদ, সূরা, অর্থসহ ইস্তেগফার, রেফারেন্স ও অডিও",
            "সাহরি, ইফতার, তাহাজ্জুদ, ইশরাক, চাশতের সময়সূচী"
    };

    /**
     * Footer lines paired by index with textBody.
     */
    private static String[] textFooter  = {
            "আপনার স্থান ও ভাষাভেদে পরিবর্তিত হবে",
            "হিজরি তারিখ (অটো আপডেট), উইজেট",
            "ক্বিবলা - অফলাইন, কুরআন - পড়ার মোড, অনুবাদ ও শোনার ব্যবস্থাসহ",
            "আপনার অবস্থানের জন্য"
    };

    /**
     * Chooses Toast.LENGTH_SHORT when shortDuration is true and Toast.LENGTH_LONG otherwise.
     */
    public static void showToast(Context context, String toastString,
                                 boolean shortDuration) {
        if (shortDuration) {
            Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, toastString, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package is absent or has no launcher
     * activity; in that case the method returns without any feedback.
     */
    public static void launchAnotherApp(Activity context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent appStartIntent = pm.getLaunchIntentForPackage(packageName);
        if (null != appStartIntent) {
            context.startActivity(appStartIntent);
        }

    }

    /**
     * Returns false both when the file does not exist and when deletion fails, so a caller cannot
     * tell the two cases apart.
     */
    static boolean deleteFile(String filePath) {
        boolean deleted = false;
        File fdelete = new File(filePath);
        if (fdelete.exists()) {
            deleted = fdelete.delete();
        }
        return deleted;
    }

    /**
     * Plain alert whose only button, labelled Ok, just dismisses it.
     */
    static void showAlert(Context context, String title, String msg) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setMessage(msg).setTitle(title);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
        return;
    }

    /**
     * Uses commit, so the write happens synchronously and the result reports whether it was
     * persisted; putAndGetInt uses apply instead.
     */
    public static boolean putString(final Context context, final String key,
                                    final String value) {
        return PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(key, value).commit();
    }

    /**
     * A missing key yields an empty string, not null.
     */
    public static String getString(final Context context, final String key) {
        SharedPreferences mPrefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        return mPrefs.getString(key, "");
    }

    public static boolean putInt(final Context context, final String key, final int value) {
        return PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(key, value).commit();
    }
    /**
     * A missing key yields 0; startSalatTimeDialog relies on this so its very first call counts as
     * a multiple of 5.
     */
    public static int getInt(final Context context, final String key) {
        SharedPreferences mPrefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        return mPrefs.getInt(key, 0);
    }


    /**
     * Loads the kalpurush font from assets on every call, then sets it and the text.
     */
    public static void setMyBanglaText(Context c, TextView t, String text) {
        font_bn = Typeface.createFromAsset(c.getAssets(),
                "fonts/bangla/kalpurush.ttf");
        t.setTypeface(font_bn);
        t.setText(text);
    }

    /**
     * Same as setMyBanglaText, but also applies a Typeface style constant such as Typeface.BOLD.
     */
    public static void setMyBanglaTextNBM(Context c, TextView t, String text, int style) {
        font_bn = Typeface.createFromAsset(c.getAssets(),
                "fonts/bangla/kalpurush.ttf");
        t.setTypeface(font_bn, style);
        t.setText(text);
    }


    /**
     * Online, tries the market scheme first; if no activity can handle it,
     * ActivityNotFoundException switches to the web store page. Offline, it only shows a toast.
     */
    public static void rateUs(Activity activity) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                Log.d("DREG", "catch");
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        } else {
            Toast.makeText(activity, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same market-then-web flow as rateUs, but for the fixed com.melvolio.namajtime package.
     */
    public static void openMuslimBangla(Activity activity) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.melvolio.namajtime")));
            } catch (ActivityNotFoundException e) {
                Log.d("DREG", "catch");
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.melvolio.namajtime")));
            }
        } else {
            Toast.makeText(activity, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The message/rfc822 type narrows the match to email apps. If none resolves, devices below
     * Lollipop still get a chooser with an empty title, while Lollipop and later show a toast.
     */
    public static void goForEmail(Activity activity) {
        String receipt = "feedback@app.example";
        String subject = activity.getResources().getString(R.string.app_name_feedback);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{receipt});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.setType("message/rfc822");
        if (isIntentAvailable(activity, intent)) {
            activity.startActivity(Intent.createChooser(intent, "Choose an option: "));
            return;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                activity.startActivity(Intent.createChooser(intent, ""));
                return;
            } else {
                Toast.makeText(activity, "No apps can perform this action", Toast.LENGTH_LONG).show();
                return;
            }
        }
    }


    /**
     * Shows a no-title dialog with a transparent background and the contributor layout; it closes
     * through the OK button, the back key or a touch outside.
     */
    public static void contributorDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.m_layout_contributor);
        dialog.setCancelable(true);
        final Button btnOK = dialog.findViewById(R.id.buttonOK);
        btnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

    /**
     * Online, opens the store listing for the advertised package; offline, it shows the app's
     * details through MoreApps instead, falling back to a toast if that throws.
     */
    public static void gotoLink(Activity activity, AppsAdvertisement appsAdvertisement) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            openAppLink(activity, appsAdvertisement.getPackageName());
        } else {
            try {
                MoreApps.dialogShowAppDetails(activity, appsAdvertisement);
            } catch (Exception e) {
                Toast.makeText(activity, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same market-then-web fallback as rateUs, but without a network check; the caller handles
     * that.
     */
    private static void openAppLink(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * MATCH_DEFAULT_ONLY limits the query to activities that accept implicit intents, which are
     * what startActivity could actually launch.
     */
    private static boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Shares this app's web store URL as plain text, using the same resolve check and API-level
     * fallback as goForEmail.
     */
    public static void share(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        String txt = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, txt);
        intent.setType("text/plain");
        if (isIntentAvailable(activity, intent)) {
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share_this_app)));
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                activity.startActivity(Intent.createChooser(intent, ""));
            } else {
                Toast.makeText(activity, "No apps can perform this action", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * getApplicationInfo throws NameNotFoundException for an unknown package, and that exception
     * is the only way this returns false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        return false;
    }


    /**
     * Unlike rateUs there is no web fallback here; a missing store app produces a toast.
     */
    public static void gotoPlaystoreLink(Activity activity, String packageName) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Playstore is not installed on your device.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Distinguishes a key that was never stored from one that holds the default value returned by
     * the getters.
     */
    public static boolean isSharedPreferencesContains(final Context context, final String key) {
        SharedPreferences mPrefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        return mPrefs.contains(key);
    }

    public static boolean putBoolean(final Context context, final String key,
                                     final boolean value) {
        return PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(key, value).commit();
    }

    public static boolean getBoolean(final Context context, final String key) {
        SharedPreferences mPrefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        // A missing key reads as false.
        return mPrefs.getBoolean(key, Boolean.FALSE);
    }

    public static boolean getBoolean(final Context context, final String key, final boolean defaultValue) {
        SharedPreferences mPrefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        return mPrefs.getBoolean(key, defaultValue);
    }

    /**
     * Reached only from showAd when iAd is still null; it builds the ad and immediately requests
     * the first load.
     */
    private static void initAndLoadInterstialAd(Activity activity) {
        if (Constants.SHOULD_SHOW_INTERESTIAL_ADS) {
            initInterstialAd(activity);
            loadAd();
        }
    }

    /**
     * apply writes asynchronously, so the returned value is simply the argument, not a value read
     * back from storage.
     */
    public static int putAndGetInt(final Context context, final String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(key, value)
                .apply();
        return value;
    }


    /**
     * Creates a fresh InterstitialAd each time. The onAdClosed callback requests the next ad right
     * away, so one is usually ready for a later showAd.
     */
    public static void initInterstialAd(Activity activity) {
        if (Constants.SHOULD_SHOW_INTERESTIAL_ADS) {
            Log.d("DREG_AD", "init Ad");
            iAd = new InterstitialAd(activity);
            iAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            iAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d("DREG_AD", "onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.d("DREG_AD", "Failed to load ad : " + i);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadAd();
                }
            });

            testAd();
        }
    }

    private static void testAd() {
    }

    /**
     * Expects initInterstialAd to have set iAd; it skips the request while a load is pending or an
     * ad is already loaded, which avoids duplicate requests.
     */
    public static void loadAd() {
        if (Constants.SHOULD_SHOW_INTERESTIAL_ADS) {
            if (!iAd.isLoading() && !iAd.isLoaded()) {
                Log.d("DREG_AD", "load_ad");
                AdRequest adRequest = new AdRequest.Builder().build();
                iAd.loadAd(adRequest);
            }
        }
    }


    /**
     * First makes sure an ad exists and is loading, then throttles with
     * Constants.INTERSTIAL_AD_VAL. On a multiple of 3 it shows only a loaded ad and then
     * increments the counter; if nothing is loaded the counter stays put, so the next call tries
     * again. Otherwise it just increments. For example, 1 goes to 2, 2 goes to 3, and at 3 a
     * loaded ad shows and the counter moves to 4, giving one ad per three calls once ads are
     * ready.
     */
    public static void showAd(Activity activity) {
        if (Constants.SHOULD_SHOW_INTERESTIAL_ADS) {
            if (iAd == null) {
                Log.d("DREG_AD", "iAd is null");
                initAndLoadInterstialAd(activity);
            } else {
                if (!iAd.isLoading() && !iAd.isLoaded()) {
                    Log.d("DREG_AD", "iAd is not loading or loaded");
                    loadAd();
                }
            }
            if (Constants.INTERSTIAL_AD_VAL % 3 == 0) {
                if (iAd != null) {
                    if (iAd.isLoaded()) {
                        Log.d("DREG_AD", "iAd is not null");
                        Log.d("DREG_AD", "An ad will show now.");
                        iAd.show();
                        Constants.INTERSTIAL_AD_VAL++;
                    }
                }
            } else {
                Constants.INTERSTIAL_AD_VAL++;
            }
            Log.d("DREG_AD", "ad_val: " + Constants.INTERSTIAL_AD_VAL);
            Log.d("DREG_AD", "show_ad: " + (Constants.INTERSTIAL_AD_VAL % 3 == 0));
        }
    }

    /**
     * nextInt(3) yields 0, 1 or 2.
     */
    private static int getRandVal() {
        Random rand = new Random();
        int randomNumber = rand.nextInt(3);
        return randomNumber;
    }

    /**
     * Uses the activity's add_id view as the container parent, then delegates to the overload that
     * takes a View.
     */
    public static void showBannerAd(Activity activity) {
        if (Constants.SHOULD_SHOW_BANNER_ADS) {
            showBannerAd(activity, activity.findViewById(R.id.add_id));
        }
    }

    /**
     * Searches for bannerAdRelativeLayout inside the given view rather than across the whole
     * activity.
     */
    public static void showBannerAd(Activity activity, View id){
        if (Constants.SHOULD_SHOW_BANNER_ADS) {
            showBannerAd(activity, id, R.id.bannerAdRelativeLayout);
        }
    }

    /**
     * The ad stays GONE until onAdLoaded makes it visible. Any exception, such as the layout id
     * not being found, is swallowed, so screens without a banner container are unaffected.
     */
    public static void showBannerAd(final Activity activity, int bannerAdId) {
        //Banner Stuff
        if (Constants.SHOULD_SHOW_BANNER_ADS) {
            try {
                Log.d("DREG", "onAd");
                final AdView adView = initBannerAd(activity, bannerAdId);
                adView.setVisibility(View.GONE);
                loadBannerAd(activity, adView);
            } catch (Exception localException) {
            }
        }
    }

    /**
     * Same as the int overload, except that the container is looked up under the given view.
     */
    public static void showBannerAd(final Activity activity, View id, int bannerAdId) {
        //Banner Stuff
        if (Constants.SHOULD_SHOW_BANNER_ADS) {
            try {
                Log.d("DREG", "onAd");
                final AdView adView = initBannerAd(activity, id, bannerAdId);
                adView.setVisibility(View.GONE);
                loadBannerAd(activity, adView);
            } catch (Exception localException) {
            }
        }
    }

    /**
     * Looks up the RelativeLayout across the whole activity's view hierarchy.
     */
    private static AdView initBannerAd(Activity activity, int bannerAdId) {
        RelativeLayout bannerAdLayout = activity.findViewById(bannerAdId);
        return getAdView(activity, bannerAdLayout);
    }

    private static AdView initBannerAd(Activity activity, View id, int bannerAdId) {
        RelativeLayout bannerAdLayout = id.findViewById(bannerAdId);
        return getAdView(activity, bannerAdLayout);
    }

    /**
     * SMART_BANNER sizes the ad to the screen width, and the layout params make it fill the
     * container's width and wrap its height. The view is attached to the container before the ad
     * unit id is set.
     */
    private static AdView getAdView(Activity activity, RelativeLayout bannerAdLayout) {
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerAdLayout.addView(adView);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        return adView;
    }

    /**
     * onAdLoaded reveals the hidden AdView. onAdFailedToLoad switches to the in-house banner, but
     * only when the salat time package is not installed.
     */
    private static void loadBannerAd(final Activity activity, final AdView adView) {
        if (Constants.SHOULD_SHOW_BANNER_ADS) {
            testAd();
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                    super.onAdLoaded();
                    Log.d("DREG_AD_BANNER", "onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.d("DREG_AD_BANNER", "errorCode: " + errorCode);
                    // Fall back to the in-house banner when the salat time app is missing
                    if (!isAppInstalled(activity, Constants.SALAT_TIME_PACKAGE)) {
                        setBannerLayout(activity);
                    }
                }
            });
        }
    }


    /**
     * mActivity must be set before setBanner, because setBanner, the factories and setAnimation
     * all read it; any exception, for example a missing bannerLayout, is ignored.
     */
    private static void setBannerLayout(Activity activity) {
        mActivity = activity;
        try {
            setBanner();
        } catch (Exception e) {
        }
    }


    /**
     * The factories must be set before setBannerText, since a TextSwitcher builds its child
     * TextViews through the factory and setText needs them. Tapping the banner opens the store
     * page for the salat time package.
     */
    private static void setBanner() {
        if (Constants.SHOULD_SHOW_BANNER_ADS) {
            LinearLayout bannerLayout = mActivity.findViewById(R.id.bannerLayout);
            bannerLayout.setVisibility(View.VISIBLE);
            bannerLayout.setOnClickListener(activity -> gotoPlaystoreLink(mActivity, Constants.SALAT_TIME_PACKAGE));
            bannerBodySwitch = mActivity.findViewById(R.id.bannerBodySwitch);
            bannerFooterSwitch = mActivity.findViewById(R.id.bannerFooterSwitch);
            bannerBodySwitch.setFactory(mFactoryB);
            bannerFooterSwitch.setFactory(mFactoryF);
            setBannerText();
            setBannerHandler();
        }
    }

    /**
     * Creates the body TextViews: at most two lines, text size 12, black.
     */
    private static ViewSwitcher.ViewFactory mFactoryB = () -> {
        TextView t = new TextView(mActivity);
        t.setMaxLines(2);
        t.setTextSize(12);
        t.setTextColor(Color.BLACK);
        return t;
    };

    /**
     * Creates the footer TextViews: a single line, text size 10.
     */
    private static ViewSwitcher.ViewFactory mFactoryF = () -> {
        TextView t = new TextView(mActivity);
        t.setMaxLines(1);
        t.setTextSize(10);
        t.setTextColor(0xffb5692e);
        return t;
    };


    /**
     * Each tick picks animations, advances the index with wraparound (0, 1, 2, 3, then back to 0
     * for four entries), and updates both texts. It then removes its own callback and calls
     * setBannerHandler again, which creates a new Handler and posts a fresh runnable 10000 ms
     * later, so the chain keeps repeating.
     */
    private static void setBannerHandler() {
        if (Constants.SHOULD_SHOW_BANNER_ADS) {
            fHandler = new Handler();
            fRunnable = () -> {
                try {
                    setAnimation(bannerBodySwitch);
                    setAnimation(bannerFooterSwitch);
                    currentIndex++;
                    if (!(currentIndex < textBody.length)) {
                        currentIndex = 0;
                    }
                    setBannerText();
                    removeBannerCallback();
                    setBannerHandler();
                } catch (Exception e) {
                }
            };
            fHandler.postDelayed(fRunnable, 10000);
        }
    }

    /**
     * Both switchers read the same currentIndex, which keeps each body line paired with its
     * footer.
     */
    private static void setBannerText() {
        Log.d(LOG_TAG, "currentIndex: " + currentIndex);
        bannerBodySwitch.setText(textBody[currentIndex]);
        bannerFooterSwitch.setText(textFooter[currentIndex]);
    }

    /**
     * A random 0 or 1 picks slide or fade; since each switcher is called separately, the body and
     * footer can animate differently on the same tick.
     */
    private static void setAnimation(TextSwitcher bannerSwitch) {
        Random rand = new Random();
        int random = rand.nextInt(2);
        if (random == 0) {
            bannerSwitch.setInAnimation(mActivity, android.R.anim.slide_in_left);
            bannerSwitch.setOutAnimation(mActivity, android.R.anim.slide_out_right);
        } else {
            bannerSwitch.setInAnimation(mActivity, android.R.anim.fade_in);
            bannerSwitch.setOutAnimation(mActivity, android.R.anim.fade_out);
        }
    }

    /**
     * The null checks cover calls made before setBannerHandler has ever run.
     */
    private static void removeBannerCallback() {
        if (null != fHandler) {
            if (null != fRunnable) {
                fHandler.removeCallbacks(fRunnable);
            }
        }
    }


    /**
     * Returns an indeterminate, cancelable spinner dialog without showing it; the caller decides
     * when to call show.
     */
    static ProgressDialog getProgressDialogBar(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);

        progressDialog.setTitle("Processing ...");
        progressDialog.setMessage("Please wait ...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setIndeterminate(true);

        return progressDialog;
    }

    /**
     * Requests logoFolderName plus ".zip" from the fixed base URL through DownloaderTask. Whatever
     * message the task sends back is turned into an empty message with what 0 on the caller's
     * handler.
     */
    public static void downloadLogoPack(String logoFolderName, Context context, Handler handler) {
        String url = logoFolderName + ".zip";
        Log.e("dev url", "" + url);
        DownloaderTask downloaderTask = new DownloaderTask(context, true, context.getString(R.string.nurani_kaidah), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                handler.sendEmptyMessage(0);
                super.handleMessage(msg);

            }
        });
        downloaderTask.execute(url, "http://cdn.downloads.example/makhraj/");
    }

    /**
     * Mutates and returns the same SpannableString; the range runs from startIndex inclusive to
     * lastIndex exclusive, and it must lie within the text.
     */
    public static SpannableString spannableString(SpannableString contentText, int startIndex, int lastIndex) {
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE: text typed at either edge does not take the
        // style. A size of -1 leaves the text size to the RelativeSizeSpan, which makes the range
        // 1.25 times larger.
        contentText.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, null, null), startIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setSpan(new RelativeSizeSpan(1.25f), startIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return contentText;
    }

    /**
     * Same as spannableString, but with a normal weight, so only the 1.25 size increase stands
     * out.
     */
    public static SpannableString spannableStringNormal(SpannableString contentText, int startIndex, int lastIndex) {
        contentText.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, -1, null, null), startIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setSpan(new RelativeSizeSpan(1.25f), startIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return contentText;
    }

    /**
     * Adds bold weight, a fixed text color, a fixed background color and the 1.25 size increase
     * over the same range, all with SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static SpannableString spannableStringHighlight(SpannableString contentText, int startIndex, int lastIndex) {
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{-6223615});
        contentText.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null), startIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setSpan(new BackgroundColorSpan(-200233), startIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setSpan(new RelativeSizeSpan(1.25f), startIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return contentText;
    }


    /**
     * Recursively sums file lengths in bytes; a plain file returns its own length, and a directory
     * returns the total over its whole subtree.
     */
    public static long getFolderSize(File folder) {
        long length = 0;
        if (folder.isDirectory()) {
            for (final File child : folder.listFiles()) {
                length += getFolderSize(child);
            }
        } else {
            length = folder.length();
        }
        return length;
    }

    /**
     * Delegates to initAndPrepareMakhrajAudio using the ".mp3" extension.
     */
    public static MediaPlayer initMakhrajAudio(String name) {
        return initAndPrepareMakhrajAudio(name, ".mp3");
    }


    /**
     * Assets are opened through a descriptor with an offset and a length. The descriptor is closed
     * once setDataSource has taken it, and prepare blocks until the player is ready. On
     * IOException the player is still returned, left unprepared.
     */
    public static MediaPlayer initMakhrajAudio(String name, String extension) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        AssetFileDescriptor afd = getAssetFileDescriptor(name, extension);
        try {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }

    /**
     * Reads audios/ plus name plus extension from the application's assets; returns null when
     * openFd throws.
     */
    private static AssetFileDescriptor getAssetFileDescriptor(String name, String extension) {
        AssetFileDescriptor afd = null;
        try {
            afd = MakhrajApplication.makhrajApplication.getResources().getAssets().openFd("audios/" + name + extension);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return afd;
    }

    /**
     * Shorthand that uses the ".mp3" extension.
     */
    public static MediaPlayer initAndPrepareMakhrajAudio(String fileName){
        return initAndPrepareMakhrajAudio(fileName, ".mp3");
    }

    /**
     * Does the same work as initMakhrajAudio with two arguments: a synchronous prepare on an asset
     * descriptor.
     */
    public static MediaPlayer initAndPrepareMakhrajAudio(String name, String extension) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        AssetFileDescriptor afd = getAssetFileDescriptor(name, extension);
        try {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }


    /**
     * Shorthand that uses the ".png" extension.
     */
    public static Drawable getDrawableFromFile(String fileName){
        return getDrawableFromFile(fileName, ".png");
    }

    /**
     * A null or empty name returns null without touching assets; otherwise it decodes images/ plus
     * fileName plus extension, and returns null if opening fails.
     */
    public static Drawable getDrawableFromFile(String fileName, String extension){
        Drawable d = null;
        if(TextUtils.isEmpty(fileName)) return d;

        String filePath = "images/"  + fileName + extension;
        Log.d("DREG", "filePath: " + filePath);
        try {
            InputStream ims = MakhrajApplication.makhrajApplication.getAssets().open(filePath);
            d = Drawable.createFromStream(ims, null);
            ims.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return d;
    }

    /**
     * Shorthand that uses the ".png" extension.
     */
    public static Bitmap getBitmapFromFile(String fileName){
        return getBitmapFromFile(fileName, ".png");
    }

    /**
     * Same lookup as getDrawableFromFile, but decodes to a Bitmap and closes the stream
     * afterwards.
     */
    public static Bitmap getBitmapFromFile(String fileName, String extension){
        Bitmap d = null;
        if(TextUtils.isEmpty(fileName)) return d;

        String filePath = "images/"  + fileName + extension;
        Log.d("DREG", "filePath: " + filePath);
        try {
            InputStream ims = MakhrajApplication.makhrajApplication.getAssets().open(filePath);
            d = BitmapFactory.decodeStream(ims);
            ims.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return d;
    }

    /**
     * Counts calls in the salatTimeDialog preference and opens the dialog activity when the count
     * is 0, 5, 10 and so on, only while the salat time app is not installed. The counter stops
     * advancing once that app is present.
     */
    public static void startSalatTimeDialog(Activity activity){
        if(!isAppInstalled(activity, Constants.SALAT_TIME_PACKAGE)){
            int salatTimeDialog = Utils.getInt(activity, "salatTimeDialog");
            if(salatTimeDialog % 5 == 0) {
                activity.startActivity(new Intent(activity, SalatTimeDialogActivity.class));
            }
            salatTimeDialog++;
            Utils.putInt(activity, "salatTimeDialog", salatTimeDialog);
        }
    }

    /**
     * Appends a trailing slash so callers can concatenate file names directly.
     */
    public static String getRootDir(){
        return getRoot() + "/";
    }

    /**
     * Below Android 10 this is the shared external storage root; from Android 10 on it is the
     * app-specific external files directory.
     */
    static File getRoot() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return Environment.getExternalStorageDirectory();
        } else {
            return MakhrajApplication.makhrajApplication.getExternalFilesDir(null);
        }
    }


    /**
     * FROM_HTML_MODE_LEGACY on N and later matches the behavior of the older one-argument
     * fromHtml.
     */
    public static Spanned fromHtml(String string){
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            result = Html.fromHtml(string,Html.FROM_HTML_MODE_LEGACY);
        }else{
            result = Html.fromHtml(string);
        }
        return result;
    }

    /**
     * Uses the system display density and truncates the result; for example, 10 dp at density 2.75
     * gives 27.5, which becomes 27.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * isDestroyed exists only from JELLY_BEAN_MR1, so older devices check isFinishing alone; a
     * null activity counts as inactive.
     */
    public static boolean isActivityActive(Activity activity) {
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!activity.isFinishing() && !activity.isDestroyed())
                    return true;
                else
                    return false;
            } else {
                if (!activity.isFinishing())
                    return true;
                else
                    return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns false both for a package that is not found and for one that is disabled.
     */
    public static boolean isAppEnabled(Context context, String packageName) {
        boolean appStatus = false;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (ai != null) {
                appStatus = ai.enabled;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appStatus;
    }

    /**
     * Goes straight to the Gmail app only when it is both installed and enabled; otherwise it uses
     * a chooser.
     */
    public static void feedbackGmail(Activity act) {
        feedback(act, isAppInstalled(act,  "com.google.android.gm") && Utils.isAppEnabled(act, "com.google.android.gm"));
    }

    /**
     * The prefilled body appends the device brand and model, the SDK level and release, the app
     * version, and the stored city_name and country_code, which are empty if unset. If the Gmail
     * path throws, the catch block retries once with isGmail set to false, which routes through
     * the chooser.
     */
    public static void feedback(Activity act, boolean isGmail) {
        try {
            int versionCode = BuildConfig.VERSION_CODE;
            String versionName = BuildConfig.VERSION_NAME;
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            String versionNumb = versionCode + "_" + versionName;
            String[] TO = {"feedback@app.example"};
            String[] CC = {""};
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_CC, CC);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback on '" + act.getResources().getString(R.string.app_name) + "' App");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\n\n"
                    + "----------------------------------------------"
                    + "\n" + "Model                 " + Build.BRAND + " ~~ " + Build.MODEL
                    + "\n" + "Version               " + Build.VERSION.SDK + "_" + Build.VERSION.RELEASE
                    + "\n" + "App Version       " + versionNumb
                    + "\n" + "Location             " + Utils.getString(act, "city_name") + ", " + Utils.getString(act, "country_code"));

            try {
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.setType("message/rfc822");
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception error) {
                error.printStackTrace();
            }

            if (isGmail) {
                emailIntent.setPackage("com.google.android.gm");
                act.startActivity(emailIntent);
            } else {
                if (isMailClientPresent(act)) {
                    act.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
                } else {
                    Utils.showToast(act, "There is no email client installed.", false);
                }
            }
        } catch (Exception e) {
            if (isGmail)
                feedback(act, false);
        }
    }

    /**
     * Unlike isIntentAvailable, this passes flags 0 and does not restrict the query to
     * default-category activities.
     */
    private static boolean isMailClientPresent(Context ctx) {
        Intent testIntent = new Intent(Intent.ACTION_SEND);
        testIntent.setType("message/rfc822");
        PackageManager pm = ctx.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(testIntent, 0);
        return list.size() != 0;
    }
}
