/*
 * Binds the simulcast_list layout, a LinearLayout root with two UISimulcastItem children held as
 * video0 and video1. bind requires both and throws naming the first absent one.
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
import com.cybero.apps.network.controllers.tve.simulcast.list.UISimulcastItem;

public final class SimulcastListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UISimulcastItem video0;

  @NonNull
  public final UISimulcastItem video1;

  private SimulcastListBinding(@NonNull LinearLayout rootView, @NonNull UISimulcastItem video0,
      @NonNull UISimulcastItem video1) {
    this.rootView = rootView;
    this.video0 = video0;
    this.video1 = video1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulcastListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by addView after inflation; attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.simulcast_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulcastListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // video_0 is checked before video_1, so a layout lacking both reports video_0.
      id = R.id.video_0;
      UISimulcastItem video0 = ViewBindings.findChildViewById(rootView, id);
      if (video0 == null) {
        break missingId;
      }

      id = R.id.video_1;
      UISimulcastItem video1 = ViewBindings.findChildViewById(rootView, id);
      if (video1 == null) {
        break missingId;
      }

      // Only after both items are found is the root cast; a root that is not a LinearLayout throws
      // ClassCastException.
      return new SimulcastListBinding((LinearLayout) rootView, video0, video1);
    }
    // id holds the failing lookup's resource id, turned here into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
