/*
 * Binds the tve_auth_dialog layout: a RelativeLayout root holding closeBtn, a UIComponent content
 * area and a UIAuthNavbar. inflate inflates it without attaching it and passes it to bind. bind
 * resolves the three views in order and fails fast with the name of the first missing ID.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.tve.auth.UIAuthNavbar;
import com.jalsator.widget.UIComponent;

public final class TveAuthDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final UIComponent content;

  @NonNull
  public final UIAuthNavbar navBar;

  private TveAuthDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button closeBtn,
      @NonNull UIComponent content, @NonNull UIAuthNavbar navBar) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.content = content;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TveAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tve_auth_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveAuthDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs here are camelCase (closeBtn, navBar), unlike the snake_case IDs of the other
      // layouts, and the fields take those names as they stand.
      id = R.id.closeBtn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      UIComponent content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // navBar is typed UIAuthNavbar; the layout's view with this ID must be that class, or the
      // assignment throws ClassCastException.
      id = R.id.navBar;
      UIAuthNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and all three children are non-null at this point.
      return new TveAuthDialogBinding((RelativeLayout) rootView, closeBtn, content, navBar);
    }
    // Runs only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
