/*
 * Binds the three buttons of the m_activity_bibidh layout and its LinearLayout root to final
 * fields. inflate builds the tree and hands the root to bind. bind checks btnForKaida,
 * btnForOnushilon and btnOtherApps in that order and throws on the first one it cannot find.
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

public final class MActivityBibidhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForKaida;

  @NonNull
  public final Button btnForOnushilon;

  @NonNull
  public final Button btnOtherApps;

  private MActivityBibidhBinding(@NonNull LinearLayout rootView, @NonNull Button btnForKaida,
      @NonNull Button btnForOnushilon, @NonNull Button btnOtherApps) {
    this.rootView = rootView;
    this.btnForKaida = btnForKaida;
    this.btnForOnushilon = btnForOnushilon;
    this.btnOtherApps = btnOtherApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityBibidhBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityBibidhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; attachment, when requested, is
    // done separately by addView.
    View root = inflater.inflate(R.layout.m_activity_bibidh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityBibidhBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the code after the labeled block can name the
    // missing button.
    int id;
    missingId: {
      id = R.id.btnForKaida;
      Button btnForKaida = rootView.findViewById(id);
      if (btnForKaida == null) {
        break missingId;
      }

      id = R.id.btnForOnushilon;
      Button btnForOnushilon = rootView.findViewById(id);
      if (btnForOnushilon == null) {
        break missingId;
      }

      id = R.id.btnOtherApps;
      Button btnOtherApps = rootView.findViewById(id);
      if (btnOtherApps == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all three buttons are found.
      return new MActivityBibidhBinding((LinearLayout) rootView, btnForKaida, btnForOnushilon,
          btnOtherApps);
    }
    // For example, with btnForOnushilon absent, the block breaks at the second check with id set
    // to R.id.btnForOnushilon, and its package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
