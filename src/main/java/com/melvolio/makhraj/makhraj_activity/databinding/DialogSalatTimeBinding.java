/*
 * Inflates or binds the salat time dialog layout and keeps typed references to its root
 * RelativeLayout, a download Button and an image view. bind() requires both children, checking
 * download before ivSalatTime, and throws NullPointerException naming the first missing ID.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class DialogSalatTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button download;

  @NonNull
  public final AppCompatImageView ivSalatTime;

  /**
   * Private; instances come only from bind(), which ensures every field is non-null.
   */
  private DialogSalatTimeBinding(@NonNull RelativeLayout rootView, @NonNull Button download,
      @NonNull AppCompatImageView ivSalatTime) {
    this.rootView = rootView;
    this.download = download;
    this.ivSalatTime = ivSalatTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSalatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens by hand below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_salat_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSalatTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.download;
      Button download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.ivSalatTime;
      AppCompatImageView ivSalatTime = rootView.findViewById(id);
      if (ivSalatTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new DialogSalatTimeBinding((RelativeLayout) rootView, download, ivSalatTime);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
