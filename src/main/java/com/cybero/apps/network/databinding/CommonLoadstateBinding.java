/*
 * Holds typed references to the common_loadstate layout: a FrameLayout root containing a
 * background view, a UIAnimation with id loading_indicator and a UIStatus with id status. Both
 * inflate overloads feed the inflated root to bind, which resolves the three children in that
 * order. Instead of returning a partial binding, it throws and names the first one missing.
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
import com.cybero.apps.network.widgets.UIStatus;
import com.jalsator.widget.UIAnimation;

public final class CommonLoadstateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgrnd;

  @NonNull
  public final UIAnimation loadingIndicator;

  @NonNull
  public final UIStatus status;

  private CommonLoadstateBinding(@NonNull FrameLayout rootView, @NonNull View bgrnd,
      @NonNull UIAnimation loadingIndicator, @NonNull UIStatus status) {
    this.rootView = rootView;
    this.bgrnd = bgrnd;
    this.loadingIndicator = loadingIndicator;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadstateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false limits the parent to supplying layout params; attaching, if asked for, happens
    // below.
    View root = inflater.inflate(R.layout.common_loadstate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadstateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Order matters for the error: with bgrnd and status both missing, the exception names
      // bgrnd.
      id = R.id.bgrnd;
      View bgrnd = ViewBindings.findChildViewById(rootView, id);
      if (bgrnd == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      UIAnimation loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.status;
      // A view with id status of another class fails here with ClassCastException instead of the
      // missing-view message.
      UIStatus status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new CommonLoadstateBinding((FrameLayout) rootView, bgrnd, loadingIndicator, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
