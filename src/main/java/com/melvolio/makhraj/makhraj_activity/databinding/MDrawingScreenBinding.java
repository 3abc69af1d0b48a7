/*
 * Binds the m_drawing_screen layout, whose root is a RelativeLayout holding two text views, an
 * image view and a CanvasView from this app's own package. bind looks the four views up in turn
 * and either returns a binding holding all of them or throws, naming the first one missing.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.CanvasView;
import com.melvolio.makhraj.makhraj_activity.R;

public final class MDrawingScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final ImageView button34;

  /**
   * Typed as the app's CanvasView, so the view found under signature_canvas must be that class or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CanvasView signatureCanvas;

  private MDrawingScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnPrevious, @NonNull ImageView button34,
      @NonNull CanvasView signatureCanvas) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.button34 = button34;
    this.signatureCanvas = signatureCanvas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MDrawingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container to resolve its layout attributes against, and it
    // stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MDrawingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_drawing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MDrawingScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      TextView btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.button34;
      ImageView button34 = rootView.findViewById(id);
      if (button34 == null) {
        break missingId;
      }

      id = R.id.signature_canvas;
      CanvasView signatureCanvas = rootView.findViewById(id);
      if (signatureCanvas == null) {
        break missingId;
      }

      // The cast matches this layout's RelativeLayout root; a root of another type throws
      // ClassCastException here, after all four lookups have passed.
      return new MDrawingScreenBinding((RelativeLayout) rootView, btnNext, btnPrevious, button34,
          signatureCanvas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
