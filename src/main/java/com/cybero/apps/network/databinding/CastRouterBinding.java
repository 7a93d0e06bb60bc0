/*
 * Binds the cast router layout, whose only child is a media route button. inflate inflates the
 * layout and optionally attaches it, then bind requires that button and throws, naming its id, if
 * it is absent.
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
import com.cybero.apps.network.controllers.cast.UICastRouteButton;

/**
 * The root is a FrameLayout and mediarouteBtn is its single bound child.
 */
public final class CastRouterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UICastRouteButton mediarouteBtn;

  private CastRouterBinding(@NonNull FrameLayout rootView,
      @NonNull UICastRouteButton mediarouteBtn) {
    this.rootView = rootView;
    this.mediarouteBtn = mediarouteBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cast_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastRouterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reports mediaroute_btn.
      id = R.id.mediaroute_btn;
      UICastRouteButton mediarouteBtn = (UICastRouteButton) ViewBindings.findChildViewById(rootView, id);
      if (mediarouteBtn == null) {
        break missingId;
      }

      // The root cast happens only after the button is found.
      return new CastRouterBinding((FrameLayout) rootView, mediarouteBtn);
    }
    // Message example: the text followed by the package name and id/mediaroute_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
