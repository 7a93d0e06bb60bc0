/*
 * Holds typed references to the common_status layout: a LinearLayout root with a UIButton ok_btn
 * and a UIText text_txt. The inflate overloads end in bind, which resolves ok_btn before text_txt.
 * It either returns a fully populated binding or throws, naming the first id not found.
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
import com.jalsator.widget.UIButton;
import com.jalsator.widget.UIText;

public final class CommonStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIButton okBtn;

  @NonNull
  public final UIText textTxt;

  private CommonStatusBinding(@NonNull LinearLayout rootView, @NonNull UIButton okBtn,
      @NonNull UIText textTxt) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.textTxt = textTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_status, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Checked first, so when both ids are missing the message names ok_btn.
      id = R.id.ok_btn;
      UIButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.text_txt;
      // A text_txt view that is not a UIText fails at this assignment with ClassCastException.
      UIText textTxt = ViewBindings.findChildViewById(rootView, id);
      if (textTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CommonStatusBinding((LinearLayout) rootView, okBtn, textTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
