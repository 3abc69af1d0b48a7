/*
 * Holds typed references to the views of the m_activity_pop_makhraj layout: backward, forward and
 * play icons, a seek bar, two time labels and two title texts, with no app bar. inflate always
 * ends in bind, which checks the eight views by ID in a fixed order and throws on the first
 * missing one. A returned instance therefore has every field non-null.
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

public final class MActivityPopMakhrajBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView popupTvTitleArabic;

  @NonNull
  public final TextView popupTvTitleBangla;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  private MActivityPopMakhrajBinding(@NonNull LinearLayout rootView, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull ImageView play,
      @NonNull TextView popupTvTitleArabic, @NonNull TextView popupTvTitleBangla,
      @NonNull SeekBar seekBar1, @NonNull TextView tvTime, @NonNull TextView tvTimeDuration) {
    this.rootView = rootView;
    this.backward = backward;
    this.forward = forward;
    this.play = play;
    this.popupTvTitleArabic = popupTvTitleArabic;
    this.popupTvTitleBangla = popupTvTitleBangla;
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
  public static MActivityPopMakhrajBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied, and the root is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityPopMakhrajBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only informs layout params here; the addView below does the attaching,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.m_activity_pop_makhraj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityPopMakhrajBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned right before each lookup, a break leaves it naming the view that
    // could not be found.
    missingId: {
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

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // The IDs popup_tv_title_arabic and popup_tv_title_bangla map onto the camelCase fields
      // popupTvTitleArabic and popupTvTitleBangla.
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

      // Unlike the other views, the root is only cast and not looked up, so a non-LinearLayout
      // root raises ClassCastException rather than the missing-view message.
      return new MActivityPopMakhrajBinding((LinearLayout) rootView, backward, forward, play,
          popupTvTitleArabic, popupTvTitleBangla, seekBar1, tvTime, tvTimeDuration);
    }
    // getResourceName gives a readable name, so a missing play view yields a message ending in
    // id/play rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
