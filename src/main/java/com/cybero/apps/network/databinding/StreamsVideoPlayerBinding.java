/*
 * Binds the streams_video_player layout, a FrameLayout root with a UICastVideo and a
 * UIVideoPlayer. inflate delegates to bind. bind finds castVideo and then player by ID and returns
 * the holder, or throws with the name of the first one missing.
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
import com.cybero.apps.network.controllers.cast.UICastVideo;
import com.cybero.apps.network.controllers.streams.video.player.UIVideoPlayer;

public final class StreamsVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UICastVideo castVideo;

  @NonNull
  public final UIVideoPlayer player;

  private StreamsVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull UICastVideo castVideo, @NonNull UIVideoPlayer player) {
    this.rootView = rootView;
    this.castVideo = castVideo;
    this.player = player;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root; attaching, if requested,
    // happens on the following lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.streams_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamsVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // castVideo is searched for first, so if both views are absent the message names cast_video.
      id = R.id.cast_video;
      UICastVideo castVideo = ViewBindings.findChildViewById(rootView, id);
      if (castVideo == null) {
        break missingId;
      }

      id = R.id.player;
      UIVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The FrameLayout cast matches the type getRoot returns and throws if the root is of another
      // class.
      return new StreamsVideoPlayerBinding((FrameLayout) rootView, castVideo, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
