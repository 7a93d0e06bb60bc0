/*
 * Binds the cast video layout: a cast text, an image and a play button. inflate inflates the
 * layout and may attach it to a parent, then bind looks up each child and throws on the first one
 * missing.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIRemoteImage;
import com.jalsator.widget.UIText;

/**
 * Every field is checked in bind before construction, so none is null.
 */
public final class CastVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIText cast;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final ImageView playBtn;

  private CastVideoBinding(@NonNull FrameLayout rootView, @NonNull UIText cast,
      @NonNull UIRemoteImage image, @NonNull ImageView playBtn) {
    this.rootView = rootView;
    this.cast = cast;
    this.image = image;
    this.playBtn = playBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the explicit addView, so the returned binding always wraps
    // the inflated root.
    View root = inflater.inflate(R.layout.cast_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order cast, image, play_btn; a break at any step jumps to the throw.
    missingId: {
      id = R.id.cast;
      UIText cast = (UIText) ViewBindings.findChildViewById(rootView, id);
      if (cast == null) {
        break missingId;
      }

      id = R.id.image;
      UIRemoteImage image = (UIRemoteImage) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play_btn;
      // Typed as ImageView, so a layout that declares an ImageButton here still binds, since
      // ImageButton extends ImageView.
      ImageView playBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type fails here with ClassCastException.
      return new CastVideoBinding((FrameLayout) rootView, cast, image, playBtn);
    }
    // Resolves the failed id to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
