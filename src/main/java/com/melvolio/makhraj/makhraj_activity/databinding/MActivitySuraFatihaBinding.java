/*
 * Wraps the m_activity_sura_fatiha layout in an object holding typed, final references to its root
 * and ten child views. Both inflate overloads funnel into bind. bind looks each child up by ID in
 * a fixed order, wraps the app_bar child in its own MAppBarChapterBinding, and builds the instance
 * only once every lookup has succeeded. The first absent child raises a NullPointerException
 * naming it.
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

public final class MActivitySuraFatihaBinding implements ViewBinding {
  /**
   * Layout root; bind casts the given view to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the app_bar view, giving typed access to that toolbar's own children.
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
  public final SeekBar seekBar1;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Looked up by R.id.tv_time; field names are the camel-cased IDs, as tv_time_duration becomes
   * tvTimeDuration.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTitle;

  private MActivitySuraFatihaBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull ImageView ivPlay, @NonNull LinearLayout player1,
      @NonNull SeekBar seekBar1, @NonNull TextView tvSubtitle, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.forward = forward;
    this.ivPlay = ivPlay;
    this.player1 = player1;
    this.seekBar1 = seekBar1;
    this.tvSubtitle = tvSubtitle;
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
  public static MActivitySuraFatihaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so parent only supplies layout params and attaching is left to
   * the explicit addView; a true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static MActivitySuraFatihaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_activity_sura_fatiha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivitySuraFatihaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing ID; with
      // forward absent, id equals R.id.forward and the message names that resource.
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // This nested bind throws its own exception, naming toolbar_title, if the app bar lacks that
      // child, so that check happens before backward and the rest are tried.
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

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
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

      // Only reached when all ten lookups found a view.
      return new MActivitySuraFatihaBinding((LinearLayout) rootView, binding_appBar, backward,
          forward, ivPlay, player1, seekBar1, tvSubtitle, tvTime, tvTimeDuration, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
