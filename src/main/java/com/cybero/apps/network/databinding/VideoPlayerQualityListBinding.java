/*
 * Wraps the video_player_quality_list layout: a FrameLayout root with a UIRecyclerList named list
 * and a View named modal. inflate builds the views, and bind resolves both by id before any field
 * is set, so a binding object exists only when both were found.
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
import com.jalsator.widget.UIRecyclerList;

public final class VideoPlayerQualityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIRecyclerList list;

  @NonNull
  public final View modal;

  private VideoPlayerQualityListBinding(@NonNull FrameLayout rootView,
      @NonNull UIRecyclerList list, @NonNull View modal) {
    this.rootView = rootView;
    this.list = list;
    this.modal = modal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerQualityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerQualityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it shapes the root's layout params, but the inflater does not attach
    // the root to it; attaching happens in the next step.
    View root = inflater.inflate(R.layout.video_player_quality_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerQualityListBinding bind(@NonNull View rootView) {
    int id;
    // list is looked up before modal, so when both are missing the error names list.
    missingId: {
      id = R.id.list;
      UIRecyclerList list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.modal;
      View modal = ViewBindings.findChildViewById(rootView, id);
      if (modal == null) {
        break missingId;
      }

      // This cast fixes the root type to FrameLayout; a layout with another root throws
      // ClassCastException.
      return new VideoPlayerQualityListBinding((FrameLayout) rootView, list, modal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
