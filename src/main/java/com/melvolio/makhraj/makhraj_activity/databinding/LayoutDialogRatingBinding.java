/*
 * Inflates or binds the rating dialog layout and keeps typed references to its root LinearLayout
 * and its eight child views: two image views, a RotationRatingBar and five BanglaTextView fields.
 * bind() checks the eight IDs one after another and stops at the first missing one, throwing
 * NullPointerException with that ID's resource name. The root is reused as layoutRating without a
 * lookup. Each field is final and non-null once bind() returns, so callers can use them without
 * checks.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;
import com.melvolio.makhraj.utils.BanglaTextView;
import com.willy.ratingbar.RotationRatingBar;

public final class LayoutDialogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRate;

  @NonNull
  public final AppCompatImageView ivRating;

  /**
   * Same object as the root; bind() passes rootView for both.
   */
  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final RotationRatingBar ratingBar;

  @NonNull
  public final BanglaTextView tvDetails;

  @NonNull
  public final BanglaTextView tvPreviouslyRated;

  @NonNull
  public final BanglaTextView tvRate;

  @NonNull
  public final BanglaTextView tvRatingAction;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Private; only bind() constructs instances, after every lookup has succeeded.
   */
  private LayoutDialogRatingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRate, @NonNull AppCompatImageView ivRating,
      @NonNull LinearLayout layoutRating, @NonNull RotationRatingBar ratingBar,
      @NonNull BanglaTextView tvDetails, @NonNull BanglaTextView tvPreviouslyRated,
      @NonNull BanglaTextView tvRate, @NonNull BanglaTextView tvRatingAction,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.ivRate = ivRate;
    this.ivRating = ivRating;
    this.layoutRating = layoutRating;
    this.ratingBar = ratingBar;
    this.tvDetails = tvDetails;
    this.tvPreviouslyRated = tvPreviouslyRated;
    this.tvRate = tvRate;
    this.tvRatingAction = tvRatingAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies layout params; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRatingBinding bind(@NonNull View rootView) {
    // Holds the ID being checked; the order is ivRate, ivRating, ratingBar, tvDetails,
    // tvPreviouslyRated, tvRate, tvRatingAction, tvTitle, so if ratingBar and tvTitle are both
    // missing, the message names ratingBar.
    int id;
    missingId: {
      id = R.id.ivRate;
      AppCompatImageView ivRate = rootView.findViewById(id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.ivRating;
      AppCompatImageView ivRating = rootView.findViewById(id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RotationRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      BanglaTextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvPreviouslyRated;
      BanglaTextView tvPreviouslyRated = rootView.findViewById(id);
      if (tvPreviouslyRated == null) {
        break missingId;
      }

      id = R.id.tvRate;
      BanglaTextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRatingAction;
      BanglaTextView tvRatingAction = rootView.findViewById(id);
      if (tvRatingAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and layoutRating; a root that is not a LinearLayout
      // throws ClassCastException.
      return new LayoutDialogRatingBinding((LinearLayout) rootView, ivRate, ivRating,
          (LinearLayout) rootView, ratingBar, tvDetails, tvPreviouslyRated, tvRate, tvRatingAction,
          tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into the
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
