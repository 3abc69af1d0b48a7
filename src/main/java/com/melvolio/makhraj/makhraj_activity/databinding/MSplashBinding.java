/*
 * Binds the m_splash layout, a RelativeLayout root with two TextViews, splash and splash3. bind
 * looks up the two TextViews by id and exposes the root a second time as startUpRelativelayout, so
 * getRoot() and that field return the same object. A missing TextView ends in a
 * NullPointerException naming its id.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView splash;

  @NonNull
  public final TextView splash3;

  @NonNull
  public final RelativeLayout startUpRelativelayout;

  private MSplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView splash,
      @NonNull TextView splash3, @NonNull RelativeLayout startUpRelativelayout) {
    this.rootView = rootView;
    this.splash = splash;
    this.splash3 = splash3;
    this.startUpRelativelayout = startUpRelativelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_splash, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.splash;
      TextView splash = rootView.findViewById(id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.splash3;
      TextView splash3 = rootView.findViewById(id);
      if (splash3 == null) {
        break missingId;
      }

      // The root layout itself is the startUpRelativelayout view.
      RelativeLayout startUpRelativelayout = (RelativeLayout) rootView;

      // Both RelativeLayout arguments are the same rootView; if it is not a RelativeLayout, the
      // cast above throws before this line is reached.
      return new MSplashBinding((RelativeLayout) rootView, splash, splash3, startUpRelativelayout);
    }
    // The root field uses no id of its own, so only splash or splash3 can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
