/*
 * Binds the m_pesh_shadow layout, a LinearLayout root holding three Button and three CardView
 * children, to final typed fields. inflate builds the view tree and hands it to bind. bind
 * resolves the buttons first, then the cards, and either returns a fully populated binding or
 * throws, so no instance ever holds a null field.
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

public final class MPeshShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPesh;

  @NonNull
  public final Button btnPeshDiff;

  @NonNull
  public final Button btnPeshMosk;

  @NonNull
  public final CardView cardViewPesh;

  @NonNull
  public final CardView cardViewPeshDiff;

  @NonNull
  public final CardView cardViewPeshMosk;

  private MPeshShadowBinding(@NonNull LinearLayout rootView, @NonNull Button btnPesh,
      @NonNull Button btnPeshDiff, @NonNull Button btnPeshMosk,
      @NonNull CardView cardViewPesh, @NonNull CardView cardViewPeshDiff,
      @NonNull CardView cardViewPeshMosk) {
    this.rootView = rootView;
    this.btnPesh = btnPesh;
    this.btnPeshDiff = btnPeshDiff;
    this.btnPeshMosk = btnPeshMosk;
    this.cardViewPesh = cardViewPesh;
    this.cardViewPeshDiff = cardViewPeshDiff;
    this.cardViewPeshMosk = cardViewPeshMosk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MPeshShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached; the caller must add getRoot()
    // to a hierarchy for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MPeshShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the manual addView below does the attaching,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.m_pesh_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MPeshShadowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The labelled block lets any failed lookup skip straight past the constructor call to the
    // throw below.
    missingId: {
      id = R.id.btnPesh;
      Button btnPesh = rootView.findViewById(id);
      if (btnPesh == null) {
        break missingId;
      }

      id = R.id.btnPeshDiff;
      Button btnPeshDiff = rootView.findViewById(id);
      if (btnPeshDiff == null) {
        break missingId;
      }

      id = R.id.btnPeshMosk;
      Button btnPeshMosk = rootView.findViewById(id);
      if (btnPeshMosk == null) {
        break missingId;
      }

      id = R.id.card_viewPesh;
      CardView cardViewPesh = rootView.findViewById(id);
      if (cardViewPesh == null) {
        break missingId;
      }

      id = R.id.card_viewPeshDiff;
      CardView cardViewPeshDiff = rootView.findViewById(id);
      if (cardViewPeshDiff == null) {
        break missingId;
      }

      id = R.id.card_viewPeshMosk;
      CardView cardViewPeshMosk = rootView.findViewById(id);
      if (cardViewPeshMosk == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; calling bind on another root type throws
      // ClassCastException.
      return new MPeshShadowBinding((LinearLayout) rootView, btnPesh, btnPeshDiff, btnPeshMosk,
          cardViewPesh, cardViewPeshDiff, cardViewPeshMosk);
    }
    // Example: if btnPesh and btnPeshDiff are found but btnPeshMosk is absent, id is
    // R.id.btnPeshMosk here and its resource name goes into the message. None of the three cards
    // is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
