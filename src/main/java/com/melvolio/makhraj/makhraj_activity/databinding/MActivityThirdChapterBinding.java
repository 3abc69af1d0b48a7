/*
 * Binds the m_activity_third_chapter layout to one object exposing its LinearLayout root, the
 * chapter app bar as a nested binding, five Buttons and two CardViews. inflate builds the tree and
 * hands it to bind. bind checks the eight children by ID in declaration order and only then calls
 * the constructor. The first lookup that returns null ends in a NullPointerException naming that
 * ID's resource.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MActivityThirdChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MAppBarChapterBinding appBar;

  @NonNull
  public final Button btnForAllahUccharan;

  @NonNull
  public final Button btnForRoUccharan;

  @NonNull
  public final Button btnMadd;

  @NonNull
  public final Button btnMimSakin;

  @NonNull
  public final Button btnNunSakin;

  @NonNull
  public final CardView cardView;

  /**
   * Field for R.id.card_viewMadd; the underscore is dropped and the next letter capitalised,
   * leaving the rest of the ID as is.
   */
  @NonNull
  public final CardView cardViewMadd;

  private MActivityThirdChapterBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull Button btnForAllahUccharan,
      @NonNull Button btnForRoUccharan, @NonNull Button btnMadd, @NonNull Button btnMimSakin,
      @NonNull Button btnNunSakin, @NonNull CardView cardView, @NonNull CardView cardViewMadd) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnForAllahUccharan = btnForAllahUccharan;
    this.btnForRoUccharan = btnForRoUccharan;
    this.btnMadd = btnMadd;
    this.btnMimSakin = btnMimSakin;
    this.btnNunSakin = btnNunSakin;
    this.cardView = cardView;
    this.cardViewMadd = cardViewMadd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the root is returned detached.
   */
  @NonNull
  public static MActivityThirdChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, since the inflater itself is never
   * told to attach.
   */
  @NonNull
  public static MActivityThirdChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_activity_third_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityThirdChapterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The lookups run in field order and id always holds the ID of the current step, so the
      // exception after a break names the first absent view; with btnMadd missing but cardView
      // present, the message reports btnMadd.
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The app_bar view must itself be a Toolbar holding a toolbar_title child, because
      // MAppBarChapterBinding.bind casts it and looks that child up.
      MAppBarChapterBinding binding_appBar = MAppBarChapterBinding.bind(appBar);

      id = R.id.btnForAllahUccharan;
      Button btnForAllahUccharan = rootView.findViewById(id);
      if (btnForAllahUccharan == null) {
        break missingId;
      }

      id = R.id.btnForRoUccharan;
      Button btnForRoUccharan = rootView.findViewById(id);
      if (btnForRoUccharan == null) {
        break missingId;
      }

      id = R.id.btnMadd;
      Button btnMadd = rootView.findViewById(id);
      if (btnMadd == null) {
        break missingId;
      }

      id = R.id.btnMimSakin;
      Button btnMimSakin = rootView.findViewById(id);
      if (btnMimSakin == null) {
        break missingId;
      }

      id = R.id.btnNunSakin;
      Button btnNunSakin = rootView.findViewById(id);
      if (btnNunSakin == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_viewMadd;
      CardView cardViewMadd = rootView.findViewById(id);
      if (cardViewMadd == null) {
        break missingId;
      }

      return new MActivityThirdChapterBinding((LinearLayout) rootView, binding_appBar,
          btnForAllahUccharan, btnForRoUccharan, btnMadd, btnMimSakin, btnNunSakin, cardView,
          cardViewMadd);
    }
    // getResourceName yields the full package:type/entry name, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
