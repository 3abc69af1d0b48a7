/*
 * Binds the m_app_bar layout, whose root is itself a Toolbar, and exposes three of its children:
 * ivDraw, toolbar_title and tv_title_arabic. bind looks them up in that order and throws a
 * NullPointerException naming the first one not found.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView: bind casts the root once for this field and again for the
   * constructor's first argument.
   */
  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final ImageView ivDraw;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTitleArabic;

  private MAppBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar appBar,
      @NonNull ImageView ivDraw, @NonNull TextView toolbarTitle, @NonNull TextView tvTitleArabic) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivDraw = ivDraw;
    this.toolbarTitle = toolbarTitle;
    this.tvTitleArabic = tvTitleArabic;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent sets layout params only; addView performs any attachment and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.m_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAppBarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-Toolbar root fails with ClassCastException
      // even when all three children exist.
      Toolbar appBar = (Toolbar) rootView;

      // id carries the last ID tried into the exception path, so a missing tv_title_arabic is
      // reported only after ivDraw and toolbar_title were found.
      id = R.id.ivDraw;
      ImageView ivDraw = rootView.findViewById(id);
      if (ivDraw == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_arabic;
      TextView tvTitleArabic = rootView.findViewById(id);
      if (tvTitleArabic == null) {
        break missingId;
      }

      return new MAppBarBinding((Toolbar) rootView, appBar, ivDraw, toolbarTitle, tvTitleArabic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
