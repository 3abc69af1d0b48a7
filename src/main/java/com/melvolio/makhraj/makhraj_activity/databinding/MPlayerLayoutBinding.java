/*
 * Binds the m_player_layout layout, a RelativeLayout root with two ImageView children, icPlayPause
 * and ivStartStop. inflate creates the views and calls bind. bind finds both by id and throws,
 * naming the missing one, if either is absent; otherwise it returns a binding whose fields are
 * final.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icPlayPause;

  @NonNull
  public final ImageView ivStartStop;

  private MPlayerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icPlayPause, @NonNull ImageView ivStartStop) {
    this.rootView = rootView;
    this.icPlayPause = icPlayPause;
    this.ivStartStop = ivStartStop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, not the inflater; a null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.m_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MPlayerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.icPlayPause;
      ImageView icPlayPause = rootView.findViewById(id);
      if (icPlayPause == null) {
        break missingId;
      }

      id = R.id.ivStartStop;
      ImageView ivStartStop = rootView.findViewById(id);
      if (ivStartStop == null) {
        break missingId;
      }

      // Reached only when both ImageViews were found; rootView must be a RelativeLayout or the
      // cast throws.
      return new MPlayerLayoutBinding((RelativeLayout) rootView, icPlayPause, ivStartStop);
    }
    // If both views are missing, only icPlayPause is named, because the search stops at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
