/*
 * Maps the menu_item layout onto six typed views: the root FrameLayout, which is also exposed as
 * bgrnd, plus five children found by id. Callers either go through inflate, which inflates and
 * then delegates to bind, or call bind directly on a view already inflated from this layout.
 * Either way, a binding exists only when every child was found.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIRemoteImage;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  public final UIRemoteImage authImage;

  @NonNull
  public final FrameLayout bgrnd;

  @NonNull
  public final AppCompatImageView disclosure;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final AppCompatImageView liveIndicator;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  private final FrameLayout rootView;

  private MenuItemBinding(@NonNull FrameLayout rootView, @NonNull UIRemoteImage authImage,
      @NonNull FrameLayout bgrnd, @NonNull AppCompatImageView disclosure,
      @NonNull UIRemoteImage image, @NonNull AppCompatImageView liveIndicator,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.authImage = authImage;
    this.bgrnd = bgrnd;
    this.disclosure = disclosure;
    this.image = image;
    this.liveIndicator = liveIndicator;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it shape the root's layout parameters without attaching;
    // attaching is done by the next step only when requested.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Lookups run in a fixed order (auth_image, disclosure, image, live_indicator, title_txt), so
    // id holds the first one missing. For example, if auth_image is found but disclosure is not,
    // the exception names disclosure's resource and later ids are never checked.
    missingId: {
      id = R.id.auth_image;
      UIRemoteImage authImage = ViewBindings.findChildViewById(rootView, id);
      if (authImage == null) {
        break missingId;
      }

      // bgrnd is the root itself, not a child; a root that is not a FrameLayout throws
      // ClassCastException here, after auth_image was found.
      FrameLayout bgrnd = (FrameLayout) rootView;

      id = R.id.disclosure;
      AppCompatImageView disclosure = ViewBindings.findChildViewById(rootView, id);
      if (disclosure == null) {
        break missingId;
      }

      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.live_indicator;
      AppCompatImageView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new MenuItemBinding((FrameLayout) rootView, authImage, bgrnd, disclosure, image,
          liveIndicator, titleTxt);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
