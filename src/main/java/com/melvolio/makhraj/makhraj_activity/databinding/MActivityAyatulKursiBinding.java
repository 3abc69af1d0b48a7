/*
 * Binds the views of the m_activity_ayatul_kursi layout to typed final fields. inflate builds the
 * tree from that layout and passes its root to bind. bind looks up ten required children by id in
 * a fixed order and wraps the app bar in its own MAppBarChapterBinding. It builds the binding only
 * when all ten are found, and otherwise throws naming the first missing id. getRoot returns the
 * top LinearLayout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MActivityAyatulKursiBinding implements ViewBinding {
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
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTitle;

  private MActivityAyatulKursiBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull ImageView ivPlay, @NonNull LinearLayout player1,
      @NonNull SeekBar seekBar1, @NonNull AppCompatTextView tvSubtitle, @NonNull TextView tvTime,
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
  public static MActivityAyatulKursiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityAyatulKursiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; the parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.m_activity_ayatul_kursi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static MActivityAyatulKursiBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; when a break leaves the labeled block, it still
    // holds the missing one.
    int id;
    missingId: {
      View appBar;
      id = R.id.app_bar;
      appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The found app_bar view is bound through MAppBarChapterBinding.bind before backward and the
      // later views are looked up.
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
      AppCompatTextView tvSubtitle = rootView.findViewById(id);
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

      // Only reached after all ten lookups succeed; rootView is cast to LinearLayout here, so a
      // different root type throws a ClassCastException at this point.
      return new MActivityAyatulKursiBinding((LinearLayout) rootView, binding_appBar, backward,
          forward, ivPlay, player1, seekBar1, tvSubtitle, tvTime, tvTimeDuration, tvTitle);
    }
    // If tvTitle is the missing view, every earlier lookup has passed and id equals R.id.tvTitle;
    // the message carries its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
