/*
 * Inflates or binds one in-app list item and keeps typed references to its root LinearLayout, a
 * CardView, a RelativeLayout and two text views for the name and pricing status. bind() looks up
 * four IDs in a fixed order and throws NullPointerException naming the first one missing; the root
 * itself needs no lookup.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class InAppListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind() passes rootView for both.
   */
  @NonNull
  public final LinearLayout cvCollectionItem;

  @NonNull
  public final RelativeLayout llPurchase;

  /**
   * Found by the root_layout ID, so despite its name it is a CardView inside the root, not the
   * root itself.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final TextView tvCollectionName;

  @NonNull
  public final TextView tvPricingStatus;

  private InAppListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvCollectionItem, @NonNull RelativeLayout llPurchase,
      @NonNull CardView rootLayout, @NonNull TextView tvCollectionName,
      @NonNull TextView tvPricingStatus) {
    this.rootView = rootView;
    this.cvCollectionItem = cvCollectionItem;
    this.llPurchase = llPurchase;
    this.rootLayout = rootLayout;
    this.tvCollectionName = tvCollectionName;
    this.tvPricingStatus = tvPricingStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies layout params; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.in_app_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppListItemBinding bind(@NonNull View rootView) {
    // Lookup order is llPurchase, root_layout, tvCollectionName, tvPricingStatus; if both text
    // views are missing, the message names tvCollectionName.
    int id;
    missingId: {
      id = R.id.llPurchase;
      RelativeLayout llPurchase = rootView.findViewById(id);
      if (llPurchase == null) {
        break missingId;
      }

      id = R.id.root_layout;
      CardView rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvCollectionName;
      TextView tvCollectionName = rootView.findViewById(id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tvPricingStatus;
      TextView tvPricingStatus = rootView.findViewById(id);
      if (tvPricingStatus == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a LinearLayout.
      return new InAppListItemBinding((LinearLayout) rootView, (LinearLayout) rootView, llPurchase,
          rootLayout, tvCollectionName, tvPricingStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
