/*
 * Binds the video_player_adbanner layout, a FrameLayout root with a label text and a view text, to
 * typed fields. The root is exposed twice, as rootView through getRoot and as adHeader, because
 * bind assigns the same object to both. inflate builds the views and calls bind, which finds
 * label_txt and then view_btn and throws on the first one missing.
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

public final class VideoPlayerAdbannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adHeader;

  @NonNull
  public final UIText labelTxt;

  /**
   * Typed as UIText despite the button-like name, and the lookup assigns to this type.
   */
  @NonNull
  public final UIText viewBtn;

  private VideoPlayerAdbannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adHeader, @NonNull UIText labelTxt, @NonNull UIText viewBtn) {
    this.rootView = rootView;
    this.adHeader = adHeader;
    this.labelTxt = labelTxt;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerAdbannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerAdbannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_player_adbanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerAdbannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // instead of the missing-view error. id is unset at this point, which is fine because no
      // break can happen before its first assignment.
      FrameLayout adHeader = (FrameLayout) rootView;

      id = R.id.label_txt;
      UIText labelTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.view_btn;
      UIText viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // The root fills both the rootView and adHeader slots.
      return new VideoPlayerAdbannerBinding((FrameLayout) rootView, adHeader, labelTxt, viewBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
