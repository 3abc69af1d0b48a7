/*
 * Binds the views of the m_activity_first layout, an AdView, eight Buttons and eight CardViews,
 * each to its own final field. inflate builds the tree and passes its root to bind. bind looks up
 * all seventeen views by id in a fixed order: the ad view first, then the buttons, then the cards.
 * It builds the binding only when every one is found, and a missing view makes it throw a
 * NullPointerException naming that view's resource. getRoot returns the top LinearLayout.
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

import com.google.android.gms.ads.AdView;
import com.melvolio.makhraj.makhraj_activity.R;

public final class MActivityFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The banner view from the Google Mobile Ads library; it is the first lookup in bind, so its
   * absence is reported before any missing button.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnHorkot;

  @NonNull
  public final Button btnHorof;

  @NonNull
  public final Button btnJojom;

  @NonNull
  public final Button btnKolkolah;

  @NonNull
  public final Button btnMadd;

  @NonNull
  public final Button btnOnushilon;

  @NonNull
  public final Button btnOthers;

  @NonNull
  public final Button btnTashdid;

  /**
   * Looked up under R.id.card_viewHorkot; each card id has an underscore that the matching field
   * name lacks.
   */
  @NonNull
  public final CardView cardViewHorkot;

  @NonNull
  public final CardView cardViewHorof;

  @NonNull
  public final CardView cardViewJojom;

  @NonNull
  public final CardView cardViewKolkolah;

  @NonNull
  public final CardView cardViewMadd;

  @NonNull
  public final CardView cardViewOnushilon;

  @NonNull
  public final CardView cardViewOthers;

  @NonNull
  public final CardView cardViewTashdid;

  /**
   * Private, so instances come only from bind, and every field holds a view that a lookup actually
   * found.
   */
  private MActivityFirstBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnHorkot, @NonNull Button btnHorof, @NonNull Button btnJojom,
      @NonNull Button btnKolkolah, @NonNull Button btnMadd, @NonNull Button btnOnushilon,
      @NonNull Button btnOthers, @NonNull Button btnTashdid, @NonNull CardView cardViewHorkot,
      @NonNull CardView cardViewHorof, @NonNull CardView cardViewJojom,
      @NonNull CardView cardViewKolkolah, @NonNull CardView cardViewMadd,
      @NonNull CardView cardViewOnushilon, @NonNull CardView cardViewOthers,
      @NonNull CardView cardViewTashdid) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnHorkot = btnHorkot;
    this.btnHorof = btnHorof;
    this.btnJojom = btnJojom;
    this.btnKolkolah = btnKolkolah;
    this.btnMadd = btnMadd;
    this.btnOnushilon = btnOnushilon;
    this.btnOthers = btnOthers;
    this.btnTashdid = btnTashdid;
    this.cardViewHorkot = cardViewHorkot;
    this.cardViewHorof = cardViewHorof;
    this.cardViewJojom = cardViewJojom;
    this.cardViewKolkolah = cardViewKolkolah;
    this.cardViewMadd = cardViewMadd;
    this.cardViewOnushilon = cardViewOnushilon;
    this.cardViewOthers = cardViewOthers;
    this.cardViewTashdid = cardViewTashdid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.m_activity_first, parent, false);
    if (attachToParent) {
      // Manual attachment; this call needs a non-null parent and throws a NullPointerException
      // when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityFirstBinding bind(@NonNull View rootView) {
    // Set before each of the seventeen lookups, so after a break it holds the id of the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // The eight buttons are checked in this fixed order, from Horkot to Tashdid, after the ad
      // view.
      id = R.id.btnHorkot;
      Button btnHorkot = rootView.findViewById(id);
      if (btnHorkot == null) {
        break missingId;
      }

      id = R.id.btnHorof;
      Button btnHorof = rootView.findViewById(id);
      if (btnHorof == null) {
        break missingId;
      }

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

      id = R.id.btnMadd;
      Button btnMadd = rootView.findViewById(id);
      if (btnMadd == null) {
        break missingId;
      }

      id = R.id.btnOnushilon;
      Button btnOnushilon = rootView.findViewById(id);
      if (btnOnushilon == null) {
        break missingId;
      }

      id = R.id.btnOthers;
      Button btnOthers = rootView.findViewById(id);
      if (btnOthers == null) {
        break missingId;
      }

      id = R.id.btnTashdid;
      Button btnTashdid = rootView.findViewById(id);
      if (btnTashdid == null) {
        break missingId;
      }

      // The cards are checked only after all eight buttons pass, in the same order as the buttons.
      id = R.id.card_viewHorkot;
      CardView cardViewHorkot = rootView.findViewById(id);
      if (cardViewHorkot == null) {
        break missingId;
      }

      id = R.id.card_viewHorof;
      CardView cardViewHorof = rootView.findViewById(id);
      if (cardViewHorof == null) {
        break missingId;
      }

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

      id = R.id.card_viewMadd;
      CardView cardViewMadd = rootView.findViewById(id);
      if (cardViewMadd == null) {
        break missingId;
      }

      id = R.id.card_viewOnushilon;
      CardView cardViewOnushilon = rootView.findViewById(id);
      if (cardViewOnushilon == null) {
        break missingId;
      }

      id = R.id.card_viewOthers;
      CardView cardViewOthers = rootView.findViewById(id);
      if (cardViewOthers == null) {
        break missingId;
      }

      id = R.id.card_viewTashdid;
      CardView cardViewTashdid = rootView.findViewById(id);
      if (cardViewTashdid == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast of rootView to LinearLayout
      // happens here, so a root of another type throws a ClassCastException even with every child
      // present.
      return new MActivityFirstBinding((LinearLayout) rootView, adView, btnHorkot, btnHorof,
          btnJojom, btnKolkolah, btnMadd, btnOnushilon, btnOthers, btnTashdid, cardViewHorkot,
          cardViewHorof, cardViewJojom, cardViewKolkolah, cardViewMadd, cardViewOnushilon,
          cardViewOthers, cardViewTashdid);
    }
    // For example, if only card_viewTashdid is missing, the other sixteen lookups pass and id is
    // R.id.card_viewTashdid when the block breaks; getResourceName yields its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
