/*
 * Collects the views of the m_activity_main layout into final fields. These are an app bar bound
 * through MAppBarBinding, player controls, a seek bar, a grid and two title text views. inflate
 * creates the view tree from the layout and forwards its root to bind. bind searches that tree for
 * each id in a fixed order and, once all eleven views are found, calls the private constructor. If
 * a lookup finds nothing, bind throws a NullPointerException with the missing id's resource name
 * rather than returning.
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

public final class MActivityMainBinding implements ViewBinding {
  /**
   * Outer LinearLayout passed to bind, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * App bar held as an MAppBarBinding created in bind from the app_bar view.
   */
  @NonNull
  public final MAppBarBinding appBar;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTitleArabic;

  @NonNull
  public final TextView tvTitleBangla;

  /**
   * Private; bind is the only caller, and it has already null-checked every argument.
   */
  private MActivityMainBinding(@NonNull LinearLayout rootView, @NonNull MAppBarBinding appBar,
      @NonNull ImageView backward, @NonNull ImageView forward, @NonNull GridView gridView,
      @NonNull ImageView play, @NonNull LinearLayout playerLayout, @NonNull SeekBar seekBar1,
      @NonNull TextView tvTime, @NonNull TextView tvTimeDuration, @NonNull TextView tvTitleArabic,
      @NonNull TextView tvTitleBangla) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.forward = forward;
    this.gridView = gridView;
    this.play = play;
    this.playerLayout = playerLayout;
    this.seekBar1 = seekBar1;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTitleArabic = tvTitleArabic;
    this.tvTitleBangla = tvTitleBangla;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent without
    // adding it; the add happens below.
    View root = inflater.inflate(R.layout.m_activity_main, parent, false);
    // With attachToParent true, parent has to be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks fixes which id is reported. For example, if both play and
    // tv_title_bangla are absent, play is checked first and its id ends up in the exception.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is wrapped as soon as it is found, before the other lookups.
      MAppBarBinding binding_appBar = MAppBarBinding.bind(appBar);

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

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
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

      id = R.id.tv_title_arabic;
      TextView tvTitleArabic = rootView.findViewById(id);
      if (tvTitleArabic == null) {
        break missingId;
      }

      id = R.id.tv_title_bangla;
      TextView tvTitleBangla = rootView.findViewById(id);
      if (tvTitleBangla == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException instead of
      // returning a binding.
      return new MActivityMainBinding((LinearLayout) rootView, binding_appBar, backward, forward,
          gridView, play, playerLayout, seekBar1, tvTime, tvTimeDuration, tvTitleArabic,
          tvTitleBangla);
    }
    // getResourceName gives the id's full resource name, not its number, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here keeps bind from ever returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
