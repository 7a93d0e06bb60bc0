/*
 * Binds the settings_titlebar layout, a FrameLayout root with back and close image buttons and a
 * UIText title. Both inflate overloads end in bind, which requires the three children in order and
 * throws with the first missing one's resource name. The binding itself only stores the found
 * references.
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

public final class SettingsTitlebarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final UIText titleTxt;

  private SettingsTitlebarBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backBtn,
      @NonNull ImageButton closeBtn, @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the result is detached and its root layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_titlebar, parent, false);
    // Attaching is done here, not by the inflater; a true flag needs a non-null parent or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTitlebarBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.title_txt;
      // title_txt is typed as UIText here while other layouts in this package bind the same ID as
      // a different text type. Each binding only searches its own root, so the types do not clash.
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new SettingsTitlebarBinding((FrameLayout) rootView, backBtn, closeBtn, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
