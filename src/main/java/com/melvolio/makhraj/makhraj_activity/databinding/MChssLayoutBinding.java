/*
 * Binds the m_chss_layout layout, exposing its LinearLayout root, a CardView and a TextView as
 * final fields. It has the same shape as the binding for m_chs_list_item but reads a different
 * layout resource, so changes to either layout's ids must be matched in its own bind method.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MChssLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView txtWord;

  private MChssLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MChssLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MChssLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attachment optional while
    // still giving the inflater the parent to build layout parameters from.
    View root = inflater.inflate(R.layout.m_chss_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MChssLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // Reached only once card_view was found; if txt_word is missing, id now holds R.id.txt_word
      // and the message names it.
      id = R.id.txt_word;
      TextView txtWord = rootView.findViewById(id);
      if (txtWord == null) {
        break missingId;
      }

      return new MChssLayoutBinding((LinearLayout) rootView, cardView, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
