/*
 * Shows product listings in a RecyclerView, each row with a name and a price-status label, and
 * turns row taps into either a free-item click or a purchase request. Labels come from each
 * listing's free and purchase flags. For unowned paid items they come from the SKU details passed
 * later through setSkuList, which rebinds every row so prices replace the placeholder text. A tap
 * on a paid row looks up that product's SkuDetails and hands it to the click listener only when it
 * is found and the network is up. Binding an owned row sets the global Constants.ALREADY_PURCHASED
 * flag, which the tap handler's error branch reads.
 */
package com.melvolio.makhraj.inAppPurchase;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.billingclient.api.SkuDetails;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.inAppPurchase.clickListener.AppPurchaseClickListener;
import com.melvolio.makhraj.inAppPurchase.model.ListingResponse;
import com.melvolio.makhraj.inAppPurchase.util.SearchHelper;
import com.melvolio.makhraj.utils.Constants;
import com.melvolio.makhraj.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseListAdapter extends RecyclerView.Adapter {

    private String TAG = "PurchaseListAdapter";

    ArrayList<ListingResponse.ProductListing> productListings;

    private AppPurchaseClickListener appPurchaseClickListener;
    private Context context;
    /**
     * Null until setSkuList is called; while it is null, paid rows show the placeholder label.
     */
    private List<SkuDetails> listSkuDetails;

    public PurchaseListAdapter(Context context, ArrayList<ListingResponse.ProductListing> productListings, AppPurchaseClickListener appPurchaseClickListener) {
        this.context = context;
        this.productListings = productListings;
        this.appPurchaseClickListener = appPurchaseClickListener;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.in_app_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder productViewHolder = (ViewHolder) holder;
        ListingResponse.ProductListing productListing = productListings.get(position);
        productViewHolder.tvCollectionName.setText(productListings.get(position).getName());

        // The price argument is passed empty and is unused, because the PURCHASE branch reads the
        // price from listSkuDetails instead.
        setPriceStatus(productViewHolder.tvPricingStatus, getPriceStatus(productListing.getIs_free(), productListing.getIs_purchase()), productListing.getProduct_id(), "");

        // A tap on the inner layout always reports a plain item click, whatever the price status.
        productViewHolder.cvCollectionItem.setOnClickListener(view -> {
            if (appPurchaseClickListener != null) {
                // The position is read when tapped rather than captured at bind time, so it stays
                // correct after items move.
                appPurchaseClickListener.onItemClick(view, productViewHolder.getBindingAdapterPosition());
            }
        });


        // Card tap: free items give a toast and an item click, while paid items go through the SKU
        // lookup below.
        productViewHolder.root_layout.setOnClickListener(view -> {
            try {

                if (appPurchaseClickListener != null) {
                    if (productListing.getIs_free()) {
                        try {
                            Toast.makeText(context, "It is free", Toast.LENGTH_SHORT).show();
                            appPurchaseClickListener.onItemClick(view, productViewHolder.getBindingAdapterPosition());
                        } catch (Exception e) {
                            Log.e(TAG, "Error " + e.getMessage());
                        }
                    } else {
                        // The lookup uses the listing at the current position, not the one bound
                        // here; a negative result means no SkuDetails exists yet for that product
                        // id.
                        int skuDetailsPosition = SearchHelper.getSkuDetailsPosition(productListings.get(productViewHolder.getBindingAdapterPosition()).getProduct_id(), listSkuDetails);
                        if (skuDetailsPosition >= 0) {
                            if (NetworkUtils.isNetworkAvailable(context)) {
                                Log.e(TAG, "onBindViewHolder: Working" + view.getId() + "     " + productViewHolder.getBindingAdapterPosition() + "   " + listSkuDetails.get(skuDetailsPosition));
                                appPurchaseClickListener.onItemPurchaseClick(view, productViewHolder.getBindingAdapterPosition(), listSkuDetails.get(skuDetailsPosition));
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.no_internet_bn), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "else " + skuDetailsPosition, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in the tap handler lands here; for example,
                // getBindingAdapterPosition returning NO_POSITION (-1) makes productListings.get
                // throw.
                Log.e(TAG, "onBindViewHolder: " + e.getMessage() );
                // The flag is static and stays true once any owned row has been bound, so it does
                // not depend on which row was tapped.
                if (Constants.ALREADY_PURCHASED){
                    Toast.makeText(context, "You already purchased the item", Toast.LENGTH_SHORT).show();
                }

            }


        });

    }


    @Override
    public int getItemCount() {
        // The row count follows productListings; setSkuList changes labels but not the count.
        return productListings.size();
    }


    //free, available, purchase

    public enum PriceStatus {
        FREE, PURCHASE, AVAILABLE
    }

    /**
     * Free takes priority: (true, true) gives FREE, (false, true) gives AVAILABLE, which is shown
     * as "Purchased", and (false, false) gives PURCHASE. The caller passes getIs_purchase as the
     * second argument.
     */
    private PriceStatus getPriceStatus(boolean isFree, boolean isPublished) {
        if (isFree) {
            return PriceStatus.FREE;
        } else {
            if (isPublished) {
                return PriceStatus.AVAILABLE;
            }
            return PriceStatus.PURCHASE;
        }
    }

    private void setPriceStatus(TextView state, PriceStatus status, String productId, String price) {
        switch (status) {
            case FREE:
                state.setText("Free");
                state.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.cl_free_text_color, null));
                break;
            case AVAILABLE:

                // Binding has a side effect here: it flips the static flag read by the card tap's
                // error branch, and nothing in this class sets it back to false.
                Constants.ALREADY_PURCHASED =true;
                state.setText("Purchased");
                state.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.cl_explore_text_color, null));

                break;
            case PURCHASE:

                state.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.m_primaryColor, null));

                 // The break inside the inner if leaves the switch after showing the store price;
                 // without a matching SKU, control falls through to the placeholder text.
                 if (listSkuDetails != null) {

                     int priceSkuIndex = SearchHelper.getSkuDetailsPosition(productId,listSkuDetails);

                     if (priceSkuIndex >= 0) {
                         Log.e("jdoe", "price -> " + listSkuDetails.get(priceSkuIndex).getPrice());
                         state.setText(listSkuDetails.get(priceSkuIndex).getPrice());
                         break;
                     }
                }
                state.setText(context.getResources().getString(R.string.li_pricing_state_purchase));
                break;

        }
    }


    public void setSkuList(List<SkuDetails> skuDetailsList) {
        // skuDetailsList must be non-null, since its size is logged next.
        listSkuDetails = skuDetailsList;
        Log.d(TAG, "setSkuList: " + skuDetailsList.size());
        // Rebinds every row so PURCHASE labels pick up the new prices.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        TextView tvCollectionName, tvPricingStatus;
        RelativeLayout llPurchase;
        LinearLayout cvCollectionItem;
        CardView root_layout;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs after these manual lookups; the findViewById calls are what
            // assign the fields declared here.
            root_layout =  itemView.findViewById(R.id.root_layout);
            tvCollectionName = itemView.findViewById(R.id.tvCollectionName);
            tvPricingStatus = itemView.findViewById(R.id.tvPricingStatus);

            llPurchase = itemView.findViewById(R.id.llPurchase);
            cvCollectionItem = itemView.findViewById(R.id.cvCollectionItem);
            ButterKnife.bind(this, itemView);


        }
    }
}
