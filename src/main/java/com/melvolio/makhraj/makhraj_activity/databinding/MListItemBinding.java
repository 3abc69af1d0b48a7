/*
 * Binds a list row from m_list_item: a LinearLayout root containing a haraf_layout LinearLayout
 * and two TextViews. inflate builds the row, and bind resolves the three ids in order. bind throws
 * NullPointerException with the name of the first missing id.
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

public final class MListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout harafLayout;

  @NonNull
  public final TextView txtMeaning;

  @NonNull
  public final TextView txtWord;

  private MListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout harafLayout,
      @NonNull TextView txtMeaning, @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.harafLayout = harafLayout;
    this.txtMeaning = txtMeaning;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // For rows inside a container, passing the parent gives the row layout params from it, while
    // attach false leaves the row unattached. If attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.m_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.haraf_layout;
      // This child is a separate LinearLayout from the root, and only this one is found by id.
      LinearLayout harafLayout = rootView.findViewById(id);
      if (harafLayout == null) {
        break missingId;
      }

      id = R.id.txt_meaning;
      TextView txtMeaning = rootView.findViewById(id);
      if (txtMeaning == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = rootView.findViewById(id);
      if (txtWord == null) {
        // Example: if haraf_layout and txt_meaning are present but txt_word is absent, id holds
        // R.id.txt_word here, and that name goes into the exception.
        break missingId;
      }

      // The root cast requires a LinearLayout and throws ClassCastException otherwise.
      return new MListItemBinding((LinearLayout) rootView, harafLayout, txtMeaning, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
