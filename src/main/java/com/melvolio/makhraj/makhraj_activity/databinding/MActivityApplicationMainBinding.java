/*
 * Wraps the m_activity_application_main layout, whose root RelativeLayout is the only view it
 * exposes. The inflate overloads build the tree and pass its root to bind. bind does no child
 * lookups, so it cannot fail on a missing id.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MActivityApplicationMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityApplicationMain;

  private MActivityApplicationMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityApplicationMain) {
    this.rootView = rootView;
    this.activityApplicationMain = activityApplicationMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityApplicationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityApplicationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself; if attachment is asked for,
    // addView does it just after.
    View root = inflater.inflate(R.layout.m_activity_application_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityApplicationMainBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException with the message rootView; a non-null root of
    // another type fails the RelativeLayout cast below with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout activityApplicationMain = (RelativeLayout) rootView;

    return new MActivityApplicationMainBinding((RelativeLayout) rootView,
        activityApplicationMain);
  }
}
