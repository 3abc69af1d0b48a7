/*
 * Wraps the m_more_apps layout, whose root is a RelativeLayout, and exposes its icon, title text
 * and two plain Views as final typed fields. Both inflate overloads end in bind, which looks each
 * child up by id and throws a NullPointerException naming the first absent one. The constructor is
 * private, so bind is the only way to get an instance, and every field it sets is non-null.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MMoreAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMoreAppsIcon;

  @NonNull
  public final TextView tvMoreAppsTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewRight;

  private MMoreAppsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMoreAppsIcon, @NonNull TextView tvMoreAppsTitle,
      @NonNull View viewBottom, @NonNull View viewRight) {
    this.rootView = rootView;
    this.ivMoreAppsIcon = ivMoreAppsIcon;
    this.tvMoreAppsTitle = tvMoreAppsTitle;
    this.viewBottom = viewBottom;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true, the addView below does
    // the attaching, so parent must then be non-null or the call throws.
    View root = inflater.inflate(R.layout.m_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MMoreAppsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.ivMoreAppsIcon;
      AppCompatImageView ivMoreAppsIcon = rootView.findViewById(id);
      if (ivMoreAppsIcon == null) {
        break missingId;
      }

      id = R.id.tvMoreAppsTitle;
      TextView tvMoreAppsTitle = rootView.findViewById(id);
      if (tvMoreAppsTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast requires rootView to be the RelativeLayout root of this layout; any other View
      // type fails with ClassCastException before an instance is made.
      return new MMoreAppsBinding((RelativeLayout) rootView, ivMoreAppsIcon, tvMoreAppsTitle,
          viewBottom, viewRight);
    }
    // Reached only through a break, while id still holds the lookup that came back null. For
    // example, if the title is absent, id is R.id.tvMoreAppsTitle and the two later Views are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
