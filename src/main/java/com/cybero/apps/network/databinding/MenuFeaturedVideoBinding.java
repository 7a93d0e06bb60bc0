/*
 * Holds typed references to the menu_featured_video layout: a FrameLayout root with a UIComponent
 * container, UIText header and title views, a UIRemoteImage image and a FrameLayout modal. The
 * inflate overloads end in bind, which resolves the five children in order. It returns a binding
 * only when all are found; otherwise it throws with the resource name of the first absent id.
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
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;
import com.jalsator.widget.UIText;

public final class MenuFeaturedVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIComponent container;

  @NonNull
  public final UIText headerTxt;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final FrameLayout modal;

  @NonNull
  public final UIText titleTxt;

  private MenuFeaturedVideoBinding(@NonNull FrameLayout rootView, @NonNull UIComponent container,
      @NonNull UIText headerTxt, @NonNull UIRemoteImage image, @NonNull FrameLayout modal,
      @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.container = container;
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
  public static MenuFeaturedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFeaturedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below. This way bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.menu_featured_video, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFeaturedVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The order of lookups sets the message: with container and modal both missing, container is
      // reported.
      id = R.id.container;
      UIComponent container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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
      // Unlike the plain View in MenuFeaturedAnimationBinding, modal must be a FrameLayout here or
      // this assignment throws ClassCastException.
      FrameLayout modal = ViewBindings.findChildViewById(rootView, id);
      if (modal == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new MenuFeaturedVideoBinding((FrameLayout) rootView, container, headerTxt, image,
          modal, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing title_txt the message reads Missing required view with ID: followed by a name
    // of the form package:id/title_txt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
