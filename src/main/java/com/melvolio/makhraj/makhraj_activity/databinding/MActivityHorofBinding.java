/*
 * Binds the m_activity_horof layout: a LinearLayout root, an included app bar wrapped in its own
 * binding, thirteen Buttons and thirteen CardViews. The buttons and card views come in pairs with
 * the same suffix, for example btnJer with card_viewJer, and bind looks up all thirteen buttons
 * before any card view. inflate creates the layout and passes the root to bind, which builds the
 * object only after all twenty-seven lookups succeed. Otherwise it throws a NullPointerException
 * that names the first id not found, so every public field is non-null once an instance exists.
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

public final class MActivityHorofBinding implements ViewBinding {
  /**
   * This is the same view that bind received, and getRoot returns it. It is typed as a
   * LinearLayout because bind casts it to that.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included view with id app_bar. It is built during bind before any button is
   * looked up.
   */
  @NonNull
  public final MAppBarHorofBinding appBar;

  /**
   * Each of the thirteen button fields has a card view field with the same suffix. The field name
   * follows its id, so R.id.btnJerDiff becomes btnJerDiff.
   */
  @NonNull
  public final Button btnJer;

  @NonNull
  public final Button btnJerDiff;

  @NonNull
  public final Button btnJerMosk;

  @NonNull
  public final Button btnJobor;

  @NonNull
  public final Button btnJoborDiff;

  @NonNull
  public final Button btnJoborMosk;

  @NonNull
  public final Button btnOkkhor;

  @NonNull
  public final Button btnPesh;

  @NonNull
  public final Button btnPeshDiff;

  @NonNull
  public final Button btnPeshMosk;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final Button btnSuchona;

  @NonNull
  public final Button btnTameji;

  /**
   * Card view fields come from ids written with an underscore, such as card_viewJer, which view
   * binding turns into the camel-case name cardViewJer.
   */
  @NonNull
  public final CardView cardViewJer;

  @NonNull
  public final CardView cardViewJerDiff;

  @NonNull
  public final CardView cardViewJerMosk;

  @NonNull
  public final CardView cardViewJobor;

  @NonNull
  public final CardView cardViewJoborDiff;

  @NonNull
  public final CardView cardViewJoborMosk;

  @NonNull
  public final CardView cardViewOkkhor;

  @NonNull
  public final CardView cardViewPesh;

  @NonNull
  public final CardView cardViewPeshDiff;

  @NonNull
  public final CardView cardViewPeshMosk;

  @NonNull
  public final CardView cardViewSettings;

  @NonNull
  public final CardView cardViewSuchona;

  @NonNull
  public final CardView cardViewTameji;

  /**
   * Private, so only bind creates instances. The twenty-eight arguments are positional and many
   * share a type, so a reordered Button or CardView here would still compile but put views in the
   * wrong fields. The call in bind must therefore change together with this list.
   */
  private MActivityHorofBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarHorofBinding appBar, @NonNull Button btnJer, @NonNull Button btnJerDiff,
      @NonNull Button btnJerMosk, @NonNull Button btnJobor, @NonNull Button btnJoborDiff,
      @NonNull Button btnJoborMosk, @NonNull Button btnOkkhor, @NonNull Button btnPesh,
      @NonNull Button btnPeshDiff, @NonNull Button btnPeshMosk, @NonNull Button btnSettings,
      @NonNull Button btnSuchona, @NonNull Button btnTameji, @NonNull CardView cardViewJer,
      @NonNull CardView cardViewJerDiff, @NonNull CardView cardViewJerMosk,
      @NonNull CardView cardViewJobor, @NonNull CardView cardViewJoborDiff,
      @NonNull CardView cardViewJoborMosk, @NonNull CardView cardViewOkkhor,
      @NonNull CardView cardViewPesh, @NonNull CardView cardViewPeshDiff,
      @NonNull CardView cardViewPeshMosk, @NonNull CardView cardViewSettings,
      @NonNull CardView cardViewSuchona, @NonNull CardView cardViewTameji) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnJer = btnJer;
    this.btnJerDiff = btnJerDiff;
    this.btnJerMosk = btnJerMosk;
    this.btnJobor = btnJobor;
    this.btnJoborDiff = btnJoborDiff;
    this.btnJoborMosk = btnJoborMosk;
    this.btnOkkhor = btnOkkhor;
    this.btnPesh = btnPesh;
    this.btnPeshDiff = btnPeshDiff;
    this.btnPeshMosk = btnPeshMosk;
    this.btnSettings = btnSettings;
    this.btnSuchona = btnSuchona;
    this.btnTameji = btnTameji;
    this.cardViewJer = cardViewJer;
    this.cardViewJerDiff = cardViewJerDiff;
    this.cardViewJerMosk = cardViewJerMosk;
    this.cardViewJobor = cardViewJobor;
    this.cardViewJoborDiff = cardViewJoborDiff;
    this.cardViewJoborMosk = cardViewJoborMosk;
    this.cardViewOkkhor = cardViewOkkhor;
    this.cardViewPesh = cardViewPesh;
    this.cardViewPeshDiff = cardViewPeshDiff;
    this.cardViewPeshMosk = cardViewPeshMosk;
    this.cardViewSettings = cardViewSettings;
    this.cardViewSuchona = cardViewSuchona;
    this.cardViewTameji = cardViewTameji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityHorofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityHorofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only lends layout params; the view is added to it
    // below when the caller asks.
    View root = inflater.inflate(R.layout.m_activity_horof, parent, false);
    // Parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityHorofBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that failed.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the exception.
    // Returning from inside the block is the only path that succeeds.
    missingId: {
      // The app bar is found and wrapped first. If the nested bind throws, none of the buttons or
      // card views are looked up.
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      MAppBarHorofBinding binding_appBar = MAppBarHorofBinding.bind(appBar);

      // Buttons are checked in this alphabetical order, so if btnPesh and btnTameji are both
      // missing, the message names only btnPesh.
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

      id = R.id.btnJobor;
      Button btnJobor = rootView.findViewById(id);
      if (btnJobor == null) {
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

      id = R.id.btnOkkhor;
      Button btnOkkhor = rootView.findViewById(id);
      if (btnOkkhor == null) {
        break missingId;
      }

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

      id = R.id.btnSettings;
      Button btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnSuchona;
      Button btnSuchona = rootView.findViewById(id);
      if (btnSuchona == null) {
        break missingId;
      }

      id = R.id.btnTameji;
      Button btnTameji = rootView.findViewById(id);
      if (btnTameji == null) {
        break missingId;
      }

      // Card views are checked only after all thirteen buttons, so a layout missing one button and
      // one card view reports the button.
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

      id = R.id.card_viewJobor;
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

      id = R.id.card_viewOkkhor;
      CardView cardViewOkkhor = rootView.findViewById(id);
      if (cardViewOkkhor == null) {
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

      id = R.id.card_viewSettings;
      CardView cardViewSettings = rootView.findViewById(id);
      if (cardViewSettings == null) {
        break missingId;
      }

      id = R.id.card_viewSuchona;
      CardView cardViewSuchona = rootView.findViewById(id);
      if (cardViewSuchona == null) {
        break missingId;
      }

      id = R.id.card_viewTameji;
      CardView cardViewTameji = rootView.findViewById(id);
      if (cardViewTameji == null) {
        break missingId;
      }

      // The cast requires the root of m_activity_horof to be a LinearLayout. Any other root type
      // ends in a ClassCastException here.
      return new MActivityHorofBinding((LinearLayout) rootView, binding_appBar, btnJer, btnJerDiff,
          btnJerMosk, btnJobor, btnJoborDiff, btnJoborMosk, btnOkkhor, btnPesh, btnPeshDiff,
          btnPeshMosk, btnSettings, btnSuchona, btnTameji, cardViewJer, cardViewJerDiff,
          cardViewJerMosk, cardViewJobor, cardViewJoborDiff, cardViewJoborMosk, cardViewOkkhor,
          cardViewPesh, cardViewPeshDiff, cardViewPeshMosk, cardViewSettings, cardViewSuchona,
          cardViewTameji);
    }
    // getResourceName converts the stored numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
