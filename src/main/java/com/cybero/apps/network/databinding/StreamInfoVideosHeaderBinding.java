/*
 * Wraps the stream_info_videos_header layout, whose only view is its AppCompatTextView root, so
 * the holder has no child fields. inflate delegates to bind, which checks for null and casts.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cybero.apps.network.R;

public final class StreamInfoVideosHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private StreamInfoVideosHeaderBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamInfoVideosHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamInfoVideosHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_info_videos_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamInfoVideosHeaderBinding bind(@NonNull View rootView) {
    // Checked by hand because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not an AppCompatTextView.
    return new StreamInfoVideosHeaderBinding((AppCompatTextView) rootView);
  }
}
