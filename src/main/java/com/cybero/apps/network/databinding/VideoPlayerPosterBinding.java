/*
 * Gives typed access to the video_player_poster layout, whose root is a UIComponent holding two
 * required children, image and modal. inflate builds the tree, bind resolves both children by id,
 * and the constructor keeps them in final fields.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

public final class VideoPlayerPosterBinding implements ViewBinding {
  @NonNull
  private final UIComponent rootView;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final View modal;

  private VideoPlayerPosterBinding(@NonNull UIComponent rootView, @NonNull UIRemoteImage image,
      @NonNull View modal) {
    this.rootView = rootView;
    this.image = image;
    this.modal = modal;
  }

  @Override
  @NonNull
  public UIComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself. When attachToParent is true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.video_player_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerPosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.modal;
      View modal = ViewBindings.findChildViewById(rootView, id);
      if (modal == null) {
        break missingId;
      }

      return new VideoPlayerPosterBinding((UIComponent) rootView, image, modal);
    }
    // getResourceName turns the last id tried into a name such as one ending in id/modal, so the
    // exception message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
