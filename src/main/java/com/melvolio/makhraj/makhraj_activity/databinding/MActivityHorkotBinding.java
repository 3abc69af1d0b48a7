/*
 * Binds the m_activity_horkot layout, a RelativeLayout root holding four included sub-layouts, and
 * wraps each included view in its own binding class. inflate creates the layout and hands the root
 * to bind. bind finds each included view by id and builds its nested binding at once before moving
 * on, and it creates this object only when all four are in hand. A missing id raises a
 * NullPointerException that names it.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MActivityHorkotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MAppBarHorkotBinding appBar;

  @NonNull
  public final MJerShadowBinding jer;

  @NonNull
  public final MJoborShadowBinding jobor;

  @NonNull
  public final MPeshShadowBinding pesh;

  private MActivityHorkotBinding(@NonNull RelativeLayout rootView,
      @NonNull MAppBarHorkotBinding appBar, @NonNull MJerShadowBinding jer,
      @NonNull MJoborShadowBinding jobor, @NonNull MPeshShadowBinding pesh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.jer = jer;
    this.jobor = jobor;
    this.pesh = pesh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityHorkotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityHorkotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params here. It must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.m_activity_horkot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityHorkotBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      // The nested binding is built as soon as its view is found. If that bind throws, jer, jobor
      // and pesh are never looked up.
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      MAppBarHorkotBinding binding_appBar = MAppBarHorkotBinding.bind(appBar);

      id = R.id.jer;
      View jer = rootView.findViewById(id);
      if (jer == null) {
        break missingId;
      }
      MJerShadowBinding binding_jer = MJerShadowBinding.bind(jer);

      id = R.id.jobor;
      View jobor = rootView.findViewById(id);
      if (jobor == null) {
        break missingId;
      }
      MJoborShadowBinding binding_jobor = MJoborShadowBinding.bind(jobor);

      id = R.id.pesh;
      View pesh = rootView.findViewById(id);
      if (pesh == null) {
        break missingId;
      }
      MPeshShadowBinding binding_pesh = MPeshShadowBinding.bind(pesh);

      // The cast requires the layout's top-level view to be a RelativeLayout.
      return new MActivityHorkotBinding((RelativeLayout) rootView, binding_appBar, binding_jer,
          binding_jobor, binding_pesh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
