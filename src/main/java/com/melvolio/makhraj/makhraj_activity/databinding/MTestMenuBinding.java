/*
 * Binds the m_test_menu layout, a RelativeLayout root holding the hijriDate views, a LinearLayout
 * called rel and a RecyclerView. bind checks five ids in order and reuses the root itself as
 * leftDrawer. The first null lookup stops the sequence and is reported by resource name; otherwise
 * the binding holds all six views in final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MTestMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hijriDateIcon;

  @NonNull
  public final ConstraintLayout hijriDateLayout;

  @NonNull
  public final LinearLayout hijriDateText;

  @NonNull
  public final RelativeLayout leftDrawer;

  @NonNull
  public final LinearLayout rel;

  @NonNull
  public final RecyclerView sideBarRecyclerView;

  private MTestMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hijriDateIcon,
      @NonNull ConstraintLayout hijriDateLayout, @NonNull LinearLayout hijriDateText,
      @NonNull RelativeLayout leftDrawer, @NonNull LinearLayout rel,
      @NonNull RecyclerView sideBarRecyclerView) {
    this.rootView = rootView;
    this.hijriDateIcon = hijriDateIcon;
    this.hijriDateLayout = hijriDateLayout;
    this.hijriDateText = hijriDateText;
    this.leftDrawer = leftDrawer;
    this.rel = rel;
    this.sideBarRecyclerView = sideBarRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MTestMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root returns detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MTestMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through the addView below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.m_test_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MTestMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.hijriDateIcon;
      ImageView hijriDateIcon = rootView.findViewById(id);
      if (hijriDateIcon == null) {
        break missingId;
      }

      id = R.id.hijriDateLayout;
      ConstraintLayout hijriDateLayout = rootView.findViewById(id);
      if (hijriDateLayout == null) {
        break missingId;
      }

      id = R.id.hijriDateText;
      LinearLayout hijriDateText = rootView.findViewById(id);
      if (hijriDateText == null) {
        break missingId;
      }

      // The root layout itself is the leftDrawer view.
      RelativeLayout leftDrawer = (RelativeLayout) rootView;

      // id still holds R.id.hijriDateText through the leftDrawer cast, which sets no id. A failed
      // cast there throws ClassCastException directly instead of taking the missing-id path.
      id = R.id.rel;
      LinearLayout rel = rootView.findViewById(id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.sideBarRecyclerView;
      RecyclerView sideBarRecyclerView = rootView.findViewById(id);
      if (sideBarRecyclerView == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as leftDrawer, so both refer to one object.
      return new MTestMenuBinding((RelativeLayout) rootView, hijriDateIcon, hijriDateLayout,
          hijriDateText, leftDrawer, rel, sideBarRecyclerView);
    }
    // Example: if only sideBarRecyclerView is absent, the four earlier lookups and the cast
    // succeed, id is R.id.sideBarRecyclerView, and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
