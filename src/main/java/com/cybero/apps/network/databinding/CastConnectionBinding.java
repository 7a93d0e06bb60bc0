/*
 * Binds the cast connection layout: a close button, a disconnect button, an image and a title
 * text. inflate inflates the layout and optionally attaches it before calling bind. bind finds
 * each child by id and throws a NullPointerException naming the first id it cannot find.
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
import com.jalsator.widget.UIButton;
import com.jalsator.widget.UIRemoteImage;
import com.jalsator.widget.UIText;

/**
 * Field types must match the layout's view classes; a mismatch surfaces as ClassCastException in
 * bind, not as a missing id.
 */
public final class CastConnectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final UIButton disconnectBtn;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final UIText titleTxt;

  private CastConnectionBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull UIButton disconnectBtn, @NonNull UIRemoteImage image, @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.disconnectBtn = disconnectBtn;
    this.image = image;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached; when attachToParent is true it is added to the parent
    // afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.cast_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastConnectionBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps to the error path, where id still holds the failed lookup.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.disconnect_btn;
      // Typed as the library's UIButton, unlike closeBtn, which is a platform ImageButton.
      UIButton disconnectBtn = (UIButton) ViewBindings.findChildViewById(rootView, id);
      if (disconnectBtn == null) {
        break missingId;
      }

      id = R.id.image;
      UIRemoteImage image = (UIRemoteImage) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = (UIText) ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, after all children are found.
      return new CastConnectionBinding((FrameLayout) rootView, closeBtn, disconnectBtn, image,
          titleTxt);
    }
    // For example, a layout without the title gives an exception whose message ends in
    // id/title_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
