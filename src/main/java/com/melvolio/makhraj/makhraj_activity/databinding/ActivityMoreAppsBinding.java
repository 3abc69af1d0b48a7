/*
 * Inflates or binds the more-apps screen layout and keeps typed references to its root
 * LinearLayout, its app bar binding and its RecyclerView. inflate() creates the view tree and
 * hands it to bind(), which looks up each required child by ID and either builds the binding or
 * throws, naming the first missing ID.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class ActivityMoreAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MAppBarChapterBinding appBar;

  @NonNull
  public final RecyclerView rvMoreApps;

  private ActivityMoreAppsBinding(@NonNull LinearLayout rootView, @NonNull MAppBarChapterBinding appBar,
      @NonNull RecyclerView rvMoreApps) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvMoreApps = rvMoreApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without attaching; the
    // view is then added by hand, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAppsBinding bind(@NonNull View rootView) {
    // Holds the ID checked last, so the exception after the block names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      MAppBarChapterBinding binding_appBar = MAppBarChapterBinding.bind(appBar);

      id = R.id.rvMoreApps;
      RecyclerView rvMoreApps = rootView.findViewById(id);
      if (rvMoreApps == null) {
        break missingId;
      }

      return new ActivityMoreAppsBinding((LinearLayout) rootView, binding_appBar, rvMoreApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
