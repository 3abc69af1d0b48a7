/*
 * Holds typed references to the three buttons of the m_jobor layout, whose root must be a
 * LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each button by id and either returns a binding or throws, naming the first id it could not find.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MJoborBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJobor;

  @NonNull
  public final Button btnJoborDiff;

  @NonNull
  public final Button btnJoborMosk;

  private MJoborBinding(@NonNull LinearLayout rootView, @NonNull Button btnJobor,
      @NonNull Button btnJoborDiff, @NonNull Button btnJoborMosk) {
    this.rootView = rootView;
    this.btnJobor = btnJobor;
    this.btnJoborDiff = btnJoborDiff;
    this.btnJoborMosk = btnJoborMosk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MJoborBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MJoborBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, and the parent is used only so the inflater can build the
    // root's layout params from it. Attaching is done by hand below, so attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.m_jobor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MJoborBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnJobor;
      Button btnJobor = rootView.findViewById(id);
      if (btnJobor == null) {
        break missingId;
      }

      id = R.id.btnJoborDiff;
      Button btnJoborDiff = rootView.findViewById(id);
      if (btnJoborDiff == null) {
        // Example: if btnJobor exists but btnJoborDiff does not, id still holds R.id.btnJoborDiff
        // at this break. The exception then names that id, and btnJoborMosk is never searched.
        break missingId;
      }

      id = R.id.btnJoborMosk;
      Button btnJoborMosk = rootView.findViewById(id);
      if (btnJoborMosk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new MJoborBinding((LinearLayout) rootView, btnJobor, btnJoborDiff, btnJoborMosk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
