/*
 * Binds the views of the app layout to typed fields. inflate inflates the layout, attaches it to
 * the parent if asked, then hands the root to bind. bind looks up each required child by id in a
 * fixed order and throws on the first one absent. The root view is a UIMenuDrawer and serves both
 * as getRoot and as the menuDrawer field.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.cast.UICastControls;
import com.cybero.apps.network.controllers.menu.MenuController;
import com.cybero.apps.network.controllers.menu.UIMenuDrawer;
import com.cybero.apps.network.controllers.navbar.UINavbar;
import com.jalsator.widget.UIVSlidingPane;
import com.jalsator.widget.UIViewStack;

/**
 * The instance only exists once every lookup has succeeded, so all of its fields are non-null.
 */
public final class AppBinding implements ViewBinding {
  @NonNull
  private final UIMenuDrawer rootView;

  @NonNull
  public final UICastControls castControls;

  @NonNull
  public final UIVSlidingPane castPanel;

  @NonNull
  public final UIViewStack content;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final MenuController menu;

  @NonNull
  public final UIMenuDrawer menuDrawer;

  @NonNull
  public final UINavbar navbar;

  @NonNull
  public final LinearLayout window;

  private AppBinding(@NonNull UIMenuDrawer rootView, @NonNull UICastControls castControls,
      @NonNull UIVSlidingPane castPanel, @NonNull UIViewStack content,
      @NonNull FrameLayout footer, @NonNull MenuController menu, @NonNull UIMenuDrawer menuDrawer,
      @NonNull UINavbar navbar, @NonNull LinearLayout window) {
    this.rootView = rootView;
    this.castControls = castControls;
    this.castPanel = castPanel;
    this.content = content;
    this.footer = footer;
    this.menu = menu;
    this.menuDrawer = menuDrawer;
    this.navbar = navbar;
    this.window = window;
  }

  @Override
  @NonNull
  public UIMenuDrawer getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and the view is added separately so the
    // inflated root is what gets bound. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw.
    missingId: {
      id = R.id.cast_controls;
      UICastControls castControls = (UICastControls) ViewBindings.findChildViewById(rootView, id);
      if (castControls == null) {
        break missingId;
      }

      id = R.id.cast_panel;
      UIVSlidingPane castPanel = (UIVSlidingPane) ViewBindings.findChildViewById(rootView, id);
      if (castPanel == null) {
        break missingId;
      }

      id = R.id.content;
      UIViewStack content = (UIViewStack) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.menu;
      MenuController menu = (MenuController) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // No lookup is made for the drawer, since it is the root itself; a root of another type
      // fails this cast with ClassCastException instead of the missing-id error.
      UIMenuDrawer menuDrawer = (UIMenuDrawer) rootView;

      id = R.id.navbar;
      UINavbar navbar = (UINavbar) ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.window;
      LinearLayout window = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      return new AppBinding((UIMenuDrawer) rootView, castControls, castPanel, content, footer, menu,
          menuDrawer, navbar, window);
    }
    // getResourceName yields the full package:id/entry form, for example
    // com.cybero.apps.network:id/navbar when the navbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
