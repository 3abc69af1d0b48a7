/*
 * Binds the views of the m_activity_allah_uccharan layout to typed final fields, so callers reach
 * them without doing their own lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind finds eleven required children by id in a fixed order and
 * builds the binding only when every one is present. The app bar child is wrapped in its own
 * MAppBarChapterBinding, and getRoot returns the LinearLayout at the top of the tree.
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

public final class MActivityAllahUccharanBinding implements ViewBinding {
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
  public final TextView textView2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  private MActivityAllahUccharanBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull GridView gridView, @NonNull ImageView ivPlay,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout playerLayout,
      @NonNull SeekBar seekBar1, @NonNull TextView textView2, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDuration) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.forward = forward;
    this.gridView = gridView;
    this.ivPlay = ivPlay;
    this.linearLayout = linearLayout;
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
  public static MActivityAllahUccharanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityAllahUccharanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which bind
    // needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.m_activity_allah_uccharan, parent, false);
    // Attaching happens by hand after inflation; with attachToParent true and a null parent, this
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityAllahUccharanBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the labeled block it still holds the id of
    // the first view that was not found.
    int id;
    missingId: {
      View appBar;
      id = R.id.app_bar;
      appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The found app_bar view goes to MAppBarChapterBinding.bind before any of the remaining
      // lookups run.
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

      id = R.id.linearLayout_;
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

      // Reached only when all eleven lookups returned views; the cast of rootView to LinearLayout
      // happens here.
      return new MActivityAllahUccharanBinding((LinearLayout) rootView, binding_appBar, backward,
          forward, gridView, ivPlay, linearLayout, playerLayout, seekBar1, textView2, tvTime,
          tvTimeDuration);
    }
    // For example, if R.id.seekBar1 is absent, the seven earlier lookups pass and id is left at
    // R.id.seekBar1; getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
