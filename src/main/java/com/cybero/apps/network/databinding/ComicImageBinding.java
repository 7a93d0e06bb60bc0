/*
 * Binds the comic image layout, whose root view is itself the UIRemoteImage. bind makes no child
 * lookups; it checks the root is non-null and casts it, so getRoot and image return the same
 * object.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIRemoteImage;

/**
 * rootView and image always refer to the same view.
 */
public final class ComicImageBinding implements ViewBinding {
  @NonNull
  private final UIRemoteImage rootView;

  @NonNull
  public final UIRemoteImage image;

  private ComicImageBinding(@NonNull UIRemoteImage rootView, @NonNull UIRemoteImage image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public UIRemoteImage getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicImageBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the lookups, so a null root throws a NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a UIRemoteImage throws ClassCastException here.
    UIRemoteImage image = (UIRemoteImage) rootView;

    return new ComicImageBinding((UIRemoteImage) rootView, image);
  }
}
