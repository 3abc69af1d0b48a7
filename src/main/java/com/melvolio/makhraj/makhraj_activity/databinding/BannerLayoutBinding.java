/*
 * Inflates or binds the banner layout, which holds two TextSwitcher views for body and footer
 * text, and keeps typed references to them and to the root LinearLayout. bind() looks up the body
 * switcher, then the footer switcher, and throws NullPointerException naming the first one it
 * cannot find.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextSwitcher bannerBodySwitch;

  @NonNull
  public final TextSwitcher bannerFooterSwitch;

  /**
   * Same object as the root; it has no ID lookup of its own.
   */
  @NonNull
  public final LinearLayout bannerLayout;

  private BannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextSwitcher bannerBodySwitch, @NonNull TextSwitcher bannerFooterSwitch,
      @NonNull LinearLayout bannerLayout) {
    this.rootView = rootView;
    this.bannerBodySwitch = bannerBodySwitch;
    this.bannerFooterSwitch = bannerFooterSwitch;
    this.bannerLayout = bannerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies layout params; with attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the exception names the missing view, for example
    // bannerFooterSwitch when only the body switcher exists.
    int id;
    missingId: {
      id = R.id.bannerBodySwitch;
      TextSwitcher bannerBodySwitch = rootView.findViewById(id);
      if (bannerBodySwitch == null) {
        break missingId;
      }

      id = R.id.bannerFooterSwitch;
      TextSwitcher bannerFooterSwitch = rootView.findViewById(id);
      if (bannerFooterSwitch == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout bannerLayout = (LinearLayout) rootView;

      return new BannerLayoutBinding((LinearLayout) rootView, bannerBodySwitch, bannerFooterSwitch,
          bannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
