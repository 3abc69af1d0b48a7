/*
 * Binds the m_list_item_ch row: a LinearLayout root with two TextViews found under txt_meaning and
 * txt_word. inflate builds the row, and bind returns a binding only when both views are present.
 * Otherwise bind throws, naming the missing id.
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

public final class MListItemChBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These are the same two ids MListItemBinding uses, so this bind would also accept an
   * m_list_item root, since that root is a LinearLayout containing both ids.
   */
  @NonNull
  public final TextView txtMeaning;

  @NonNull
  public final TextView txtWord;

  private MListItemChBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMeaning,
      @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.txtMeaning = txtMeaning;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MListItemChBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MListItemChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.m_list_item_ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MListItemChBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.txt_meaning;
      TextView txtMeaning = rootView.findViewById(id);
      if (txtMeaning == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = rootView.findViewById(id);
      if (txtWord == null) {
        // Example: if txt_meaning is found but txt_word is not, id is R.id.txt_word at this break,
        // and the message names it.
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout.
      return new MListItemChBinding((LinearLayout) rootView, txtMeaning, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
