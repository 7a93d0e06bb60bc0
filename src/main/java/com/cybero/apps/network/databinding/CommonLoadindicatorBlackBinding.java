/*
 * Wraps the common_loadindicator_black layout, whose only referenced view is its FrameLayout root.
 * bind therefore has no children to look up; it only checks the root for null before casting it.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybero.apps.network.R;

public final class CommonLoadindicatorBlackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CommonLoadindicatorBlackBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadindicatorBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadindicatorBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_loadindicator_black, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadindicatorBlackBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java. Without this check a null root would be stored, and getRoot
    // would return null despite its annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonLoadindicatorBlackBinding((FrameLayout) rootView);
  }
}
