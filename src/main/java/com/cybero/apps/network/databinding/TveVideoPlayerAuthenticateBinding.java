/*
 * Binds the tve_video_player_authenticate layout, a FrameLayout holding a login_btn LinearLayout
 * and a title text, to typed fields. inflate creates the views and calls bind, which finds
 * login_btn and then title_txt. bind throws naming the first one that is absent; otherwise it
 * returns a binding whose fields are all non-null.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIText;

public final class TveVideoPlayerAuthenticateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as LinearLayout, so the view with login_btn must be that class or a subclass, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout loginBtn;

  @NonNull
  public final UIText titleTxt;

  private TveVideoPlayerAuthenticateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loginBtn, @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TveVideoPlayerAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveVideoPlayerAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and only the explicit addView below attaches it.
    View root = inflater.inflate(R.layout.tve_video_player_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveVideoPlayerAuthenticateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_btn;
      LinearLayout loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast fails.
      return new TveVideoPlayerAuthenticateBinding((FrameLayout) rootView, loginBtn, titleTxt);
    }
    // id still holds the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
