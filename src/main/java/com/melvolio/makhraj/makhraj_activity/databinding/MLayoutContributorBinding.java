/*
 * Binds the m_layout_contributor layout: a RelativeLayout root holding an OK button, five
 * TextViews and a nested LinearLayout. inflate creates the view tree, and bind fills every field
 * by id lookup, so each field of a returned binding is non-null. If an id is missing, bind raises
 * NullPointerException naming that id.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MLayoutContributorBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, which returns it as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOK;

  @NonNull
  public final TextView contributorAddress;

  @NonNull
  public final TextView contributorMobile;

  @NonNull
  public final TextView contributorMobile2;

  @NonNull
  public final TextView contributorNameTV;

  @NonNull
  public final TextView contributorPlace;

  /**
   * Found under the id linear_layout; it is the only container among the bound child views.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private MLayoutContributorBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonOK,
      @NonNull TextView contributorAddress, @NonNull TextView contributorMobile,
      @NonNull TextView contributorMobile2, @NonNull TextView contributorNameTV,
      @NonNull TextView contributorPlace, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.contributorAddress = contributorAddress;
    this.contributorMobile = contributorMobile;
    this.contributorMobile2 = contributorMobile2;
    this.contributorNameTV = contributorNameTV;
    this.contributorPlace = contributorPlace;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MLayoutContributorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLayoutContributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attach is handled below. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.m_layout_contributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MLayoutContributorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the listed order. If both contributorMobile and contributorPlace are
      // missing, the break at contributorMobile leaves id on it, and only that id is reported.
      id = R.id.buttonOK;
      Button buttonOK = rootView.findViewById(id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.contributorAddress;
      TextView contributorAddress = rootView.findViewById(id);
      if (contributorAddress == null) {
        break missingId;
      }

      id = R.id.contributorMobile;
      TextView contributorMobile = rootView.findViewById(id);
      if (contributorMobile == null) {
        break missingId;
      }

      id = R.id.contributorMobile2;
      TextView contributorMobile2 = rootView.findViewById(id);
      if (contributorMobile2 == null) {
        break missingId;
      }

      id = R.id.contributorNameTV;
      TextView contributorNameTV = rootView.findViewById(id);
      if (contributorNameTV == null) {
        break missingId;
      }

      id = R.id.contributorPlace;
      TextView contributorPlace = rootView.findViewById(id);
      if (contributorPlace == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root of another type, even if that
      // root contains all seven ids.
      return new MLayoutContributorBinding((RelativeLayout) rootView, buttonOK, contributorAddress,
          contributorMobile, contributorMobile2, contributorNameTV, contributorPlace, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, for example a name ending in
    // id/buttonOK when the OK button is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
