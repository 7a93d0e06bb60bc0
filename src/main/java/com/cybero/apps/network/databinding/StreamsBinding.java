/*
 * Binds the streams layout: a LinearLayout root containing a UIChannel, a VideoController and a
 * UIComponent named videoContainer. The inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and call bind. bind resolves the three views in order and
 * builds the holder, or throws naming the first missing ID.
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
import com.cybero.apps.network.controllers.streams.channel.UIChannel;
import com.cybero.apps.network.controllers.streams.video.VideoController;
import com.jalsator.widget.UIComponent;

public final class StreamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIChannel channel;

  @NonNull
  public final VideoController video;

  @NonNull
  public final UIComponent videoContainer;

  private StreamsBinding(@NonNull LinearLayout rootView, @NonNull UIChannel channel,
      @NonNull VideoController video, @NonNull UIComponent videoContainer) {
    this.rootView = rootView;
    this.channel = channel;
    this.video = video;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.streams, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel;
      UIChannel channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.video;
      // The view found under R.id.video is assigned as a VideoController; a view of any other type
      // throws ClassCastException at this assignment.
      VideoController video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_container;
      UIComponent videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // All three views were found, so the root is cast to LinearLayout and stored with them.
      return new StreamsBinding((LinearLayout) rootView, channel, video, videoContainer);
    }
    // id still holds the ID of the failed lookup, so the exception names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
