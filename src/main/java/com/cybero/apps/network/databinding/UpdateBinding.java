/*
 * Binds the update layout, a FrameLayout with one action button, to a typed field. inflate
 * produces the view tree and calls bind. bind finds action_btn among the root's descendants and
 * returns the binding, or throws naming the missing id.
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
import com.jalsator.widget.UIButton;

public final class UpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child the binding exposes, resolved from action_btn.
   */
  @NonNull
  public final UIButton actionBtn;

  private UpdateBinding(@NonNull FrameLayout rootView, @NonNull UIButton actionBtn) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.update, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_btn;
      UIButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      return new UpdateBinding((FrameLayout) rootView, actionBtn);
    }
    // Reachable only when the action button was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
