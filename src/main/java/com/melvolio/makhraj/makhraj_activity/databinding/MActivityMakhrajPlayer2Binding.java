/*
 * Binds the m_activity_makhraj_player_2 layout to typed, non-null view references so callers need
 * no lookups of their own. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves every required id beneath the root in a fixed order, wraps the app bar in its own
 * MAppBarBinding, and then either builds the holder or throws naming the first absent id. Fields
 * are set once by the private constructor, and bind is the only caller of that constructor, so no
 * holder exists with a view left out.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

/**
 * Implements ViewBinding so code written against that interface can take this holder. getRoot
 * narrows the return type to RelativeLayout.
 */
public final class MActivityMakhrajPlayer2Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the very view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested holder for the included app bar, so its children are reached as fields of appBar
   * rather than through a bare View.
   */
  @NonNull
  public final MAppBarBinding appBar;

  @NonNull
  public final ImageView backward;

  /**
   * Found by id beneath the root. The root is a RelativeLayout and a DrawerLayout is not one, so
   * this is always a descendant and never the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final GridView gridView2;

  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final LinearLayout linearLayoutLeft;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView popupTvTitleArabic;

  @NonNull
  public final TextView popupTvTitleBangla;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvIntroduction12;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvfirst;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * The constructor only stores references and does no lookups.
   */
  private MActivityMakhrajPlayer2Binding(@NonNull RelativeLayout rootView,
      @NonNull MAppBarBinding appBar, @NonNull ImageView backward,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView forward,
      @NonNull GridView gridView2, @NonNull LinearLayout leftDrawer,
      @NonNull LinearLayout linearLayoutLeft, @NonNull ImageView play,
      @NonNull TextView popupTvTitleArabic, @NonNull TextView popupTvTitleBangla,
      @NonNull RelativeLayout rel, @NonNull RelativeLayout rel1, @NonNull SeekBar seekBar1,
      @NonNull TextView tvFifth, @NonNull TextView tvFourth, @NonNull TextView tvIntroduction12,
      @NonNull TextView tvSecond, @NonNull TextView tvThird, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDuration, @NonNull TextView tvfirst) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backward = backward;
    this.drawerLayout = drawerLayout;
    this.forward = forward;
    this.gridView2 = gridView2;
    this.leftDrawer = leftDrawer;
    this.linearLayoutLeft = linearLayoutLeft;
    this.play = play;
    this.popupTvTitleArabic = popupTvTitleArabic;
    this.popupTvTitleBangla = popupTvTitleBangla;
    this.rel = rel;
    this.rel1 = rel1;
    this.seekBar1 = seekBar1;
    this.tvFifth = tvFifth;
    this.tvFourth = tvFourth;
    this.tvIntroduction12 = tvIntroduction12;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
    this.tvfirst = tvfirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object handed to bind, so attaching it puts on screen the tree that every
    // field points into.
    return rootView;
  }

  @NonNull
  public static MActivityMakhrajPlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout parameters for the inflated root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityMakhrajPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so that it still supplies layout parameters, but never lets the
    // inflater attach. Attaching is done by hand below, so bind always receives the inflated root
    // rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.m_activity_makhraj_player_2, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs every required lookup. A layout missing any of them fails here instead of yielding a
    // partly filled holder.
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose subtree holds all 21 required ids. The root must
   * itself be a RelativeLayout, or the cast in the final return throws ClassCastException, and it
   * does so only after every lookup has succeeded.
   */
  @NonNull
  public static MActivityMakhrajPlayer2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // id is declared outside this labelled block so it stays in scope after a break. Each step
    // writes it before searching, so on leaving the block it holds the failing id.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Built right after the app bar is found and before the remaining lookups, so the nested
      // holder wraps the same view this root contains.
      MAppBarBinding binding_appBar = MAppBarBinding.bind(appBar);

      id = R.id.backward;
      ImageView backward = rootView.findViewById(id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.gridView2;
      GridView gridView2 = rootView.findViewById(id);
      if (gridView2 == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      LinearLayout leftDrawer = rootView.findViewById(id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayoutLeft;
      LinearLayout linearLayoutLeft = rootView.findViewById(id);
      if (linearLayoutLeft == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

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

      id = R.id.rel;
      RelativeLayout rel = rootView.findViewById(id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = rootView.findViewById(id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = rootView.findViewById(id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.tvFifth;
      TextView tvFifth = rootView.findViewById(id);
      if (tvFifth == null) {
        break missingId;
      }

      id = R.id.tvFourth;
      TextView tvFourth = rootView.findViewById(id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tvIntroduction12;
      TextView tvIntroduction12 = rootView.findViewById(id);
      if (tvIntroduction12 == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = rootView.findViewById(id);
      if (tvThird == null) {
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

      id = R.id.tvfirst;
      TextView tvfirst = rootView.findViewById(id);
      if (tvfirst == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed. Because this returns, control can leave the
      // block only through a break.
      return new MActivityMakhrajPlayer2Binding((RelativeLayout) rootView, binding_appBar, backward,
          drawerLayout, forward, gridView2, leftDrawer, linearLayoutLeft, play, popupTvTitleArabic,
          popupTvTitleBangla, rel, rel1, seekBar1, tvFifth, tvFourth, tvIntroduction12, tvSecond,
          tvThird, tvTime, tvTimeDuration, tvfirst);
    }
    // Example: if R.id.tvThird alone is absent, the lookups through tvSecond succeed and id is
    // left as R.id.tvThird. The message then names it in package:type/entry form, ending in
    // id/tvThird.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so when several ids are missing, only the earliest of them is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
