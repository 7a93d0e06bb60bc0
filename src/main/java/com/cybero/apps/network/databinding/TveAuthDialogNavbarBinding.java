/*
 * Binds the tve_auth_dialog_navbar layout, a LinearLayout root with a single UIAuthStepIndicator.
 * inflate inflates it without attaching it, attaches it when asked and calls bind. bind looks up
 * step_indicator and returns the holder, or throws if that view is absent.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.tve.auth.UIAuthStepIndicator;

public final class TveAuthDialogNavbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIAuthStepIndicator stepIndicator;

  private TveAuthDialogNavbarBinding(@NonNull LinearLayout rootView,
      @NonNull UIAuthStepIndicator stepIndicator) {
    this.rootView = rootView;
    this.stepIndicator = stepIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TveAuthDialogNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveAuthDialogNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind gets the LinearLayout root;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tve_auth_dialog_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveAuthDialogNavbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, reaching the error path always means step_indicator is missing.
      id = R.id.step_indicator;
      UIAuthStepIndicator stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new TveAuthDialogNavbarBinding((LinearLayout) rootView, stepIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
