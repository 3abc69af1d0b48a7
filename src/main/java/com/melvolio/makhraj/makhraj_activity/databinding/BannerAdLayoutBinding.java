/*
 * Inflates or binds the banner ad layout and keeps typed references to its root LinearLayout and
 * the RelativeLayout inside it. bind() requires only the bannerAdRelativeLayout ID to be present
 * and otherwise throws NullPointerException naming that ID.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class BannerAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as the root; bind() passes rootView for both.
   */
  @NonNull
  public final LinearLayout addId;

  @NonNull
  public final RelativeLayout bannerAdRelativeLayout;

  private BannerAdLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addId,
      @NonNull RelativeLayout bannerAdRelativeLayout) {
    this.rootView = rootView;
    this.addId = addId;
    this.bannerAdRelativeLayout = bannerAdRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies layout params; attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.banner_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerAdRelativeLayout;
      RelativeLayout bannerAdRelativeLayout = rootView.findViewById(id);
      if (bannerAdRelativeLayout == null) {
        break missingId;
      }

      // The casts throw ClassCastException if the root is not a LinearLayout.
      return new BannerAdLayoutBinding((LinearLayout) rootView, (LinearLayout) rootView, bannerAdRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
