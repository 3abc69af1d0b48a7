/*
 * Binds the m_list_item_no_meaning row: a LinearLayout root with TextViews under txt_meaning and
 * txt_word. inflate builds the row and bind resolves both ids, throwing NullPointerException with
 * the first missing one's name.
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

public final class MListItemNoMeaningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the layout's name, txt_meaning is still required, and bind throws if the layout lacks
   * a view with that id.
   */
  @NonNull
  public final TextView txtMeaning;

  @NonNull
  public final TextView txtWord;

  private MListItemNoMeaningBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMeaning,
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
  public static MListItemNoMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MListItemNoMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.m_list_item_no_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MListItemNoMeaningBinding bind(@NonNull View rootView) {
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
        // If only txt_word is missing, id holds R.id.txt_word here, so the exception names it.
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new MListItemNoMeaningBinding((LinearLayout) rootView, txtMeaning, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
