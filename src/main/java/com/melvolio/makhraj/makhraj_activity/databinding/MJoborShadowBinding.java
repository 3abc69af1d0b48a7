/*
 * Holds typed references to the three buttons and three CardViews of the m_jobor_shadow layout,
 * whose root is a LinearLayout. inflate builds the tree from the layout and passes it to bind.
 * bind searches the six ids in a fixed order, buttons first and then cards, and throws on the
 * first one that is absent.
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

public final class MJoborShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJobor;

  @NonNull
  public final Button btnJoborDiff;

  @NonNull
  public final Button btnJoborMosk;

  /**
   * The three cards are found under card_viewJobor, card_viewJoborDiff and card_viewJoborMosk, so
   * the layout must define each of them as a CardView.
   */
  @NonNull
  public final CardView cardViewJobor;

  @NonNull
  public final CardView cardViewJoborDiff;

  @NonNull
  public final CardView cardViewJoborMosk;

  private MJoborShadowBinding(@NonNull LinearLayout rootView, @NonNull Button btnJobor,
      @NonNull Button btnJoborDiff, @NonNull Button btnJoborMosk,
      @NonNull CardView cardViewJobor, @NonNull CardView cardViewJoborDiff,
      @NonNull CardView cardViewJoborMosk) {
    this.rootView = rootView;
    this.btnJobor = btnJobor;
    this.btnJoborDiff = btnJoborDiff;
    this.btnJoborMosk = btnJoborMosk;
    this.cardViewJobor = cardViewJobor;
    this.cardViewJoborDiff = cardViewJoborDiff;
    this.cardViewJoborMosk = cardViewJoborMosk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MJoborShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MJoborShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false and the parent only supplies layout params; addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.m_jobor_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MJoborShadowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnJobor;
      Button btnJobor = rootView.findViewById(id);
      if (btnJobor == null) {
        // Order matters for the message: if both btnJobor and card_viewJobor are missing, the
        // break here leaves id at btnJobor, so only that name is reported.
        break missingId;
      }

      id = R.id.btnJoborDiff;
      Button btnJoborDiff = rootView.findViewById(id);
      if (btnJoborDiff == null) {
        break missingId;
      }

      id = R.id.btnJoborMosk;
      Button btnJoborMosk = rootView.findViewById(id);
      if (btnJoborMosk == null) {
        break missingId;
      }

      id = R.id.card_viewJobor;
      // Assigning to CardView adds a cast check, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
      CardView cardViewJobor = rootView.findViewById(id);
      if (cardViewJobor == null) {
        break missingId;
      }

      id = R.id.card_viewJoborDiff;
      CardView cardViewJoborDiff = rootView.findViewById(id);
      if (cardViewJoborDiff == null) {
        break missingId;
      }

      id = R.id.card_viewJoborMosk;
      CardView cardViewJoborMosk = rootView.findViewById(id);
      if (cardViewJoborMosk == null) {
        break missingId;
      }

      return new MJoborShadowBinding((LinearLayout) rootView, btnJobor, btnJoborDiff, btnJoborMosk,
          cardViewJobor, cardViewJoborDiff, cardViewJoborMosk);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
