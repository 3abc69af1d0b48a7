/*
 * Holds typed references to the views of the m_activity_oyazib_ghunna layout: a nested chapter app
 * bar, a player row with backward, forward and play icons, a seek bar, two time labels, and title,
 * subtitle and instruction texts. inflate always ends in bind, which resolves each view by ID once
 * in a fixed order and throws on the first one missing. A returned instance therefore has all
 * thirteen view fields and the root non-null for as long as it is kept.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MActivityOyazibGhunnaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MAppBarChapterBinding appBar;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout player1;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvInstruction2;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fields are final and assigned only here, so a binding can't be repointed at other views; a
   * fresh layout needs a new inflate or bind call.
   */
  private MActivityOyazibGhunnaBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull ImageView ivPlay, @NonNull LinearLayout player1,
      @NonNull SeekBar seekBar1, @NonNull TextView tvInstruction, @NonNull TextView tvInstruction2,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitle2, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.forward = forward;
    this.ivPlay = ivPlay;
    this.player1 = player1;
    this.seekBar1 = seekBar1;
    this.tvInstruction = tvInstruction;
    this.tvInstruction2 = tvInstruction2;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityOyazibGhunnaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params are applied and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityOyazibGhunnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachment happens in the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.m_activity_oyazib_ghunna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityOyazibGhunnaBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, the break skips the constructor call and lands on the throw
    // below, with id still set to that view's ID.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The app-bar view becomes the root passed to MAppBarChapterBinding.bind, which runs before
      // any player lookup, so its failure would come before any later missing view is reported.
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

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.player1;
      LinearLayout player1 = rootView.findViewById(id);
      if (player1 == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = rootView.findViewById(id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tvInstruction2;
      TextView tvInstruction2 = rootView.findViewById(id);
      if (tvInstruction2 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      TextView tvSubtitle2 = rootView.findViewById(id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      // Resource IDs keep the layout's snake_case names while fields use camelCase, so tv_time
      // fills tvTime and tv_time_duration fills tvTimeDuration.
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException instead of the missing-view error.
      return new MActivityOyazibGhunnaBinding((LinearLayout) rootView, binding_appBar, backward,
          forward, ivPlay, player1, seekBar1, tvInstruction, tvInstruction2, tvSubtitle,
          tvSubtitle2, tvTime, tvTimeDuration, tvTitle);
    }
    // With tvSubtitle2 absent, for example, id holds R.id.tvSubtitle2 and the message ends in
    // id/tvSubtitle2; the views checked before it were found, and those after it were never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
