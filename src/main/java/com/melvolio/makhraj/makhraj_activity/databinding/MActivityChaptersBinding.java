/*
 * Binds the views of the m_activity_chapters layout to typed final fields. inflate builds the tree
 * from that layout and passes its root to bind. bind looks up ten required children in a fixed
 * order, among them a GridView and the player controls, and wraps the app bar in
 * MAppBarChapterBinding. It builds the binding only when all ten are present, and otherwise throws
 * naming the first missing id.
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

public final class MActivityChaptersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  private MActivityChaptersBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull GridView gridView, @NonNull ImageView ivPlay,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout playerLayout,
      @NonNull SeekBar seekBar1, @NonNull TextView tvTime, @NonNull TextView tvTimeDuration) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.forward = forward;
    this.gridView = gridView;
    this.ivPlay = ivPlay;
    this.linearLayout = linearLayout;
    this.playerLayout = playerLayout;
    this.seekBar1 = seekBar1;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root rather than the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.m_activity_chapters, parent, false);
    // Attaches by hand; a null parent with attachToParent true makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityChaptersBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the first view that was not
    // found.
    int id;
    missingId: {
      View appBar;
      id = R.id.app_bar;
      appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The found app_bar view is wrapped through MAppBarChapterBinding.bind before the nine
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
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

      // Reached only when all ten lookups returned views; the LinearLayout cast of the root
      // happens here.
      return new MActivityChaptersBinding((LinearLayout) rootView, binding_appBar, backward,
          forward, gridView, ivPlay, linearLayout, playerLayout, seekBar1, tvTime, tvTimeDuration);
    }
    // For example, if gridView is absent, app_bar, backward and forward pass, the break leaves id
    // at R.id.gridView, and getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
