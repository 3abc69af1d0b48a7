/*
 * Binds the m_activity_jojom layout: a LinearLayout root with an included app bar wrapped in its
 * own binding, plus a GridView, three ImageViews, two inner LinearLayouts, a SeekBar and three
 * TextViews. inflate creates the layout and passes its root to bind. bind looks up eleven ids in a
 * fixed order and builds this object only when all of them are found, so each field is non-null.
 * The first missing id is reported through a NullPointerException.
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

public final class MActivityJojomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.app_bar is the same id that the horkot and horof bindings look up, but here the view is
   * wrapped in MAppBarChapterBinding.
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
  public final LinearLayout meLinearLayout;

  /**
   * Field names come from ids with the underscores removed and the words camel-cased:
   * player_layout gives playerLayout, and tv_time_duration gives tvTimeDuration.
   */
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
   * Private, so only bind creates instances. The argument order must match the call in bind,
   * because views of the same type, such as the three TextViews, can be swapped without a compile
   * error.
   */
  private MActivityJojomBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull GridView gridView, @NonNull ImageView ivPlay,
      @NonNull LinearLayout meLinearLayout, @NonNull LinearLayout playerLayout,
      @NonNull SeekBar seekBar1, @NonNull TextView textView2, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDuration) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.forward = forward;
    this.gridView = gridView;
    this.ivPlay = ivPlay;
    this.meLinearLayout = meLinearLayout;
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
  public static MActivityJojomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityJojomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params; the view is added below
    // only when asked.
    View root = inflater.inflate(R.layout.m_activity_jojom, parent, false);
    // Parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityJojomBinding bind(@NonNull View rootView) {
    // Assigned before each findViewById, so after a break it holds the id whose lookup failed.
    int id;
    missingId: {
      // The app bar is wrapped as soon as it is found. An exception from the nested bind stops all
      // the lookups that follow.
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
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

      id = R.id.meLinearLayout;
      LinearLayout meLinearLayout = rootView.findViewById(id);
      if (meLinearLayout == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other type fails here with a
      // ClassCastException.
      return new MActivityJojomBinding((LinearLayout) rootView, binding_appBar, backward, forward,
          gridView, ivPlay, meLinearLayout, playerLayout, seekBar1, textView2, tvTime, tvTimeDuration);
    }
    // getResourceName turns the failed numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
