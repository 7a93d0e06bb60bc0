/*
 * Holds typed references to the menu_featured_animation layout: a FrameLayout root containing
 * UIText header and title views, a UIRemoteImage with id image and a plain view with id modal. The
 * inflate overloads inflate the layout unattached and pass the root to bind. bind resolves the
 * four children in a fixed order and throws, naming the first one missing.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIRemoteImage;
import com.jalsator.widget.UIText;

public final class MenuFeaturedAnimationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIText headerTxt;

  @NonNull
  public final UIRemoteImage image;

  /**
   * Typed as a plain View here, while MenuFeaturedVideoBinding types its modal as FrameLayout.
   */
  @NonNull
  public final View modal;

  @NonNull
  public final UIText titleTxt;

  private MenuFeaturedAnimationBinding(@NonNull FrameLayout rootView, @NonNull UIText headerTxt,
      @NonNull UIRemoteImage image, @NonNull View modal, @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.headerTxt = headerTxt;
    this.image = image;
    this.modal = modal;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFeaturedAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFeaturedAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_featured_animation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFeaturedAnimationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Looked up first, so if header_txt and title_txt are both missing only header_txt is named.
      id = R.id.header_txt;
      UIText headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.modal;
      // Any view class with id modal satisfies this lookup.
      View modal = ViewBindings.findChildViewById(rootView, id);
      if (modal == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Every child is non-null here; a root that is not a FrameLayout throws ClassCastException.
      return new MenuFeaturedAnimationBinding((FrameLayout) rootView, headerTxt, image, modal,
          titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
