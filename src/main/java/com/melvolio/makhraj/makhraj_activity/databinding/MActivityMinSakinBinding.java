/*
 * Binds the m_activity_min_sakin layout, whose root is a LinearLayout, to 14 typed, non-null view
 * references. Both inflate overloads produce the tree and defer to bind. bind looks up each id
 * beneath the root in a fixed order, wraps the app bar in MAppBarChapterBinding, and then builds
 * the holder or throws for the first absent id. Fields are assigned once by the private
 * constructor, and only bind creates instances.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

/**
 * getRoot returns LinearLayout, matching the cast bind applies to the root.
 */
public final class MActivityMinSakinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included app bar as an MAppBarChapterBinding, not the MAppBarBinding used by the
   * player screens, so its fields are those of the chapter app bar.
   */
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
  public final ScrollView scrollView;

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
   * Private; bind is its only caller and has null-checked every argument beforehand.
   */
  private MActivityMinSakinBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull ImageView ivPlay, @NonNull LinearLayout player1,
      @NonNull ScrollView scrollView, @NonNull SeekBar seekBar1, @NonNull TextView tvInstruction,
      @NonNull TextView tvInstruction2, @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitle2,
      @NonNull TextView tvTime, @NonNull TextView tvTimeDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.forward = forward;
    this.ivPlay = ivPlay;
    this.player1 = player1;
    this.scrollView = scrollView;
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
    // The exact view given to bind, so attaching it shows the same tree these fields reference.
    return rootView;
  }

  @NonNull
  public static MActivityMinSakinBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityMinSakinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind expects
    // rather than parent, while parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.m_activity_min_sakin, parent, false);
    // If attachToParent is true, parent must not be null, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws for the first missing required view instead of returning an incomplete holder.
    return bind(root);
  }

  /**
   * Takes any inflated view whose subtree has all 14 ids. The root must be a LinearLayout, or the
   * cast in the final return throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static MActivityMinSakinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Declaring id outside the labelled block keeps its last value visible after a break, and that
    // value is the id that failed.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The nested holder is created immediately from the found view, before any later lookup is
      // tried.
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

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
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

      // Runs only when all 14 lookups succeeded; leaving the block any other way means a break,
      // and so a missing view.
      return new MActivityMinSakinBinding((LinearLayout) rootView, binding_appBar, backward,
          forward, ivPlay, player1, scrollView, seekBar1, tvInstruction, tvInstruction2,
          tvSubtitle, tvSubtitle2, tvTime, tvTimeDuration, tvTitle);
    }
    // Example: if R.id.scrollView is absent, the five lookups before it pass, id is left as
    // R.id.scrollView, and the message ends with id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the earliest missing id in lookup order is named, even if others are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
