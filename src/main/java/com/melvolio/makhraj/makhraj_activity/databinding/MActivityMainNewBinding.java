/*
 * Binds the views of the m_activity_main_new layout to final fields: an app bar, a DrawerLayout,
 * and CardView and LinearLayout entries named part2 to part111. Instances come from inflate, which
 * builds the tree and calls bind, or from bind on an existing tree. bind checks ten ids in a fixed
 * order and builds the binding only when all are present. The first missing id ends the search
 * with a NullPointerException that names it.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MActivityMainNewBinding implements ViewBinding {
  /**
   * Outer LinearLayout given to bind; getRoot returns it, and the DrawerLayout is found as one of
   * its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding made from the app_bar view by MAppBarChapterBinding.bind.
   */
  @NonNull
  public final MAppBarChapterBinding appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout part11;

  @NonNull
  public final CardView part111;

  @NonNull
  public final CardView part2;

  @NonNull
  public final LinearLayout part22;

  @NonNull
  public final CardView part3;

  @NonNull
  public final LinearLayout part33;

  @NonNull
  public final CardView part4;

  @NonNull
  public final LinearLayout part44;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private MActivityMainNewBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout part11, @NonNull CardView part111, @NonNull CardView part2,
      @NonNull LinearLayout part22, @NonNull CardView part3, @NonNull LinearLayout part33,
      @NonNull CardView part4, @NonNull LinearLayout part44) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.part11 = part11;
    this.part111 = part111;
    this.part2 = part2;
    this.part22 = part22;
    this.part3 = part3;
    this.part33 = part33;
    this.part4 = part4;
    this.part44 = part44;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams, because attachToRoot is false; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.m_activity_main_new, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityMainNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so the failing one is kept on break. If both part3 and
    // part44 are missing, part3 is checked first and is the id reported.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Wraps the app bar before the rest of the lookups run.
      MAppBarChapterBinding binding_appBar = MAppBarChapterBinding.bind(appBar);

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.part11;
      LinearLayout part11 = rootView.findViewById(id);
      if (part11 == null) {
        break missingId;
      }

      id = R.id.part111;
      CardView part111 = rootView.findViewById(id);
      if (part111 == null) {
        break missingId;
      }

      id = R.id.part2;
      CardView part2 = rootView.findViewById(id);
      if (part2 == null) {
        break missingId;
      }

      id = R.id.part22;
      LinearLayout part22 = rootView.findViewById(id);
      if (part22 == null) {
        break missingId;
      }

      id = R.id.part3;
      CardView part3 = rootView.findViewById(id);
      if (part3 == null) {
        break missingId;
      }

      id = R.id.part33;
      LinearLayout part33 = rootView.findViewById(id);
      if (part33 == null) {
        break missingId;
      }

      id = R.id.part4;
      CardView part4 = rootView.findViewById(id);
      if (part4 == null) {
        break missingId;
      }

      id = R.id.part44;
      LinearLayout part44 = rootView.findViewById(id);
      if (part44 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type makes the cast throw ClassCastException.
      return new MActivityMainNewBinding((LinearLayout) rootView, binding_appBar, drawerLayout,
          part11, part111, part2, part22, part3, part33, part4, part44);
    }
    // Translates the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
