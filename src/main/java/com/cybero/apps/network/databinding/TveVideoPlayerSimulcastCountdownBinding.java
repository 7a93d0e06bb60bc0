/*
 * Binds the tve_video_player_simulcast_countdown layout, whose root is a UIComponent, to its
 * single countdown child. inflate builds the views and calls bind. bind resolves the countdown by
 * id and throws a NullPointerException carrying the resource name if it is absent.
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
import com.cybero.apps.network.widgets.UISimulcastCountdown;
import com.jalsator.widget.UIComponent;

public final class TveVideoPlayerSimulcastCountdownBinding implements ViewBinding {
  @NonNull
  private final UIComponent rootView;

  /**
   * Must be a UISimulcastCountdown or a subclass, because a different class with this id fails the
   * typed assignment in bind.
   */
  @NonNull
  public final UISimulcastCountdown countdown;

  private TveVideoPlayerSimulcastCountdownBinding(@NonNull UIComponent rootView,
      @NonNull UISimulcastCountdown countdown) {
    this.rootView = rootView;
    this.countdown = countdown;
  }

  @Override
  @NonNull
  public UIComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static TveVideoPlayerSimulcastCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveVideoPlayerSimulcastCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; whether to attach is decided below.
    View root = inflater.inflate(R.layout.tve_video_player_simulcast_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveVideoPlayerSimulcastCountdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countdown;
      UISimulcastCountdown countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      // The root is cast to UIComponent, so the layout's root must be that class.
      return new TveVideoPlayerSimulcastCountdownBinding((UIComponent) rootView, countdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
