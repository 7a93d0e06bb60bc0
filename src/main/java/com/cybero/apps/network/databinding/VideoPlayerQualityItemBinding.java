/*
 * Wraps one row of the video_player_quality_item layout: a FrameLayout root with a single required
 * UIText, labelTxt, which bind finds after inflate has built the views.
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
import com.jalsator.widget.UIText;

public final class VideoPlayerQualityItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIText labelTxt;

  private VideoPlayerQualityItemBinding(@NonNull FrameLayout rootView,
      @NonNull UIText labelTxt) {
    this.rootView = rootView;
    this.labelTxt = labelTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerQualityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row comes back unattached and its root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_player_quality_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerQualityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, a failed lookup can only mean label_txt is missing, and that
      // is the name the exception reports.
      id = R.id.label_txt;
      UIText labelTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other class throws ClassCastException here.
      return new VideoPlayerQualityItemBinding((FrameLayout) rootView, labelTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
