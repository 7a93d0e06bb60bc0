/*
 * Gives typed access to the views of the video_player_overlay layout. The inflate overloads create
 * the view tree and hand its root to bind, which finds the four required children by id and passes
 * them with the root to the private constructor. After that, callers use the public final fields
 * and getRoot instead of searching the tree by id.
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
import com.cybero.apps.network.widgets.video.overlays.UIVideoBufferState;
import com.cybero.apps.network.widgets.video.overlays.UIVideoControls;

public final class VideoPlayerOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIVideoControls contentcontrols;

  @NonNull
  public final FrameLayout controls;

  @NonNull
  public final View hitArea;

  @NonNull
  public final UIVideoBufferState loader;

  private VideoPlayerOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull UIVideoControls contentcontrols, @NonNull FrameLayout controls,
      @NonNull View hitArea, @NonNull UIVideoBufferState loader) {
    this.rootView = rootView;
    this.contentcontrols = contentcontrols;
    this.controls = controls;
    this.hitArea = hitArea;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent.
    // Here parent only supplies the root's layout params, and the manual addView below needs it to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_player_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id at the first missing
    // view, checked in the order contentcontrols, controls, hitArea, loader.
    missingId: {
      id = R.id.contentcontrols;
      UIVideoControls contentcontrols = ViewBindings.findChildViewById(rootView, id);
      if (contentcontrols == null) {
        break missingId;
      }

      id = R.id.controls;
      FrameLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.hitArea;
      View hitArea = ViewBindings.findChildViewById(rootView, id);
      if (hitArea == null) {
        break missingId;
      }

      id = R.id.loader;
      UIVideoBufferState loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new VideoPlayerOverlayBinding((FrameLayout) rootView, contentcontrols, controls,
          hitArea, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
