/*
 * Binds the m_second_chapter_layout layout, a LinearLayout root containing the view with id
 * app_bar. bind finds that view and wraps it with MAppBarChapterBinding.bind. Callers therefore
 * reach the app bar through the nested appBar binding rather than through a raw View.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MSecondChapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MAppBarChapterBinding appBar;

  private MSecondChapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MSecondChapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MSecondChapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_second_chapter_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MSecondChapterLayoutBinding bind(@NonNull View rootView) {
    // Only one id is assigned at this level, so the throw below can only ever name app_bar.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Runs only after app_bar was found, so the nested bind is never handed null.
      MAppBarChapterBinding binding_appBar = MAppBarChapterBinding.bind(appBar);

      // rootView must be a LinearLayout or the cast throws ClassCastException.
      return new MSecondChapterLayoutBinding((LinearLayout) rootView, binding_appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
