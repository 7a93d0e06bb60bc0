/*
 * Wraps the common_loadindicator_white layout, whose root is a UIComponent and which has no named
 * children. bind only null-checks and casts the root, and the inflate overloads route through it.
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

public final class CommonLoadindicatorWhiteBinding implements ViewBinding {
  @NonNull
  private final UIComponent rootView;

  private CommonLoadindicatorWhiteBinding(@NonNull UIComponent rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UIComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadindicatorWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadindicatorWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes layout params. The view is added below
    // when requested, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.common_loadindicator_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadindicatorWhiteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a UIComponent.
    return new CommonLoadindicatorWhiteBinding((UIComponent) rootView);
  }
}
