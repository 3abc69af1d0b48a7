/*
 * Places a Google Mobile Ads banner into an activity's layout. showBannerAd creates a new AdView
 * inside the container bannerAdRelativeLayout and hides it, then requests an ad. The view becomes
 * visible only in the listener's onAdLoaded, so a failed or skipped load leaves no empty gap. The
 * request is sent only while Constants.SHOULD_SHOW_BANNER_ADS is true. Each call adds another
 * AdView to the container.
 */
package com.melvolio.makhraj.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.melvolio.makhraj.R;

public class BannerAdsUtil {

    public static void showBannerAd(Activity activity){
        Log.d("DREG","onAd");
        AdView adView = initBannerAd(activity);
        adView.setVisibility(View.GONE);
        loadBannerAd(adView);
    }

    private static AdView initBannerAd(Activity activity) {
        // The current layout must contain this container; if findViewById returns null, addView in
        // getAdView throws.
        RelativeLayout relativeLayout = activity.findViewById(R.id.bannerAdRelativeLayout);
        return getAdView(activity, relativeLayout);
    }

    private static void loadBannerAd(AdView adView){
        AdRequest adRequest = new AdRequest.Builder().build();
        // When the flag is false no ad is requested, and the view stays GONE.
        if(Constants.SHOULD_SHOW_BANNER_ADS){
            adView.loadAd(adRequest);
        }

        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
                Log.d("DREG","onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                Log.d("DREG","errorCode: "+error.getCode());
            }
        });
    }

    private static AdView getAdView(Activity activity, RelativeLayout relativeLayout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adView.setLayoutParams(params);
        relativeLayout.addView(adView);
        // Size and ad unit id are both set here, before loadBannerAd calls loadAd, which AdView
        // requires.
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        return adView;
    }


}
