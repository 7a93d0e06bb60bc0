/*
 * Binds the tve_auth_search_list_header layout, whose root is itself a UIText. inflate creates the
 * view and calls bind. bind exposes that single view both as the root and as labelTxt, so both
 * always refer to the same object.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIText;

public final class TveAuthSearchListHeaderBinding implements ViewBinding {
  @NonNull
  private final UIText rootView;

  @NonNull
  public final UIText labelTxt;

  private TveAuthSearchListHeaderBinding(@NonNull UIText rootView, @NonNull UIText labelTxt) {
    this.rootView = rootView;
    this.labelTxt = labelTxt;
  }

  @NonNull
  @Override
  public UIText getRoot() {
    return rootView;
  }

  @NonNull
  public static TveAuthSearchListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveAuthSearchListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the UIText root itself for bind. Attaching is a separate
    // addView call that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tve_auth_search_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveAuthSearchListHeaderBinding bind(@NonNull View rootView) {
    // No ID lookup happens in this binding, so this explicit check replaces the missing-view
    // exception used elsewhere. A non-null root of another type fails at the casts with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the label.
    UIText labelTxt = (UIText) rootView;

    // Both constructor arguments come from the same cast, so rootView and labelTxt are one view.
    return new TveAuthSearchListHeaderBinding((UIText) rootView, labelTxt);
  }
}
