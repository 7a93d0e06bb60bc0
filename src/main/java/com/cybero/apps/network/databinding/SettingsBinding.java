/*
 * Binds the settings layout, a LinearLayout root holding a UITitlebar and a UIViewStack content
 * area. Inflation ends in bind, which requires both children by ID and throws naming the first one
 * missing. The title bar is looked up only after content is found.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.settings.titlebar.UITitlebar;
import com.jalsator.widget.UIViewStack;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIViewStack content;

  @NonNull
  public final UITitlebar titlebar;

  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull UIViewStack content,
      @NonNull UITitlebar titlebar) {
    this.rootView = rootView;
    this.content = content;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; the optional attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById searches the root's descendants, so content may sit at any depth under
      // the LinearLayout, not only as a direct child.
      UIViewStack content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.titlebar;
      UITitlebar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException even though both
      // children were found.
      return new SettingsBinding((LinearLayout) rootView, content, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
