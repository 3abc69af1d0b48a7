/*
 * Binds the m_layout_download layout: a RelativeLayout root holding cancel and download buttons,
 * an AppCompatImageView, a LinearLayout and two TextViews. inflate builds the tree from the layout
 * and hands it to bind. bind searches the six ids in declaration order and throws at the first one
 * absent, so a returned binding has every field set.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MLayoutDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDownload;

  /**
   * Typed as AppCompatImageView, so the view with id img must be that class or a subclass for the
   * cast in bind to pass.
   */
  @NonNull
  public final AppCompatImageView img;

  /**
   * This field is required like the others: layoutConnecting must exist in the layout whatever
   * visibility it starts with, since findViewById also finds hidden views.
   */
  @NonNull
  public final LinearLayout layoutConnecting;

  @NonNull
  public final TextView tvChangeTranslator;

  @NonNull
  public final TextView tvReadMe;

  private MLayoutDownloadBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonDownload, @NonNull AppCompatImageView img,
      @NonNull LinearLayout layoutConnecting, @NonNull TextView tvChangeTranslator,
      @NonNull TextView tvReadMe) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDownload = buttonDownload;
    this.img = img;
    this.layoutConnecting = layoutConnecting;
    this.tvChangeTranslator = tvChangeTranslator;
    this.tvReadMe = tvReadMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MLayoutDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.m_layout_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MLayoutDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      Button buttonDownload = rootView.findViewById(id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = rootView.findViewById(id);
      if (img == null) {
        // Example: when img is missing, buttonCancel and buttonDownload have already been found
        // but are dropped. id holds R.id.img, and the three later ids are never searched.
        break missingId;
      }

      id = R.id.layoutConnecting;
      LinearLayout layoutConnecting = rootView.findViewById(id);
      if (layoutConnecting == null) {
        break missingId;
      }

      id = R.id.tvChangeTranslator;
      TextView tvChangeTranslator = rootView.findViewById(id);
      if (tvChangeTranslator == null) {
        break missingId;
      }

      id = R.id.tvReadMe;
      TextView tvReadMe = rootView.findViewById(id);
      if (tvReadMe == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise it throws ClassCastException.
      return new MLayoutDownloadBinding((RelativeLayout) rootView, buttonCancel, buttonDownload,
          img, layoutConnecting, tvChangeTranslator, tvReadMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
