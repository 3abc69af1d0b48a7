/*
 * Binds the views of the my_dialog_layout layout to typed fields. inflate creates the view tree
 * and hands its root to bind, which looks up each required child by ID and builds the holder only
 * if every lookup succeeds. The fields are final and set once in the private constructor, so
 * instances come only from inflate or bind. A missing child stops construction with an exception
 * naming its resource ID.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MyDialogLayoutBinding implements ViewBinding {
  /**
   * Card at the top of the inflated tree, returned by getRoot; the children are reached through
   * the public fields.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBox doNotShowBtn;

  @NonNull
  public final TextView doNotShowTxt;

  @NonNull
  public final TextView okButton;

  /**
   * Inner layout found by ID beneath the card, separate from the card that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView salatTimeSrc;

  @NonNull
  public final AppCompatTextView textId;

  @NonNull
  public final AppCompatTextView titleId;

  private MyDialogLayoutBinding(@NonNull CardView rootView, @NonNull TextView cancelButton,
      @NonNull CheckBox doNotShowBtn, @NonNull TextView doNotShowTxt,
      @NonNull TextView okButton, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView salatTimeSrc, @NonNull AppCompatTextView textId, @NonNull AppCompatTextView titleId) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doNotShowBtn = doNotShowBtn;
    this.doNotShowTxt = doNotShowTxt;
    this.okButton = okButton;
    this.rootLayout = rootLayout;
    this.salatTimeSrc = salatTimeSrc;
    this.textId = textId;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below, so a true attachToParent needs a
    // non-null parent; passing parent still lets the inflater derive layout parameters from it.
    View root = inflater.inflate(R.layout.my_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw after this block with id still holding the failing
    // ID; the return inside runs only when all eight views are found.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.do_not_show_btn;
      CheckBox doNotShowBtn = rootView.findViewById(id);
      if (doNotShowBtn == null) {
        break missingId;
      }

      id = R.id.do_not_show_txt;
      TextView doNotShowTxt = rootView.findViewById(id);
      if (doNotShowTxt == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.salat_time_src;
      ImageView salatTimeSrc = rootView.findViewById(id);
      if (salatTimeSrc == null) {
        break missingId;
      }

      id = R.id.text_id;
      AppCompatTextView textId = rootView.findViewById(id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.title_id;
      AppCompatTextView titleId = rootView.findViewById(id);
      if (titleId == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView, otherwise it throws
      // ClassCastException.
      return new MyDialogLayoutBinding((CardView) rootView, cancelButton, doNotShowBtn,
          doNotShowTxt, okButton, rootLayout, salatTimeSrc, textId, titleId);
    }
    // getResourceName turns the int ID into package:type/name form, so a failed title lookup
    // reports a name ending in id/title_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
