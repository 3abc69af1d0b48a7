/*
 * onCreate loads the product list, marks each product from its saved flag and binds it to the
 * adapter, then opens two billing connections: one inside AppPurchaseClass and this screen's own
 * PurchaseHelper. Once this helper connects, it queries owned purchases and the details of
 * non-free products. Purchases from that query or from a finished buy are passed to
 * AppPurchaseClass's listener, and then the flags are read again and the list redrawn. Both
 * connections are ended in onDestroy.
 */
package com.melvolio.makhraj.inAppPurchase;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.inAppPurchase.clickListener.AppPurchaseClickListener;
import com.melvolio.makhraj.inAppPurchase.model.ListingResponse;
import com.melvolio.makhraj.inAppPurchase.util.JSONHelper;
import com.melvolio.makhraj.inAppPurchase.util.PurchaseHelper;
import com.melvolio.makhraj.inAppPurchase.util.SearchHelper;
import com.melvolio.makhraj.makhraj_activity.databinding.InAppActivityPurchaseBinding;
import com.melvolio.makhraj.makhraj_activity.databinding.MAppBarSettingsBinding;
import com.melvolio.makhraj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the products of product_list.json with their prices from billing, and buys the one
 * tapped. A product whose purchase flag is saved shows as purchased. Completed purchases are
 * acknowledged, and their flags are saved by AppPurchaseClass's purchase handling.
 */
public class PurchaseActivity extends AppCompatActivity implements AppPurchaseClickListener {
    private static final String TAG = "PurchaseActivity";

    /**
     * The adapter receives this same list, and showSavedPurchases updates the flags of its items
     * in place.
     */
    private ArrayList<ListingResponse.ProductListing> productListings;
    private PurchaseListAdapter adapter;
    private AppPurchaseClass appPurchaseClass;
    private PurchaseHelper purchaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InAppActivityPurchaseBinding binding = InAppActivityPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding);

        // Empty when the asset is missing or unreadable; the list then shows nothing, and the
        // details query gets no ids.
        productListings = JSONHelper.getCityListings(this, "product_list");
        // Runs before the adapter is built, so the first draw already shows saved purchases.
        showSavedPurchases();
        adapter = new PurchaseListAdapter(this, productListings, this);
        binding.rvListing.setLayoutManager(new LinearLayoutManager(this));
        binding.rvListing.setAdapter(adapter);

        // purchaseHelper is created after the adapter because its answers update the adapter.
        appPurchaseClass = new AppPurchaseClass(this, this);
        purchaseHelper = new PurchaseHelper(this, this, getPurchaseHelperListener());
    }

    /**
     * The layout holds only the list, so the app bar the other screens use goes on top of it, with
     * a back arrow.
     */
    private void initToolbar(InAppActivityPurchaseBinding binding) {
        // Inflated against rootLayout for its layout params but not attached, then inserted at
        // index 0 so it sits above the list.
        MAppBarSettingsBinding appBar = MAppBarSettingsBinding.inflate(getLayoutInflater(), binding.rootLayout, false);
        binding.rootLayout.addView(appBar.getRoot(), 0);
        setSupportActionBar(appBar.getRoot());
        // The built-in title is hidden; the text goes to toolbarTitle instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Utils.setMyBanglaText(this, appBar.toolbarTitle, getString(R.string.action_purchase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; super still gets the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The purchase flags are saved under the product ids. */
    private void showSavedPurchases() {
        for (ListingResponse.ProductListing productListing : productListings) {
            productListing.setIs_purchase(Utils.getBoolean(this, productListing.getProduct_id()));
        }
    }

    /**
     * AppPurchaseClass saves the flags of the completed purchases among them and turns the ads
     * off; the list then shows them as purchased.
     */
    private void savePurchases(List<Purchase> purchases) {
        // Hands the purchases to AppPurchaseClass's listener rather than this screen's. The flags
        // are re-read only after that, so the list reflects what it stored.
        appPurchaseClass.getPurchaseHelperListener().onPurchasehistoryResponse(purchases);
        showSavedPurchases();
        adapter.notifyDataSetChanged();
    }

    private PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int resultCode) {
                // Two independent queries: owned items come back through
                // onPurchasehistoryResponse, and prices of non-free products through
                // onSkuQueryResponse.
                purchaseHelper.getPurchasedItems(BillingClient.SkuType.INAPP);
                purchaseHelper.getSkuDetails(SearchHelper.getPremiumCityProductIdListing(productListings), BillingClient.SkuType.INAPP);
            }

            @Override
            public void onPurchasesUpdated(int resultCode, List<Purchase> purchases) {
                Log.d(TAG, "onPurchasesUpdated: " + resultCode);
                // A cancelled or failed flow, or a null list, changes nothing.
                if (resultCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (Purchase purchase : purchases) {
                        // Pending and already acknowledged purchases are not acknowledged here.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                            purchaseHelper.acknowledgePurchase(purchase);
                        }
                    }
                    // Every returned purchase is passed on, pending ones included.
                    savePurchases(purchases);
                }
            }

            @Override
            public void onPurchasehistoryResponse(List<Purchase> listPurchaseHistory) {
                savePurchases(listPurchaseHistory);
            }

            @Override
            public void onSkuQueryResponse(List<SkuDetails> skuDetailsList) {
                // Only a non-null list reaches the adapter.
                if (skuDetailsList != null) {
                    adapter.setSkuList(skuDetailsList);
                }
            }
        };
    }

    @Override
    public void onItemClick(View view, int position) {
        Log.d(TAG, "onItemClick: " + position);
    }

    /** A product already bought is not offered again. */
    @Override
    public void onItemPurchaseClick(View view, int position, SkuDetails skuDetails) {
        // position indexes productListings, the list the adapter was given.
        if (productListings.get(position).getIs_purchase()) {
            Toast.makeText(this, "You already purchased the item", Toast.LENGTH_SHORT).show();
        } else {
            purchaseHelper.launchBillingFLow(skuDetails);
        }
    }

    @Override
    protected void onDestroy() {
        // Both connections are ended: this screen's helper and the one AppPurchaseClass holds.
        purchaseHelper.endConnection();
        appPurchaseClass.purchaseHelper.endConnection();
        super.onDestroy();
    }
}
