/*
 * Binds the show_list_archives_item layout, a ConstraintLayout root with a UIRemoteImage and a
 * TextView title, to typed fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind can also be given a root inflated elsewhere. It finds image, then title_txt, and
 * throws a NullPointerException naming whichever is missing first.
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

public final class ShowListArchivesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final TextView titleTxt;

  private ShowListArchivesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIRemoteImage image, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.image = image;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListArchivesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListArchivesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create fitting layout params; the root is attached only by
    // the addView below.
    View root = inflater.inflate(R.layout.show_list_archives_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListArchivesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after this block with id naming that view. If image is
    // found but title_txt is not, id equals R.id.title_txt.
    missingId: {
      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ShowListArchivesItemBinding((ConstraintLayout) rootView, image, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
