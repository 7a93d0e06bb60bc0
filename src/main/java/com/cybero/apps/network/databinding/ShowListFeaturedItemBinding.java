/*
 * Binds the show_list_featured_item layout, a ConstraintLayout root with five required children.
 * Either inflate path ends in bind, which resolves each required child by id and fails fast if one
 * is absent. The container field is the root itself, not a separate child.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIRemoteImage;

public final class ShowListFeaturedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authorizedIcon;

  @NonNull
  public final TextView collectionTitleTxt;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final TextView newTxt;

  @NonNull
  public final TextView titleTxt;

  private ShowListFeaturedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authorizedIcon, @NonNull TextView collectionTitleTxt,
      @NonNull ConstraintLayout container, @NonNull UIRemoteImage image, @NonNull TextView newTxt,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.authorizedIcon = authorizedIcon;
    this.collectionTitleTxt = collectionTitleTxt;
    this.container = container;
    this.image = image;
    this.newTxt = newTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListFeaturedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListFeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the parent's layout
    // params while leaving attachment optional; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.show_list_featured_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListFeaturedItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order, so only the first missing id is reported: with both image and
      // newTxt absent, the message names image.
      id = R.id.authorizedIcon;
      ImageView authorizedIcon = ViewBindings.findChildViewById(rootView, id);
      if (authorizedIcon == null) {
        break missingId;
      }

      id = R.id.collectionTitleTxt;
      TextView collectionTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitleTxt == null) {
        break missingId;
      }

      // The container is the root cast, not a lookup, so it needs no id check; a root that is not
      // a ConstraintLayout throws ClassCastException here, before image is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.newTxt;
      TextView newTxt = ViewBindings.findChildViewById(rootView, id);
      if (newTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Every field is non-null once this returns, matching the @NonNull declarations.
      return new ShowListFeaturedItemBinding((ConstraintLayout) rootView, authorizedIcon,
          collectionTitleTxt, container, image, newTxt, titleTxt);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
