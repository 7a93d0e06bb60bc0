/*
 * Binds the show_details_login layout, a ConstraintLayout root with an ImageView icon and a
 * TextView label, to typed fields. The inflate overloads inflate the layout and end in bind, which
 * finds the icon, then the label. If either is missing, bind throws a NullPointerException naming
 * it. The root itself is exposed twice: through getRoot and through the public field view.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;

public final class ShowDetailsLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelTxt;

  /**
   * Holds the same object as rootView, filled from the root in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout view;

  private ShowDetailsLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView labelTxt, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.icon = icon;
    this.labelTxt = labelTxt;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, so the parent here just supplies layout
    // params.
    View root = inflater.inflate(R.layout.show_details_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailsLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw below with id naming the missing view. For example, a
    // layout without label_txt yields an exception naming label_txt.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label_txt;
      TextView labelTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt == null) {
        break missingId;
      }

      // No lookup is needed for the root itself, so this step can never be the missing one and
      // leaves id unchanged. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout view = (ConstraintLayout) rootView;

      return new ShowDetailsLoginBinding((ConstraintLayout) rootView, icon, labelTxt, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
