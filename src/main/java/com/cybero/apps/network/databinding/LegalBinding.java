/*
 * Holds typed references to the legal layout: a FrameLayout root with two TextViews, accept_btn
 * and info_txt. The inflate overloads inflate the layout and pass its root to bind, which finds
 * accept_btn, then info_txt. It throws naming the first one absent, so a returned binding has no
 * null fields.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;

public final class LegalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Any TextView subclass with id accept_btn passes the lookup.
   */
  @NonNull
  public final TextView acceptBtn;

  @NonNull
  public final TextView infoTxt;

  private LegalBinding(@NonNull FrameLayout rootView, @NonNull TextView acceptBtn,
      @NonNull TextView infoTxt) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.infoTxt = infoTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False keeps the view unattached, so bind always receives the layout root; attaching follows
    // below.
    View root = inflater.inflate(R.layout.legal, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.accept_btn;
      TextView acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.info_txt;
      TextView infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      return new LegalBinding((FrameLayout) rootView, acceptBtn, infoTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing info_txt the message ends in a resource name of the form package:id/info_txt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
