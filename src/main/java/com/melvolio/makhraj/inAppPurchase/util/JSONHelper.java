/*
 * Builds the purchase screen's product list from a JSON asset. loadJSONFromAsset reads the asset
 * as UTF-8 text, and getCityListings parses it into ProductListing objects, logging the first read
 * or parse error and returning what it has.
 */
package com.melvolio.makhraj.inAppPurchase.util;

import android.app.Activity;
import android.util.Log;

import com.melvolio.makhraj.inAppPurchase.model.ListingResponse;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONHelper {
    private static final String TAG = "JSONHelper";

    /**
     * Reads the asset fileName + ".json", an array of {"id", "name", "product_id", "is_free",
     * "is_purchase"}. A missing or broken file gives the products read so far, possibly none.
     */
    public static ArrayList<ListingResponse.ProductListing> getCityListings(Activity activity, String fileName) {
        ArrayList<ListingResponse.ProductListing> productListings = new ArrayList<>();
        try {
            // The whole array is parsed before the loop, so a syntax error yields an empty list. A
            // missing or mistyped key in item i stops after i items: a third item without is_free
            // gives two products.
            JSONArray jsonArray = new JSONArray(loadJSONFromAsset(activity, fileName + ".json"));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                productListings.add(new ListingResponse.ProductListing(
                        jsonObject.getInt("id"),
                        jsonObject.getString("name"),
                        jsonObject.getString("product_id"),
                        jsonObject.getBoolean("is_free"),
                        jsonObject.getBoolean("is_purchase")));
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "getCityListings: " + e.getMessage());
            e.printStackTrace();
        }
        return productListings;
    }

    private static String loadJSONFromAsset(Activity activity, String assetName) throws IOException {
        InputStream is = activity.getAssets().open(assetName);
        // The buffer is sized by available() and filled with a single read.
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();
        // The bytes are decoded as UTF-8.
        return new String(buffer, StandardCharsets.UTF_8);
    }
}
