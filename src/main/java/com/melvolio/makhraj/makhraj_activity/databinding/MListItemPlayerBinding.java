/*
 * Binds the m_list_item_player row: a LinearLayout root with two TextViews under txt_meaning and
 * txt_word. inflate builds the row, and bind fills the fields, throwing NullPointerException
 * naming the first missing id. linearSelect is not looked up by id, so it and getRoot() return the
 * same object.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MListItemPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the same object as rootView, so changes made through it, such as a background or
   * click listener, apply to the whole row.
   */
  @NonNull
  public final LinearLayout linearSelect;

  @NonNull
  public final TextView txtMeaning;

  @NonNull
  public final TextView txtWord;

  private MListItemPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearSelect, @NonNull TextView txtMeaning, @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.linearSelect = linearSelect;
    this.txtMeaning = txtMeaning;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MListItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MListItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.m_list_item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MListItemPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root layout itself serves as linearSelect.
      LinearLayout linearSelect = (LinearLayout) rootView;

      id = R.id.txt_meaning;
      TextView txtMeaning = rootView.findViewById(id);
      if (txtMeaning == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = rootView.findViewById(id);
      if (txtWord == null) {
        // If txt_meaning is found but txt_word is not, id holds R.id.txt_word at this break, and
        // that name is reported.
        break missingId;
      }

      // The root view is passed twice, once as the root and once as linearSelect.
      return new MListItemPlayerBinding((LinearLayout) rootView, linearSelect, txtMeaning,
          txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
