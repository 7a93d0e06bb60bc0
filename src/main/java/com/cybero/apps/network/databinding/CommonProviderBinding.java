/*
 * Holds typed references to the common_provider layout: a ConstraintLayout root with a
 * UIRemoteImage provider_img and a TextView provider_txt. bind looks up the two children, then
 * exposes the root a second time through the view field. As a result, view and getRoot() refer to
 * the same object.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIRemoteImage;

public final class CommonProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIRemoteImage providerImg;

  @NonNull
  public final TextView providerTxt;

  /**
   * Not looked up by id; bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout view;

  private CommonProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIRemoteImage providerImg, @NonNull TextView providerTxt,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.providerImg = providerImg;
    this.providerTxt = providerTxt;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching is handled separately below.
    View root = inflater.inflate(R.layout.common_provider, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProviderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.provider_img;
      UIRemoteImage providerImg = ViewBindings.findChildViewById(rootView, id);
      if (providerImg == null) {
        break missingId;
      }

      id = R.id.provider_txt;
      TextView providerTxt = ViewBindings.findChildViewById(rootView, id);
      if (providerTxt == null) {
        break missingId;
      }

      // The root is reused directly for view and needs no lookup or null check here. A root of
      // another class throws ClassCastException.
      ConstraintLayout view = (ConstraintLayout) rootView;

      return new CommonProviderBinding((ConstraintLayout) rootView, providerImg, providerTxt, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
