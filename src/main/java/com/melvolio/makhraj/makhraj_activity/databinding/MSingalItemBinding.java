/*
 * Binds the m_singal_item layout, a LinearLayout root with a single TextView, wordTextView.
 * inflate builds the view and passes it to bind, which finds the TextView by id and either returns
 * the binding or throws, naming the missing id.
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

public final class MSingalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wordTextView;

  private MSingalItemBinding(@NonNull LinearLayout rootView, @NonNull TextView wordTextView) {
    this.rootView = rootView;
    this.wordTextView = wordTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MSingalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MSingalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below attaches only when asked; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.m_singal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MSingalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wordTextView;
      TextView wordTextView = rootView.findViewById(id);
      if (wordTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws ClassCastException.
      return new MSingalItemBinding((LinearLayout) rootView, wordTextView);
    }
    // wordTextView is the only lookup, so its id is the only one this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
