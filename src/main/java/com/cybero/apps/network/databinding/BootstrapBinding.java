/*
 * Binds the bootstrap layout: its loading indicator, logo and status view. inflate inflates the
 * layout and may attach it to a parent, then delegates to bind. bind requires every child and
 * throws, naming the first id not found.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.cybero.apps.network.widgets.UIStatus;
import com.jalsator.widget.UIAnimation;

/**
 * The root is a FrameLayout; bind casts to it, so a root of another type fails with
 * ClassCastException.
 */
public final class BootstrapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIAnimation loadingIndicator;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final UIStatus status;

  private BootstrapBinding(@NonNull FrameLayout rootView, @NonNull UIAnimation loadingIndicator,
      @NonNull ImageView logo, @NonNull UIStatus status) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.logo = logo;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BootstrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BootstrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout params without adding the view twice; addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.bootstrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BootstrapBinding bind(@NonNull View rootView) {
    // The lookups run in the order loading indicator, logo, status, and only the first missing one
    // is reported.
    int id;
    missingId: {
      id = R.id.loading_indicator;
      UIAnimation loadingIndicator = (UIAnimation) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.status;
      UIStatus status = (UIStatus) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new BootstrapBinding((FrameLayout) rootView, loadingIndicator, logo, status);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
