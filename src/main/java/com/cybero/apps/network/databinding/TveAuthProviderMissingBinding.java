/*
 * Binds the tve_auth_provider_missing layout: a FrameLayout root with a UIButton, an ImageView and
 * two UIText views. inflate creates the tree and defers to bind, which resolves the four children
 * one after another. bind passes them to the private constructor only once all four are found. The
 * final fields therefore never hold null, and the binding is built once per view tree.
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

public final class TveAuthProviderMissingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIButton closeBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final UIText textView;

  @NonNull
  public final UIText textView2;

  private TveAuthProviderMissingBinding(@NonNull FrameLayout rootView,
      @NonNull UIButton closeBtn, @NonNull ImageView imageView, @NonNull UIText textView,
      @NonNull UIText textView2) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TveAuthProviderMissingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveAuthProviderMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation hands bind the layout root itself. When attachToParent is true, addView
    // attaches it afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.tve_auth_provider_missing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveAuthProviderMissingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // The four lookups run as closeBtn, imageView, textView, textView2, and the first null ends
    // the block with id holding that child's ID. For example, a tree with every child except
    // textView throws a message ending in id/textView, and textView2 is never checked.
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

      id = R.id.textView;
      UIText textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // textView2 is the last child checked, so it is reported only when the other three were
      // found.
      id = R.id.textView2;
      UIText textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked; any other root type throws ClassCastException
      // here.
      return new TveAuthProviderMissingBinding((FrameLayout) rootView, closeBtn, imageView,
          textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
