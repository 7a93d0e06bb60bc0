/*
 * Turns an inflated common_video_item layout into typed references to its views. Both inflate
 * overloads inflate the layout without attaching it, add the root to the parent themselves when
 * asked, and pass it to bind. bind looks up each required child by id in a fixed order and builds
 * the binding only once all of them are found. The first child not found stops the lookups and
 * raises a NullPointerException naming its resource.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;

/**
 * Binds common_video_item: ten required children, plus the root itself exposed as item.
 */
public final class CommonVideoItemBinding implements ViewBinding {
  /**
   * The view the layout inflated to, returned by getRoot; it is the same object that item holds.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout authContainer;

  @NonNull
  public final ImageView authorizedIcon;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final TextView numberTxt;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final ImageView unauthorizedIcon;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private CommonVideoItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout authContainer, @NonNull ImageView authorizedIcon,
      @NonNull FrameLayout item, @NonNull TextView numberTxt, @NonNull ImageView playIcon,
      @NonNull ProgressBar progressBar, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull TextView titleTxt, @NonNull ImageView unauthorizedIcon) {
    this.rootView = rootView;
    this.authContainer = authContainer;
    this.authorizedIcon = authorizedIcon;
    this.item = item;
    this.numberTxt = numberTxt;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.titleTxt = titleTxt;
    this.unauthorizedIcon = unauthorizedIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached, and the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own view; inflating with attach true would return
    // the parent instead, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.common_video_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonVideoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was missing.
      id = R.id.authContainer;
      FrameLayout authContainer = ViewBindings.findChildViewById(rootView, id);
      if (authContainer == null) {
        break missingId;
      }

      id = R.id.authorizedIcon;
      ImageView authorizedIcon = ViewBindings.findChildViewById(rootView, id);
      if (authorizedIcon == null) {
        break missingId;
      }

      // item needs no lookup because it is the root cast, so it never takes the missing-id path.
      // It fails with ClassCastException if the root is not a FrameLayout.
      FrameLayout item = (FrameLayout) rootView;

      id = R.id.numberTxt;
      TextView numberTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberTxt == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.unauthorizedIcon;
      ImageView unauthorizedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unauthorizedIcon == null) {
        break missingId;
      }

      // Both casts of the root here yield the same object, stored once as rootView and once as
      // item.
      return new CommonVideoItemBinding((FrameLayout) rootView, authContainer, authorizedIcon,
          item, numberTxt, playIcon, progressBar, separator1, separator2, separator3, titleTxt,
          unauthorizedIcon);
    }
    // Converts the numeric id into its resource name, so the error names the missing view rather
    // than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
