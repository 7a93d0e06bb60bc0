/*
 * Binds the tve_auth_provider_darkstate layout: a FrameLayout root holding a UIButton, an
 * ImageView and a UIText. inflate produces the tree and passes it to bind. bind resolves the three
 * children in a fixed order and only then calls the private constructor. Every public field of a
 * returned binding is therefore non-null. A tree missing any child produces a NullPointerException
 * naming that child instead of a partial binding.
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
import com.jalsator.widget.UIButton;
import com.jalsator.widget.UIText;

public final class TveAuthProviderDarkstateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIButton closeBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final UIText text;

  private TveAuthProviderDarkstateBinding(@NonNull FrameLayout rootView,
      @NonNull UIButton closeBtn, @NonNull ImageView imageView, @NonNull UIText text) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.imageView = imageView;
    this.text = text;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TveAuthProviderDarkstateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveAuthProviderDarkstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root instead of the parent, which bind
    // requires. The optional parent still shapes the layout params, and attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.tve_auth_provider_darkstate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveAuthProviderDarkstateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // Search order is closeBtn, imageView, text. The exception always reports the earliest missing
    // one. For example, a tree lacking both imageView and text reports only id/imageView, because
    // the block is left before text is looked up.
    missingId: {
      id = R.id.closeBtn;
      UIButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text;
      UIText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All three children were found by this point; the cast still requires the layout root
      // itself to be a FrameLayout.
      return new TveAuthProviderDarkstateBinding((FrameLayout) rootView, closeBtn, imageView,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
