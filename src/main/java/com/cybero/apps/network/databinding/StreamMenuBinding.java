/*
 * Binds the stream_menu layout: a ConstraintLayout holding an info container, infoBtn and
 * infoTitle. inflate inflates the layout without attaching it and hands it to bind. bind takes
 * btns from the root and looks up the other three views by ID, throwing with the missing view's
 * name if one is absent.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIText;

public final class StreamMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btns;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final AppCompatImageView infoBtn;

  @NonNull
  public final UIText infoTitle;

  private StreamMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btns,
      @NonNull ConstraintLayout info, @NonNull AppCompatImageView infoBtn,
      @NonNull UIText infoTitle) {
    this.rootView = rootView;
    this.btns = btns;
    this.info = info;
    this.infoBtn = infoBtn;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamMenuBinding bind(@NonNull View rootView) {
    // btns is the root view itself, not a child, so btns and getRoot() return the same object. It
    // is taken before the lookups and needs no search, though the cast throws if the root is not a
    // ConstraintLayout.
    ConstraintLayout btns = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // Only info, info_btn and info_title are searched for; id records each one before its lookup
      // so the error path can name it.
      id = R.id.info;
      ConstraintLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_btn;
      AppCompatImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.info_title;
      UIText infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, giving the same object as btns.
      return new StreamMenuBinding((ConstraintLayout) rootView, btns, info, infoBtn, infoTitle);
    }
    // For example, a layout without info_title ends here with id equal to R.id.info_title, and
    // that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
