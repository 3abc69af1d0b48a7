/*
 * Binds the m_jer_shadow layout, a LinearLayout root with three buttons and three card views. bind
 * checks the buttons first and the cards after, each in declared order, and constructs the binding
 * only when all six are present; otherwise it throws with the name of the first one missing.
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

public final class MJerShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJer;

  @NonNull
  public final Button btnJerDiff;

  @NonNull
  public final Button btnJerMosk;

  @NonNull
  public final CardView cardViewJer;

  @NonNull
  public final CardView cardViewJerDiff;

  @NonNull
  public final CardView cardViewJerMosk;

  /**
   * Private; bind is the only caller, and it passes each view only after checking it is not null.
   */
  private MJerShadowBinding(@NonNull LinearLayout rootView, @NonNull Button btnJer,
      @NonNull Button btnJerDiff, @NonNull Button btnJerMosk, @NonNull CardView cardViewJer,
      @NonNull CardView cardViewJerDiff, @NonNull CardView cardViewJerMosk) {
    this.rootView = rootView;
    this.btnJer = btnJer;
    this.btnJerDiff = btnJerDiff;
    this.btnJerMosk = btnJerMosk;
    this.cardViewJer = cardViewJer;
    this.cardViewJerDiff = cardViewJerDiff;
    this.cardViewJerMosk = cardViewJerMosk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MJerShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MJerShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is this layout's root; the explicit addView
    // below performs any requested attachment.
    View root = inflater.inflate(R.layout.m_jer_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MJerShadowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: with btnJer and btnJerDiff present but btnJerMosk absent, the break leaves id as
    // R.id.btnJerMosk, and the three card views are never looked up.
    missingId: {
      id = R.id.btnJer;
      Button btnJer = rootView.findViewById(id);
      if (btnJer == null) {
        break missingId;
      }

      id = R.id.btnJerDiff;
      Button btnJerDiff = rootView.findViewById(id);
      if (btnJerDiff == null) {
        break missingId;
      }

      id = R.id.btnJerMosk;
      Button btnJerMosk = rootView.findViewById(id);
      if (btnJerMosk == null) {
        break missingId;
      }

      id = R.id.card_viewJer;
      CardView cardViewJer = rootView.findViewById(id);
      if (cardViewJer == null) {
        break missingId;
      }

      id = R.id.card_viewJerDiff;
      CardView cardViewJerDiff = rootView.findViewById(id);
      if (cardViewJerDiff == null) {
        break missingId;
      }

      id = R.id.card_viewJerMosk;
      CardView cardViewJerMosk = rootView.findViewById(id);
      if (cardViewJerMosk == null) {
        break missingId;
      }

      // Three Buttons and three CardViews share types, so an argument put in the wrong slot would
      // compile but fill the wrong field.
      return new MJerShadowBinding((LinearLayout) rootView, btnJer, btnJerDiff, btnJerMosk,
          cardViewJer, cardViewJerDiff, cardViewJerMosk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
