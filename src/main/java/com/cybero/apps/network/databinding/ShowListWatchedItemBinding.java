/*
 * Binds the show_list_watched_item layout, a ConstraintLayout root with five required children.
 * Either inflate overload ends in bind, which resolves the children by id in declaration order and
 * stops at the first absent one, so each failing call reports exactly one id.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIRemoteImage;

public final class ShowListWatchedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final TextView infoTxt;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView titleTxt;

  private ShowListWatchedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIRemoteImage image, @NonNull TextView infoTxt, @NonNull ImageView lock,
      @NonNull ProgressBar progress, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.image = image;
    this.infoTxt = infoTxt;
    this.lock = lock;
    this.progress = progress;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListWatchedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListWatchedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from it while attachment is
    // decided below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.show_list_watched_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListWatchedItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Order matters for the message: if image and lock are both absent, id is still R.id.image
      // when the block breaks, so image is named.
      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_txt;
      TextView infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view with this id but of another type throws ClassCastException at this assignment
      // instead of being reported as missing.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root cast runs last, after all five lookups succeed; a non-ConstraintLayout root
      // throws ClassCastException.
      return new ShowListWatchedItemBinding((ConstraintLayout) rootView, image, infoTxt, lock,
          progress, titleTxt);
    }
    // The numeric id becomes its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
