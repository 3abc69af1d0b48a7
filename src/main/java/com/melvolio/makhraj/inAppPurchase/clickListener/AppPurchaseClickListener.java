package com.melvolio.makhraj.inAppPurchase.clickListener;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

/**
 * Taps on the rows of PurchaseListAdapter. onItemPurchaseClick comes with the billing details of
 * the tapped product, which buying it needs.
 */
public interface AppPurchaseClickListener {
    void onItemClick(View view, int position);

    void onItemPurchaseClick(View view, int position, SkuDetails skuDetails);
}
