/*
 * Wraps a video split layout inflated from the tve_video_controller layout and exposes its
 * container, details and player children as typed fields. Either inflate overload turns the layout
 * into views and hands the root to bind. bind looks up each child by id once and fails as soon as
 * one is absent, so a constructed binding holds non-null references.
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
import com.cybero.apps.network.controllers.tve.video.ui.UIVideoDetails;
import com.cybero.apps.network.controllers.tve.video.ui.UIVideoSplitLayout;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UILinearLayout;

public final class TveVideoControllerBinding implements ViewBinding {
  @NonNull
  private final UIVideoSplitLayout rootView;

  @NonNull
  public final UILinearLayout container;

  @NonNull
  public final UIVideoDetails details;

  @NonNull
  public final UIComponent player;

  /**
   * Holds the same object as rootView, because the root itself serves as the viewer.
   */
  @NonNull
  public final UIVideoSplitLayout viewer;

  private TveVideoControllerBinding(@NonNull UIVideoSplitLayout rootView,
      @NonNull UILinearLayout container, @NonNull UIVideoDetails details,
      @NonNull UIComponent player, @NonNull UIVideoSplitLayout viewer) {
    this.rootView = rootView;
    this.container = container;
    this.details = details;
    this.player = player;
    this.viewer = viewer;
  }

  @Override
  @NonNull
  public UIVideoSplitLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TveVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it. When
    // attachToParent is true, parent must be non-null, since the next step dereferences it.
    View root = inflater.inflate(R.layout.tve_video_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveVideoControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first missing child.
    missingId: {
      id = R.id.container;
      // findChildViewById searches only the root's descendants, and the result is cast to the
      // declared type, so a view of another class with this id raises ClassCastException.
      UILinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.details;
      UIVideoDetails details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.player;
      UIComponent player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The viewer is the root rather than a child, so the descendant search would not find it; it
      // is cast directly instead.
      UIVideoSplitLayout viewer = (UIVideoSplitLayout) rootView;

      return new TveVideoControllerBinding((UIVideoSplitLayout) rootView, container, details,
          player, viewer);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
