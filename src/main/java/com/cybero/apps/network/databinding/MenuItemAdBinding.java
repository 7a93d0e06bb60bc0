/*
 * Connects the menu_item_ad layout to typed fields: inflate builds the view tree and hands the
 * root to bind, which casts the root to the banner ad widget and looks up the one required image
 * child. The root widget is exposed twice, through getRoot and as adContainer, so both name the
 * same object.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.ads.simple.widget.UISimpleBannerAd;
import com.jalsator.widget.UIRemoteImage;

public final class MenuItemAdBinding implements ViewBinding {
  @NonNull
  public final UISimpleBannerAd adContainer;

  @NonNull
  private final UISimpleBannerAd rootView;

  @NonNull
  public final UIRemoteImage image;

  private MenuItemAdBinding(@NonNull UISimpleBannerAd rootView,
      @NonNull UISimpleBannerAd adContainer, @NonNull UIRemoteImage image) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.image = image;
  }

  @Override
  @NonNull
  public UISimpleBannerAd getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so the parent only supplies layout
    // parameters. The view is then added to the parent here only when asked, and bind runs in
    // either case.
    View root = inflater.inflate(R.layout.menu_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemAdBinding bind(@NonNull View rootView) {
    // The root doubles as adContainer, so a root of another type fails here with a
    // ClassCastException before any child lookup.
    UISimpleBannerAd adContainer = (UISimpleBannerAd) rootView;

    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new MenuItemAdBinding((UISimpleBannerAd) rootView, adContainer, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
