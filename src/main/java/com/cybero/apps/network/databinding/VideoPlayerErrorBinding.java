/*
 * Binds the video_player_error layout, a FrameLayout root with an ok image button and a status
 * text, to typed fields. inflate creates the views and calls bind, which looks up ok_btn and then
 * status_txt. bind throws naming the first one missing, so a returned binding has both set.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIText;

public final class VideoPlayerErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An ImageButton, so the view with ok_btn must be that class or a subclass.
   */
  @NonNull
  public final ImageButton okBtn;

  @NonNull
  public final UIText statusTxt;

  private VideoPlayerErrorBinding(@NonNull FrameLayout rootView, @NonNull ImageButton okBtn,
      @NonNull UIText statusTxt) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.statusTxt = statusTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the root itself is returned whatever parent is passed.
    View root = inflater.inflate(R.layout.video_player_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ok_btn;
      ImageButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.status_txt;
      UIText statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      // The root cast is checked only after both children resolve.
      return new VideoPlayerErrorBinding((FrameLayout) rootView, okBtn, statusTxt);
    }
    // id holds whichever of the two lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
