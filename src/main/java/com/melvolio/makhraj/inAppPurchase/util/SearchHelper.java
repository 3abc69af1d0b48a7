package com.melvolio.makhraj.inAppPurchase.util;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.melvolio.makhraj.inAppPurchase.model.ListingResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookups between the product list, purchases and billing details, all by product id.
 */
public class SearchHelper {

    /** Product ids of the products that are not free, in list order. */
    public static List<String> getPremiumCityProductIdListing(ArrayList<ListingResponse.ProductListing> productListings) {
        List<String> productIds = new ArrayList<>();
        for (ListingResponse.ProductListing productListing : productListings) {
            if (!productListing.getIs_free()) {
                productIds.add(productListing.getProduct_id());
            }
        }
        return productIds;
    }

    /** Every product id the purchases hold; a purchase may hold more than one. */
    public static List<String> getPurchasedProductIdListing(List<Purchase> purchases) {
        List<String> productIds = new ArrayList<>();
        for (Purchase purchase : purchases) {
            productIds.addAll(purchase.getSkus());
        }
        return productIds;
    }

    /** The products whose id is among productIds, in list order. */
    public static ArrayList<ListingResponse.ProductListing> getAlreadyPurchasedCities(ArrayList<ListingResponse.ProductListing> productListings, List<String> productIds) {
        ArrayList<ListingResponse.ProductListing> purchased = new ArrayList<>();
        for (ListingResponse.ProductListing productListing : productListings) {
            if (productIds.contains(productListing.getProduct_id())) {
                purchased.add(productListing);
            }
        }
        return purchased;
    }

    /** Index of the billing details of productId, or -1 when there is no list or no match. */
    public static int getSkuDetailsPosition(String productId, List<SkuDetails> skuDetailsList) {
        if (skuDetailsList == null) {
            return -1;
        }
        for (int i = 0; i < skuDetailsList.size(); i++) {
            if (skuDetailsList.get(i).getSku().equals(productId)) {
                return i;
            }
        }
        return -1;
    }
}
