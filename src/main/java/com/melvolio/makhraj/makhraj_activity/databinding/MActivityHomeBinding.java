/*
 * Holds typed references to the views of the m_activity_home layout: a LinearLayout root with
 * eleven Buttons. Callers either call inflate, which creates the layout and passes its root to
 * bind, or call bind directly on a root that is already inflated. bind looks up each required id
 * in a fixed order and builds the object only after every lookup succeeds, so every public field
 * is non-null for the life of an instance. If an id is missing, binding ends with a
 * NullPointerException that names that id.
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

public final class MActivityHomeBinding implements ViewBinding {
  /**
   * This is the view passed to bind, and getRoot returns it unchanged. Because bind casts it, the
   * layout's top-level view has to be a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChapter1;

  @NonNull
  public final Button btnChapter10;

  @NonNull
  public final Button btnChapter2;

  @NonNull
  public final Button btnChapter3;

  @NonNull
  public final Button btnChapter4;

  @NonNull
  public final Button btnChapter5;

  @NonNull
  public final Button btnChapter6;

  @NonNull
  public final Button btnChapter7;

  @NonNull
  public final Button btnChapter8;

  @NonNull
  public final Button btnChapter9;

  @NonNull
  public final Button btnHorkot;

  /**
   * Private, so only bind creates instances. All eleven Button arguments have the same type, so
   * the order here must match the call in bind exactly: a swap would still compile.
   */
  private MActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnChapter1,
      @NonNull Button btnChapter10, @NonNull Button btnChapter2, @NonNull Button btnChapter3,
      @NonNull Button btnChapter4, @NonNull Button btnChapter5, @NonNull Button btnChapter6,
      @NonNull Button btnChapter7, @NonNull Button btnChapter8, @NonNull Button btnChapter9,
      @NonNull Button btnHorkot) {
    this.rootView = rootView;
    this.btnChapter1 = btnChapter1;
    this.btnChapter10 = btnChapter10;
    this.btnChapter2 = btnChapter2;
    this.btnChapter3 = btnChapter3;
    this.btnChapter4 = btnChapter4;
    this.btnChapter5 = btnChapter5;
    this.btnChapter6 = btnChapter6;
    this.btnChapter7 = btnChapter7;
    this.btnChapter8 = btnChapter8;
    this.btnChapter9 = btnChapter9;
    this.btnHorkot = btnHorkot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater takes layout params from parent but does not add the
    // view; the view is added separately below.
    View root = inflater.inflate(R.layout.m_activity_home, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityHomeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the first id that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the exception below, and full success returns
    // from inside it.
    missingId: {
      // Ids are checked in this order, so if btnChapter2 and btnHorkot are both absent, only
      // btnChapter2 is reported.
      id = R.id.btnChapter1;
      Button btnChapter1 = rootView.findViewById(id);
      if (btnChapter1 == null) {
        break missingId;
      }

      id = R.id.btnChapter10;
      Button btnChapter10 = rootView.findViewById(id);
      if (btnChapter10 == null) {
        break missingId;
      }

      id = R.id.btnChapter2;
      Button btnChapter2 = rootView.findViewById(id);
      if (btnChapter2 == null) {
        break missingId;
      }

      id = R.id.btnChapter3;
      Button btnChapter3 = rootView.findViewById(id);
      if (btnChapter3 == null) {
        break missingId;
      }

      id = R.id.btnChapter4;
      Button btnChapter4 = rootView.findViewById(id);
      if (btnChapter4 == null) {
        break missingId;
      }

      id = R.id.btnChapter5;
      Button btnChapter5 = rootView.findViewById(id);
      if (btnChapter5 == null) {
        break missingId;
      }

      id = R.id.btnChapter6;
      Button btnChapter6 = rootView.findViewById(id);
      if (btnChapter6 == null) {
        break missingId;
      }

      id = R.id.btnChapter7;
      Button btnChapter7 = rootView.findViewById(id);
      if (btnChapter7 == null) {
        break missingId;
      }

      id = R.id.btnChapter8;
      Button btnChapter8 = rootView.findViewById(id);
      if (btnChapter8 == null) {
        break missingId;
      }

      id = R.id.btnChapter9;
      Button btnChapter9 = rootView.findViewById(id);
      if (btnChapter9 == null) {
        break missingId;
      }

      id = R.id.btnHorkot;
      Button btnHorkot = rootView.findViewById(id);
      if (btnHorkot == null) {
        break missingId;
      }

      return new MActivityHomeBinding((LinearLayout) rootView, btnChapter1, btnChapter10, btnChapter2,
          btnChapter3, btnChapter4, btnChapter5, btnChapter6, btnChapter7, btnChapter8, btnChapter9,
          btnHorkot);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
