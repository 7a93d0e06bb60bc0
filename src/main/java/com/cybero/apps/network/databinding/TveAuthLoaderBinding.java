/*
 * Wraps the inflated tve_auth_loader layout, whose root is the only view it holds. inflate builds
 * the view tree and passes it to bind. bind casts the root to UIComponent and stores it for
 * getRoot.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public final class TveAuthLoaderBinding implements ViewBinding {
  @NonNull
  private final UIComponent rootView;

  private TveAuthLoaderBinding(@NonNull UIComponent rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public UIComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static TveAuthLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveAuthLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root rather than the
    // parent, which is the view bind expects. The parent only supplies layout params. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.tve_auth_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveAuthLoaderBinding bind(@NonNull View rootView) {
    // No child lookups follow, so a null root is the only input rejected by message; a root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TveAuthLoaderBinding((UIComponent) rootView);
  }
}
