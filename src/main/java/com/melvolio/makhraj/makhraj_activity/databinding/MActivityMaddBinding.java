/*
 * Binds the views of the m_activity_madd layout to final fields: the app bar, playback controls,
 * seek bar, grid and text views. The only entry points are inflate, which creates the tree from
 * the layout, and bind, which accepts an existing tree. Both end in bind, which resolves each id
 * in turn and builds the instance only once every lookup has found its view. A single absent view
 * aborts with a NullPointerException naming its resource, so no partly filled binding is ever
 * returned.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MActivityMaddBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the app bar view through MAppBarChapterBinding.bind instead of holding the raw view.
   */
  @NonNull
  public final MAppBarChapterBinding appBar;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout myLinearLayout;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  /**
   * Only reachable from bind, which guarantees that no argument is null.
   */
  private MActivityMaddBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull GridView gridView, @NonNull ImageView ivPlay,
      @NonNull LinearLayout myLinearLayout, @NonNull LinearLayout playerLayout,
      @NonNull SeekBar seekBar1, @NonNull TextView textView2, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDuration) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.forward = forward;
    this.gridView = gridView;
    this.ivPlay = ivPlay;
    this.myLinearLayout = myLinearLayout;
    this.playerLayout = playerLayout;
    this.seekBar1 = seekBar1;
    this.textView2 = textView2;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityMaddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent, so no LayoutParams come from a parent for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityMaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies LayoutParams, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.m_activity_madd, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityMaddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id in place. If gridView
    // and seekBar1 are both missing, gridView is checked first and its id is the one reported.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Turns the app bar view into its own binding right after the null check, ahead of the
      // remaining lookups.
      MAppBarChapterBinding binding_appBar = MAppBarChapterBinding.bind(appBar);

      id = R.id.backward;
      ImageView backward = rootView.findViewById(id);
      if (backward == null) {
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

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.myLinearLayout;
      LinearLayout myLinearLayout = rootView.findViewById(id);
      if (myLinearLayout == null) {
        break missingId;
      }

      id = R.id.player_layout;
      LinearLayout playerLayout = rootView.findViewById(id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = rootView.findViewById(id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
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

      // rootView must be a LinearLayout, or the cast throws ClassCastException before any binding
      // is made.
      return new MActivityMaddBinding((LinearLayout) rootView, binding_appBar, backward, forward,
          gridView, ivPlay, myLinearLayout, playerLayout, seekBar1, textView2, tvTime,
          tvTimeDuration);
    }
    // Converts the id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns null, matching its @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
