/*
 * Binds the navbar layout, a ConstraintLayout root holding a castrouter_container component, menu
 * and settings image buttons, and a title text. inflate builds the view tree and calls bind, which
 * looks up the four children in order and returns a binding only when each is present, so every
 * public field is non-null. The root is kept private and reached through getRoot.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIText;

public final class NavbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIComponent castrouterContainer;

  @NonNull
  public final ImageButton menuBtn;

  @NonNull
  public final ImageButton settingsBtn;

  @NonNull
  public final UIText titleTxt;

  private NavbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIComponent castrouterContainer, @NonNull ImageButton menuBtn,
      @NonNull ImageButton settingsBtn, @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.castrouterContainer = castrouterContainer;
    this.menuBtn = menuBtn;
    this.settingsBtn = settingsBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching so the parent can supply layout parameters; the
    // explicit addView below attaches it only on request.
    View root = inflater.inflate(R.layout.navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavbarBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Lookup order decides the reported id. With castrouter_container and menu_btn present but
    // settings_btn absent, id is settings_btn at the break, and title_txt is never searched.
    missingId: {
      id = R.id.castrouter_container;
      UIComponent castrouterContainer = ViewBindings.findChildViewById(rootView, id);
      if (castrouterContainer == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageButton menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      ImageButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root cast happens only after all four children were found; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new NavbarBinding((ConstraintLayout) rootView, castrouterContainer, menuBtn,
          settingsBtn, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
