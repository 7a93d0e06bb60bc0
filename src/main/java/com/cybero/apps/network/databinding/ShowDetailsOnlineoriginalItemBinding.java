/*
 * Binds the show_details_onlineoriginal_item layout, a ConstraintLayout root holding a divider, a
 * UIRemoteImage and a TextView title, to typed fields. The inflate overloads inflate the layout
 * and end in bind. bind finds div, then image, takes the root as item, and then finds titleTxt.
 * The first child that is missing stops bind with a NullPointerException naming it. The item field
 * and getRoot return the same object.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIRemoteImage;

public final class ShowDetailsOnlineoriginalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final UIRemoteImage image;

  /**
   * The root view itself, filled in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView titleTxt;

  private ShowDetailsOnlineoriginalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View div, @NonNull UIRemoteImage image, @NonNull ConstraintLayout item,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.div = div;
    this.image = image;
    this.item = item;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailsOnlineoriginalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailsOnlineoriginalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below by addView, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.show_details_onlineoriginal_item, parent, false);
    if (attachToParent) {
      // A parent must be given whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailsOnlineoriginalItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each break leaves this block with id set to the failed lookup. If div and image are found
    // but titleTxt is not, id equals R.id.titleTxt.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taking the root needs no lookup and does not change id, so it can never be reported as
      // missing. It throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new ShowDetailsOnlineoriginalItemBinding((ConstraintLayout) rootView, div, image, item,
          titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
