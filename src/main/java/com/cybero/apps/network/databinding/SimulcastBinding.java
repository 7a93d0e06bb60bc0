/*
 * Binds the simulcast layout, whose root is a UIVideoSplitLayout holding four required children.
 * bind looks them up by id and exposes the root twice, as getRoot and as videoLayout. The first
 * child that cannot be found ends the lookup, and its id is named in the thrown exception.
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
import com.cybero.apps.network.controllers.tve.simulcast.list.UISimulcastList;
import com.cybero.apps.network.controllers.tve.video.ui.UIVideoSplitLayout;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UILinearLayout;
import com.jalsator.widget.UIProvider;

public final class SimulcastBinding implements ViewBinding {
  @NonNull
  private final UIVideoSplitLayout rootView;

  @NonNull
  public final UILinearLayout container;

  @NonNull
  public final UIComponent player;

  @NonNull
  public final UIProvider providerContainer;

  @NonNull
  public final UIVideoSplitLayout videoLayout;

  @NonNull
  public final UISimulcastList videoList;

  private SimulcastBinding(@NonNull UIVideoSplitLayout rootView,
      @NonNull UILinearLayout container, @NonNull UIComponent player,
      @NonNull UIProvider providerContainer, @NonNull UIVideoSplitLayout videoLayout,
      @NonNull UISimulcastList videoList) {
    this.rootView = rootView;
    this.container = container;
    this.player = player;
    this.providerContainer = providerContainer;
    this.videoLayout = videoLayout;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public UIVideoSplitLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps attachment optional; a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.simulcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulcastBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups go container, player, provider_container, video_list; when several are absent the
      // earliest in this order is the one reported.
      id = R.id.container;
      UILinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.player;
      // The lookup is generic and unchecked, so a view with this id that is not a UIComponent
      // throws ClassCastException here rather than being reported missing.
      UIComponent player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.provider_container;
      UIProvider providerContainer = ViewBindings.findChildViewById(rootView, id);
      if (providerContainer == null) {
        break missingId;
      }

      // videoLayout is the root cast, with no id of its own; a root of another type throws
      // ClassCastException here, before video_list is checked.
      UIVideoSplitLayout videoLayout = (UIVideoSplitLayout) rootView;

      id = R.id.video_list;
      UISimulcastList videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      return new SimulcastBinding((UIVideoSplitLayout) rootView, container, player,
          providerContainer, videoLayout, videoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
