/*
 * Gives the m_activity_makhraj_player layout a holder of non-null, typed view references. Both
 * inflate overloads build the tree and pass it to bind. bind finds each of 15 required ids beneath
 * the root in a fixed order, wraps the app bar in MAppBarBinding, and then either constructs the
 * holder or throws for the first absent id. The fields are fixed by the private constructor and
 * never change.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

/**
 * getRoot returns RelativeLayout rather than View, so callers that need the root's own type can
 * skip a cast.
 */
public final class MActivityMakhrajPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MAppBarBinding appBar;

  @NonNull
  public final ImageView backward;

  /**
   * This can never be the root: the root is cast to RelativeLayout, which a DrawerLayout is not,
   * so the match is found among the descendants.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final TextView okkhor;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView popupTvTitleArabic;

  @NonNull
  public final TextView popupTvTitleBangla;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  /**
   * Only bind calls this, after every argument has passed its null check. The constructor stores
   * each reference and nothing else.
   */
  private MActivityMakhrajPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull MAppBarBinding appBar, @NonNull ImageView backward,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView forward, @NonNull GridView gridView,
      @NonNull LinearLayout leftDrawer, @NonNull TextView okkhor, @NonNull ImageView play,
      @NonNull TextView popupTvTitleArabic, @NonNull TextView popupTvTitleBangla,
      @NonNull RelativeLayout rel, @NonNull RelativeLayout rel1, @NonNull SeekBar seekBar1,
      @NonNull TextView tvTime, @NonNull TextView tvTimeDuration) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.drawerLayout = drawerLayout;
    this.forward = forward;
    this.gridView = gridView;
    this.leftDrawer = leftDrawer;
    this.okkhor = okkhor;
    this.play = play;
    this.popupTvTitleArabic = popupTvTitleArabic;
    this.popupTvTitleBangla = popupTvTitleBangla;
    this.rel = rel;
    this.rel1 = rel1;
    this.seekBar1 = seekBar1;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object bind received, so it is the parent of every view held in the fields.
    return rootView;
  }

  @NonNull
  public static MActivityMakhrajPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityMakhrajPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs, while parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.m_activity_makhraj_player, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes this throw, so inflate never returns a holder with a gap.
    return bind(root);
  }

  /**
   * Works on any inflated tree holding the 15 ids. A root that is not a RelativeLayout passes
   * every lookup, then fails the cast in the final return.
   */
  @NonNull
  public static MActivityMakhrajPlayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // The label lets each failed lookup jump past the return straight to the error path. id,
    // declared before the label, survives that jump.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is made as soon as its view exists, ahead of the later checks.
      MAppBarBinding binding_appBar = MAppBarBinding.bind(appBar);

      id = R.id.backward;
      ImageView backward = rootView.findViewById(id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      LinearLayout leftDrawer = rootView.findViewById(id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.okkhor;
      TextView okkhor = rootView.findViewById(id);
      if (okkhor == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.popup_tv_title_arabic;
      TextView popupTvTitleArabic = rootView.findViewById(id);
      if (popupTvTitleArabic == null) {
        break missingId;
      }

      id = R.id.popup_tv_title_bangla;
      TextView popupTvTitleBangla = rootView.findViewById(id);
      if (popupTvTitleBangla == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = rootView.findViewById(id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = rootView.findViewById(id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = rootView.findViewById(id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_duration;
      TextView tvTimeDuration = rootView.findViewById(id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      // Only reached when none of the 15 lookups broke out. The constructor's argument order must
      // match its parameter list.
      return new MActivityMakhrajPlayerBinding((RelativeLayout) rootView, binding_appBar, backward,
          drawerLayout, forward, gridView, leftDrawer, okkhor, play, popupTvTitleArabic,
          popupTvTitleBangla, rel, rel1, seekBar1, tvTime, tvTimeDuration);
    }
    // Example: with R.id.okkhor missing, the six lookups before it pass, id holds R.id.okkhor, and
    // getResourceName turns it into a name ending in id/okkhor.
    String missingId = rootView.getResources().getResourceName(id);
    // When more than one id is absent, the report names only the first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
