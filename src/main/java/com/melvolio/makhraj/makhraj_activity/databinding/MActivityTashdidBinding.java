/*
 * Holds typed references to the root and eleven children of the m_activity_tashdid layout,
 * including a GridView and two LinearLayout containers. Callers either inflate the layout, which
 * ends in bind, or pass an existing tree straight to bind. bind resolves the children by ID one
 * after another, turns app_bar into an MAppBarChapterBinding, and constructs the object only after
 * the last lookup succeeds. Any absent child stops it with a NullPointerException carrying that
 * child's resource name.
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

public final class MActivityTashdidBinding implements ViewBinding {
  /**
   * The constructor receives the root cast to LinearLayout, so the layout's top element must be a
   * LinearLayout for bind to succeed.
   */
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

  /**
   * Bound from R.id.linbtn, named exactly as the ID since it has no underscores; playerLayout
   * below comes from player_layout.
   */
  @NonNull
  public final LinearLayout linbtn;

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

  private MActivityTashdidBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull ImageView backward,
      @NonNull ImageView forward, @NonNull GridView gridView, @NonNull ImageView ivPlay,
      @NonNull LinearLayout linbtn, @NonNull LinearLayout playerLayout, @NonNull SeekBar seekBar1,
      @NonNull TextView textView2, @NonNull TextView tvTime, @NonNull TextView tvTimeDuration) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.forward = forward;
    this.gridView = gridView;
    this.ivPlay = ivPlay;
    this.linbtn = linbtn;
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
  public static MActivityTashdidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no container supplies layout params and the result is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater with attachToRoot false, which only shapes the root's layout
   * params; attachToParent then adds the root with addView, and that call needs parent to be
   * non-null.
   */
  @NonNull
  public static MActivityTashdidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_activity_tashdid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityTashdidBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Each step overwrites id before calling findViewById, so at the break id holds the first ID
      // that came back null; if gridView is absent, the later lookups never run and the message
      // reports gridView.
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Binding the app bar here means a toolbar without toolbar_title fails inside
      // MAppBarChapterBinding.bind, before any later ID is checked.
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

      id = R.id.linbtn;
      LinearLayout linbtn = rootView.findViewById(id);
      if (linbtn == null) {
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

      // Arguments follow the constructor's order; swapping two of the same type, such as backward
      // and forward, would still compile but bind the wrong views.
      return new MActivityTashdidBinding((LinearLayout) rootView, binding_appBar, backward,
          forward, gridView, ivPlay, linbtn, playerLayout, seekBar1, textView2, tvTime,
          tvTimeDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
