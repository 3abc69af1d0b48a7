/*
 * Holds typed references to the views of the m_activity_settings layout: a nested settings app
 * bar, a CheckBox, a SwitchCompat and two RelativeLayouts. inflate always ends in bind, which
 * finds each view by ID in a fixed order and throws on the first missing one. A returned binding
 * therefore has every field non-null.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MAppBarSettingsBinding, so the app bar is bound by that class's own bind rather than
   * by a chapter app-bar binding.
   */
  @NonNull
  public final MAppBarSettingsBinding appBar;

  @NonNull
  public final CheckBox checkBanglaPronuncitation;

  @NonNull
  public final RelativeLayout relativeBanglaPronuncitation;

  @NonNull
  public final RelativeLayout relativeScreenOnOff;

  @NonNull
  public final SwitchCompat switchScreenOnOff;

  private MActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarSettingsBinding appBar, @NonNull CheckBox checkBanglaPronuncitation,
      @NonNull RelativeLayout relativeBanglaPronuncitation,
      @NonNull RelativeLayout relativeScreenOnOff, @NonNull SwitchCompat switchScreenOnOff) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.checkBanglaPronuncitation = checkBanglaPronuncitation;
    this.relativeBanglaPronuncitation = relativeBanglaPronuncitation;
    this.relativeScreenOnOff = relativeScreenOnOff;
    this.switchScreenOnOff = switchScreenOnOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params are applied, and the root stays detached for the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below performs any attachment, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.m_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on break it names the first view that findViewById
    // could not locate.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The app-bar view is handed to MAppBarSettingsBinding.bind before the checkbox and switch
      // lookups, so its outcome comes first.
      MAppBarSettingsBinding binding_appBar = MAppBarSettingsBinding.bind(appBar);

      id = R.id.checkBanglaPronuncitation;
      CheckBox checkBanglaPronuncitation = rootView.findViewById(id);
      if (checkBanglaPronuncitation == null) {
        break missingId;
      }

      id = R.id.relativeBanglaPronuncitation;
      RelativeLayout relativeBanglaPronuncitation = rootView.findViewById(id);
      if (relativeBanglaPronuncitation == null) {
        break missingId;
      }

      id = R.id.relativeScreenOnOff;
      RelativeLayout relativeScreenOnOff = rootView.findViewById(id);
      if (relativeScreenOnOff == null) {
        break missingId;
      }

      id = R.id.switchScreenOnOff;
      SwitchCompat switchScreenOnOff = rootView.findViewById(id);
      if (switchScreenOnOff == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException rather
      // than the missing-view message.
      return new MActivitySettingsBinding((LinearLayout) rootView, binding_appBar,
          checkBanglaPronuncitation, relativeBanglaPronuncitation, relativeScreenOnOff,
          switchScreenOnOff);
    }
    // A missing switchScreenOnOff, for example, gives a message ending in id/switchScreenOnOff,
    // after the app bar, checkbox and both RelativeLayouts were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
