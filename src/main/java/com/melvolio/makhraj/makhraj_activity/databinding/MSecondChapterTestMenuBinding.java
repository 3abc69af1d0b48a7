/*
 * Binds the m_second_chapter_test_menu layout, a LinearLayout root holding four Buttons and four
 * CardViews, to final fields. inflate produces the tree and calls bind. bind looks up the four
 * buttons and then the four cards in a fixed order, recording each id before its lookup. The first
 * lookup that returns null ends the search, and its id is reported by name in a
 * NullPointerException. The private constructor runs only when all eight views are found, so every
 * field of a binding is non-null.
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

public final class MSecondChapterTestMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJojom;

  @NonNull
  public final Button btnKolkolah;

  @NonNull
  public final Button btnOazibGhunna;

  @NonNull
  public final Button btnTashdid;

  @NonNull
  public final CardView cardViewJojom;

  @NonNull
  public final CardView cardViewKolkolah;

  @NonNull
  public final CardView cardViewOazibGhunna;

  @NonNull
  public final CardView cardViewTashdid;

  private MSecondChapterTestMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnJojom, @NonNull Button btnKolkolah, @NonNull Button btnOazibGhunna,
      @NonNull Button btnTashdid, @NonNull CardView cardViewJojom,
      @NonNull CardView cardViewKolkolah, @NonNull CardView cardViewOazibGhunna,
      @NonNull CardView cardViewTashdid) {
    this.rootView = rootView;
    this.btnJojom = btnJojom;
    this.btnKolkolah = btnKolkolah;
    this.btnOazibGhunna = btnOazibGhunna;
    this.btnTashdid = btnTashdid;
    this.cardViewJojom = cardViewJojom;
    this.cardViewKolkolah = cardViewKolkolah;
    this.cardViewOazibGhunna = cardViewOazibGhunna;
    this.cardViewTashdid = cardViewTashdid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MSecondChapterTestMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MSecondChapterTestMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens below through addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.m_second_chapter_test_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MSecondChapterTestMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.btnJojom;
      Button btnJojom = rootView.findViewById(id);
      if (btnJojom == null) {
        break missingId;
      }

      id = R.id.btnKolkolah;
      Button btnKolkolah = rootView.findViewById(id);
      if (btnKolkolah == null) {
        break missingId;
      }

      id = R.id.btnOazibGhunna;
      Button btnOazibGhunna = rootView.findViewById(id);
      if (btnOazibGhunna == null) {
        break missingId;
      }

      id = R.id.btnTashdid;
      Button btnTashdid = rootView.findViewById(id);
      if (btnTashdid == null) {
        break missingId;
      }

      // The card ids use the card_view form, which differs from the field names; the lookups go by
      // these ids alone.
      id = R.id.card_viewJojom;
      CardView cardViewJojom = rootView.findViewById(id);
      if (cardViewJojom == null) {
        break missingId;
      }

      id = R.id.card_viewKolkolah;
      CardView cardViewKolkolah = rootView.findViewById(id);
      if (cardViewKolkolah == null) {
        break missingId;
      }

      id = R.id.card_viewOazibGhunna;
      CardView cardViewOazibGhunna = rootView.findViewById(id);
      if (cardViewOazibGhunna == null) {
        break missingId;
      }

      id = R.id.card_viewTashdid;
      CardView cardViewTashdid = rootView.findViewById(id);
      if (cardViewTashdid == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new MSecondChapterTestMenuBinding((LinearLayout) rootView, btnJojom, btnKolkolah,
          btnOazibGhunna, btnTashdid, cardViewJojom, cardViewKolkolah, cardViewOazibGhunna,
          cardViewTashdid);
    }
    // Example: if btnTashdid is the only absent view, the first three buttons are found, id ends
    // as R.id.btnTashdid and its resource name fills the message. No card is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
