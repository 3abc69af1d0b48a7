/*
 * Binds the m_custom_row layout, whose root LinearLayout is also exposed as gridviewItem, together
 * with one TextView child. Only that child is looked up, so a missing textView_2 is the single
 * case in which bind reports a missing view.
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

public final class MCustomRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout gridviewItem;

  @NonNull
  public final TextView textView2;

  private MCustomRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gridviewItem,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.gridviewItem = gridviewItem;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_custom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCustomRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is taken as gridviewItem without a lookup, so no id is set for it, and a root
      // that is not a LinearLayout fails with ClassCastException here.
      LinearLayout gridviewItem = (LinearLayout) rootView;

      id = R.id.textView_2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new MCustomRowBinding((LinearLayout) rootView, gridviewItem, textView2);
    }
    // Since only one lookup can fail, id here is always R.id.textView_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
