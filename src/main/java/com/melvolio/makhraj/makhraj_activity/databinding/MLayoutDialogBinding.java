/*
 * Binds the m_layout_dialog layout: a LinearLayout root holding a GridView and a TextView. inflate
 * creates the tree, and bind looks up both views by id. bind returns a binding or throws
 * NullPointerException with the name of the first missing id.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named listView, this field is typed as GridView, so the view with id listView must be
   * a GridView or the lookup throws ClassCastException.
   */
  @NonNull
  public final GridView listView;

  @NonNull
  public final TextView textView;

  private MLayoutDialogBinding(@NonNull LinearLayout rootView, @NonNull GridView listView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.listView = listView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false and the parent only supplies layout params; the manual addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.m_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MLayoutDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.listView;
      GridView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast still requires a LinearLayout.
      return new MLayoutDialogBinding((LinearLayout) rootView, listView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
