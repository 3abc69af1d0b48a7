/*
 * Decides at startup which in-app products the user already owns and which still need price
 * details. The constructor loads the product listings and creates a PurchaseHelper wired to an
 * anonymous listener. When the billing service connects, the listener asks for owned in-app
 * purchases, and the history callback intersects them with the premium product ids. Owned
 * ad-removal products are saved as boolean preferences and switch off the matching static ad flags
 * in Constants, while unowned premium ids are sent back to the helper for SKU details.
 */
package com.melvolio.makhraj.inAppPurchase;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.melvolio.makhraj.inAppPurchase.model.ListingResponse;
import com.melvolio.makhraj.inAppPurchase.util.JSONHelper;
import com.melvolio.makhraj.inAppPurchase.util.PurchaseHelper;
import com.melvolio.makhraj.inAppPurchase.util.SearchHelper;
import com.melvolio.makhraj.utils.Constants;
import com.melvolio.makhraj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AppPurchaseClass {
    private static final String TAG = "AppPurchaseClass";
    Activity activity;
    Context context;
    ArrayList<ListingResponse.ProductListing> productListings;
    PurchaseHelper purchaseHelper;

    public AppPurchaseClass(Context context,
                            Activity activity) {
        this.context = context;
        this.activity = activity;
        productListings =
                JSONHelper.getCityListings((Activity) context, "product_list");
        // The listener is built before purchaseHelper is assigned, and its callbacks read the
        // field when they run, not when the listener is created.
        purchaseHelper = new PurchaseHelper(context, activity, getPurchaseHelperListener());

    }

    public PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int resultCode) {
                Log.e(TAG, "onServiceConnected: ");
                // Only in-app (one-time) purchases are requested here; subscriptions are not
                // queried.
                purchaseHelper.getPurchasedItems(BillingClient.SkuType.INAPP);


            }

            @Override
            public void onPurchasesUpdated(int resultCode, List<Purchase> purchases) {

                Log.d(TAG, "onPurchasesUpdated: " + resultCode);

            }

            @Override
            public void onPurchasehistoryResponse(List<Purchase> listPurchaseHistory) {

                if (listPurchaseHistory != null) {
                    //purchase list
                    List<String> listPremiumCityIds = SearchHelper.getPremiumCityProductIdListing(productListings);
                    // This is a copy because listPremiumCityIds is later shrunk by removeAll, and
                    // at this point it must still hold every premium id.
                    List<String> commonPurchasedItemIds = new ArrayList<>(listPremiumCityIds);
                    List<String> listPurchaseHistoryIds =
                            SearchHelper.getPurchasedProductIdListing(listPurchaseHistory);
                    List<Purchase> completedPurchases = new ArrayList<>();
                    for (Purchase purchase : listPurchaseHistory) {
                        if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            completedPurchases.add(purchase);
                        }
                    }
                    // Only purchases in PURCHASED state count as owned; for example, premium ids
                    // [a, b, c] with history a PURCHASED and b PENDING leave [a] here.
                    commonPurchasedItemIds.retainAll(SearchHelper.getPurchasedProductIdListing(completedPurchases));

                    ArrayList<ListingResponse.ProductListing> purchaseListing =
                            SearchHelper.getAlreadyPurchasedCities(productListings, commonPurchasedItemIds);

                    for (int i = 0; i < purchaseListing.size(); i++) {
                        Log.e(TAG, "--> " + purchaseListing.get(i).getProduct_id() + "\n" + purchaseListing.get(i).getId());
                        dataSaveOnPreferenceManager(purchaseListing.get(i).getProduct_id());
                    }


                    //identify not purchased cities
                    //get detail lisitng on not purchased city
                    listPremiumCityIds.removeAll(listPurchaseHistoryIds);
                    System.out.println("Yet to purchase " + listPremiumCityIds);
                    // An empty list skips the SKU query entirely.
                    if (listPremiumCityIds.size() > 0) purchaseHelper.getSkuDetails(listPremiumCityIds, BillingClient.SkuType.INAPP);
                }
            }

            @Override
            public void onSkuQueryResponse(List<SkuDetails> skuDetailsList) {
            }
        };
    }

    private void dataSaveOnPreferenceManager(String productId){
        // Matching ignores case, and any other product id is left untouched. The preference keeps
        // the choice across launches, while the Constants flag takes effect in the running
        // process.
        if (productId.equalsIgnoreCase("makhraj_interstitial_ads_remove")){
            Utils.putBoolean(context,"makhraj_interstitial_ads_remove",true);
            Constants.SHOULD_SHOW_INTERESTIAL_ADS=false;
        }else if (productId.equalsIgnoreCase("makhraj_banner_ads_remove")){
            Utils.putBoolean(context,"makhraj_banner_ads_remove",true);
            Constants.SHOULD_SHOW_BANNER_ADS=false;
        }
    }

}
