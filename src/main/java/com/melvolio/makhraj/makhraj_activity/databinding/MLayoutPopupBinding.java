/*
 * Binds the m_layout_popup layout: a RelativeLayout root with two ImageViews, a LinearLayout and
 * one TouchHighlightImageButton. inflate creates the tree, and bind looks up the four ids in
 * order. bind returns a binding only when all four are found; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;
import com.melvolio.makhraj.makhraj_activity.TouchHighlightImageButton;

public final class MLayoutPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expandedImage1;

  @NonNull
  public final ImageView expandedImage2;

  @NonNull
  public final LinearLayout linearExpandedImage;

  /**
   * Typed as TouchHighlightImageButton from the app package, so the view with id thumb_button_1
   * must be of that type for the assignment cast in bind to succeed.
   */
  @NonNull
  public final TouchHighlightImageButton thumbButton1;

  private MLayoutPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expandedImage1, @NonNull ImageView expandedImage2,
      @NonNull LinearLayout linearExpandedImage, @NonNull TouchHighlightImageButton thumbButton1) {
    this.rootView = rootView;
    this.expandedImage1 = expandedImage1;
    this.expandedImage2 = expandedImage2;
    this.linearExpandedImage = linearExpandedImage;
    this.thumbButton1 = thumbButton1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MLayoutPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLayoutPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.m_layout_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MLayoutPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.expanded_image1;
      ImageView expandedImage1 = rootView.findViewById(id);
      if (expandedImage1 == null) {
        break missingId;
      }

      id = R.id.expanded_image2;
      ImageView expandedImage2 = rootView.findViewById(id);
      if (expandedImage2 == null) {
        // Example: if expanded_image1 is found but expanded_image2 is not, id holds
        // R.id.expanded_image2 at this break. linear_expanded_image and thumb_button_1 are then
        // never searched.
        break missingId;
      }

      id = R.id.linear_expanded_image;
      LinearLayout linearExpandedImage = rootView.findViewById(id);
      if (linearExpandedImage == null) {
        break missingId;
      }

      id = R.id.thumb_button_1;
      TouchHighlightImageButton thumbButton1 = rootView.findViewById(id);
      if (thumbButton1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new MLayoutPopupBinding((RelativeLayout) rootView, expandedImage1, expandedImage2,
          linearExpandedImage, thumbButton1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
