/*
 * Holds typed references to the views of the m_activity_onushilon_part layout: a nested app-bar
 * binding and three CardView and Button pairs. Callers either inflate the layout, which always
 * ends in bind, or pass an already inflated root to bind. bind looks each view up by ID in a fixed
 * order and throws on the first one that is absent. A returned instance therefore has every field
 * set, and none of them changes afterwards.
 */
package com.melvolio.makhraj.makhraj_activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvolio.makhraj.makhraj_activity.R;

public final class MActivityOnushilonPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MAppBarChapterBinding appBar;

  @NonNull
  public final CardView part1;

  @NonNull
  public final Button part11;

  @NonNull
  public final CardView part2;

  @NonNull
  public final Button part22;

  @NonNull
  public final CardView part3;

  @NonNull
  public final Button part33;

  /**
   * The constructor is private, so bind is the only way in, and bind calls it only after every
   * lookup has succeeded.
   */
  private MActivityOnushilonPartBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarChapterBinding appBar, @NonNull CardView part1, @NonNull Button part11,
      @NonNull CardView part2, @NonNull Button part22, @NonNull CardView part3,
      @NonNull Button part33) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.part1 = part1;
    this.part11 = part11;
    this.part2 = part2;
    this.part22 = part22;
    this.part3 = part3;
    this.part33 = part33;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityOnushilonPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityOnushilonPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent while
    // leaving attachment to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.m_activity_onushilon_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityOnushilonPartBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. When a null result breaks out of this labeled
    // block, id still holds the absent view, and only the first absent one in this order is
    // reported.
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The app-bar view is handed to MAppBarChapterBinding.bind, so anything that call rejects
      // surfaces before the card and button lookups run.
      MAppBarChapterBinding binding_appBar = MAppBarChapterBinding.bind(appBar);

      id = R.id.part1;
      CardView part1 = rootView.findViewById(id);
      if (part1 == null) {
        break missingId;
      }

      id = R.id.part11;
      Button part11 = rootView.findViewById(id);
      if (part11 == null) {
        break missingId;
      }

      id = R.id.part2;
      CardView part2 = rootView.findViewById(id);
      if (part2 == null) {
        break missingId;
      }

      id = R.id.part22;
      Button part22 = rootView.findViewById(id);
      if (part22 == null) {
        break missingId;
      }

      id = R.id.part3;
      CardView part3 = rootView.findViewById(id);
      if (part3 == null) {
        break missingId;
      }

      id = R.id.part33;
      Button part33 = rootView.findViewById(id);
      if (part33 == null) {
        break missingId;
      }

      return new MActivityOnushilonPartBinding((LinearLayout) rootView, binding_appBar, part1,
          part11, part2, part22, part3, part33);
    }
    // The label and this local share the name missingId without clash, since Java keeps labels
    // apart from variables; getResourceName turns the int ID into a readable name, ending in
    // id/part11 when part11 is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
