package com.melvolio.makhraj.inAppPurchase.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

/**
 * Wraps one BillingClient: the connection starts when the helper is made, and the answers go to
 * the PurchaseHelperListener. Without the Play billing service the setup answers
 * BILLING_UNAVAILABLE: onServiceConnected is not called and nothing is queried.
 */
public class PurchaseHelper {
    private static final String TAG = "PurchaseHelper";

    private final Activity activity;
    private final PurchaseHelperListener purchaseHelperListener;
    private final BillingClient billingClient;

    public PurchaseHelper(Context context, Activity activity, PurchaseHelperListener purchaseHelperListener) {
        this.activity = activity;
        this.purchaseHelperListener = purchaseHelperListener;
        billingClient = BillingClient.newBuilder(context)
                .setListener((billingResult, purchases) ->
                        purchaseHelperListener.onPurchasesUpdated(billingResult.getResponseCode(), purchases))
                .enablePendingPurchases()
                .build();
        startConnection();
    }

    private void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + billingResult.getDebugMessage());
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    purchaseHelperListener.onServiceConnected(responseCode);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "onBillingServiceDisconnected");
            }
        });
    }

    /**
     * The purchases the store knows for this user and sku type (BillingClient.SkuType.INAPP),
     * answered through onPurchasehistoryResponse.
     */
    public void getPurchasedItems(String skuType) {
        billingClient.queryPurchasesAsync(skuType, (billingResult, purchases) -> {
            Log.d(TAG, "getPurchasedItems: " + billingResult.getResponseCode());
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                purchaseHelperListener.onPurchasehistoryResponse(purchases);
            }
        });
    }

    /** Prices and titles of the given product ids, answered through onSkuQueryResponse. */
    public void getSkuDetails(List<String> skuList, String skuType) {
        SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(skuType)
                .build();
        billingClient.querySkuDetailsAsync(skuDetailsParams, (billingResult, skuDetailsList) -> {
            Log.d(TAG, "getSkuDetails: " + billingResult.getResponseCode());
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                purchaseHelperListener.onSkuQueryResponse(skuDetailsList);
            }
        });
    }

    /** Opens the store's buy screen; its result comes through onPurchasesUpdated. */
    public void launchBillingFLow(SkuDetails skuDetails) {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        Log.d(TAG, "launchBillingFLow: " + billingResult.getResponseCode());
    }

    /** The store refunds a purchase that is not acknowledged within three days. */
    public void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult ->
                Log.d(TAG, "acknowledgePurchase: " + billingResult.getResponseCode()));
    }

    public void endConnection() {
        billingClient.endConnection();
    }

    public interface PurchaseHelperListener {
        /** Called only when the setup succeeded, with BillingResponseCode.OK. */
        void onServiceConnected(int resultCode);

        /** A purchase flow ended; purchases may be null when resultCode is not OK. */
        void onPurchasesUpdated(int resultCode, List<Purchase> purchases);

        void onPurchasehistoryResponse(List<Purchase> listPurchaseHistory);

        void onSkuQueryResponse(List<SkuDetails> skuDetailsList);
    }
}
