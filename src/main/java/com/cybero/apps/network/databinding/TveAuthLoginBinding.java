/*
 * Gives typed access to the tve_auth_login layout: a RelativeLayout root holding a progress bar, a
 * UIButton and a WebView. Callers either inflate the layout, which then calls bind, or call bind
 * directly on a view tree that already exists. bind resolves the three children before the private
 * constructor stores them in final fields. A returned binding therefore always has every field
 * set, and a tree lacking any child never yields one.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIButton;

public final class TveAuthLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final UIButton providersBtn;

  @NonNull
  public final WebView webview;

  private TveAuthLoginBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progress,
      @NonNull UIButton providersBtn, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progress = progress;
    this.providersBtn = providersBtn;
    this.webview = webview;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TveAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which is what bind needs; a given
    // parent only supplies layout params here. addView then runs only on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tve_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveAuthLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the ID that
    // failed. For example, if progress is found but providersBtn is not, the message ends in
    // id/providersBtn and webview is never searched.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.providersBtn;
      UIButton providersBtn = ViewBindings.findChildViewById(rootView, id);
      if (providersBtn == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose root is not a RelativeLayout fails here
      // with ClassCastException even when all three children exist.
      return new TveAuthLoginBinding((RelativeLayout) rootView, progress, providersBtn, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
