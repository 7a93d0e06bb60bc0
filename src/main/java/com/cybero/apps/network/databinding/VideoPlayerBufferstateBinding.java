/*
 * Wraps the video_player_bufferstate layout, whose only exposed view is its UIAnimation root; no
 * children are exposed. inflate creates the view and calls bind, which checks for null and casts.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIAnimation;

public final class VideoPlayerBufferstateBinding implements ViewBinding {
  @NonNull
  private final UIAnimation rootView;

  private VideoPlayerBufferstateBinding(@NonNull UIAnimation rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public UIAnimation getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBufferstateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBufferstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_player_bufferstate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBufferstateBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard against a null
    // argument, and it reports a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a UIAnimation.
    return new VideoPlayerBufferstateBinding((UIAnimation) rootView);
  }
}
