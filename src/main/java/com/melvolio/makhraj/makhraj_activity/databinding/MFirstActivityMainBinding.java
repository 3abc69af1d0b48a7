/*
 * Binds the m_first_activity_main layout: a RelativeLayout root holding an AdView from Google
 * Mobile Ads, an included app bar, three buttons, three card views and a drawer layout. bind looks
 * them up in declaration order; the app bar view is wrapped at once in an MAppBarChapterBinding,
 * while the other eight views are stored as found. Any null lookup stops the sequence and raises
 * an exception naming that view, so a returned binding always has all nine fields set.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.melvolio.makhraj.makhraj_activity.R;

public final class MFirstActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ad view is only held here; nothing in this class loads or configures ads.
   */
  @NonNull
  public final AdView adView;

  /**
   * Holds the nested binding for the included app bar, so its child views are read as appBar's
   * fields rather than looked up from this root.
   */
  @NonNull
  public final MAppBarChapterBinding appBar;

  @NonNull
  public final Button btnHorkot;

  @NonNull
  public final Button btnHorof;

  @NonNull
  public final Button btnJojom;

  @NonNull
  public final CardView cardViewHorkot;

  @NonNull
  public final CardView cardViewHorof;

  @NonNull
  public final CardView cardViewJojom;

  @NonNull
  public final DrawerLayout drawerLayout;

  private MFirstActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull MAppBarChapterBinding appBar, @NonNull Button btnHorkot, @NonNull Button btnHorof,
      @NonNull Button btnJojom, @NonNull CardView cardViewHorkot, @NonNull CardView cardViewHorof,
      @NonNull CardView cardViewJojom, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBar = appBar;
    this.btnHorkot = btnHorkot;
    this.btnHorof = btnHorof;
    this.btnJojom = btnJojom;
    this.cardViewHorkot = cardViewHorkot;
    this.cardViewHorof = cardViewHorof;
    this.cardViewJojom = cardViewJojom;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MFirstActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFirstActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with true would hand back the parent instead of the new
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.m_first_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFirstActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before any button is checked, so a fault inside the app bar surfaces
      // ahead of a missing btnHorkot or any later view.
      MAppBarChapterBinding binding_appBar = MAppBarChapterBinding.bind(appBar);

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

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      // Buttons and card views share types, so passing them out of the constructor's order, such
      // as btnHorof in place of btnHorkot, would still compile.
      return new MFirstActivityMainBinding((RelativeLayout) rootView, adView, binding_appBar,
          btnHorkot, btnHorof, btnJojom, cardViewHorkot, cardViewHorof, cardViewJojom, drawerLayout);
    }
    // Because the lookups stop at the first null, a layout missing both adView and drawer_layout
    // reports only adView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
