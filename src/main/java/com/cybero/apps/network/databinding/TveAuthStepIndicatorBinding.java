/*
 * Binds the tve_auth_step_indicator layout: a RelativeLayout root with three UIText views and a
 * LinearLayout. inflate builds the tree and hands it to bind. bind resolves the children in a
 * fixed order and constructs the binding only when every one is present. The final fields are then
 * non-null for the binding's lifetime, and getRoot returns the root passed to bind.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIText;

public final class TveAuthStepIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UIText authStep1;

  @NonNull
  public final UIText authStep2;

  @NonNull
  public final UIText authStep3;

  @NonNull
  public final LinearLayout container;

  private TveAuthStepIndicatorBinding(@NonNull RelativeLayout rootView, @NonNull UIText authStep1,
      @NonNull UIText authStep2, @NonNull UIText authStep3, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.authStep1 = authStep1;
    this.authStep2 = authStep2;
    this.authStep3 = authStep3;
    this.container = container;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TveAuthStepIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveAuthStepIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which is the view bind must receive. The
    // parent, if any, only supplies layout params, and attaching through addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tve_auth_step_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveAuthStepIndicatorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // Lookups run auth_step_1, auth_step_2, auth_step_3, container, and the first miss exits the
    // block. If the two first steps exist but auth_step_3 does not, the message ends in
    // id/auth_step_3 and container is not checked.
    missingId: {
      // The resource IDs use underscores while the fields are camel case, so a missing-view
      // message shows auth_step_1 rather than the field name authStep1.
      id = R.id.auth_step_1;
      UIText authStep1 = ViewBindings.findChildViewById(rootView, id);
      if (authStep1 == null) {
        break missingId;
      }

      id = R.id.auth_step_2;
      UIText authStep2 = ViewBindings.findChildViewById(rootView, id);
      if (authStep2 == null) {
        break missingId;
      }

      id = R.id.auth_step_3;
      UIText authStep3 = ViewBindings.findChildViewById(rootView, id);
      if (authStep3 == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // All four children were found; the cast requires the layout root to be a RelativeLayout or
      // throws ClassCastException.
      return new TveAuthStepIndicatorBinding((RelativeLayout) rootView, authStep1, authStep2,
          authStep3, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
