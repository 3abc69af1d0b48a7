/*
 * Binds the m_activity_kaida layout, a LinearLayout root that holds one ViewPager. inflate creates
 * the layout and bind builds this object only if the kaidaViewPager id is found; otherwise bind
 * throws a NullPointerException that names the id.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MActivityKaidaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on every instance, because bind returns an instance only after this lookup succeeds.
   */
  @NonNull
  public final ViewPager kaidaViewPager;

  private MActivityKaidaBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager kaidaViewPager) {
    this.rootView = rootView;
    this.kaidaViewPager = kaidaViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityKaidaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityKaidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here. It must be non-null if attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.m_activity_kaida, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityKaidaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kaidaViewPager;
      ViewPager kaidaViewPager = rootView.findViewById(id);
      if (kaidaViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new MActivityKaidaBinding((LinearLayout) rootView, kaidaViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
