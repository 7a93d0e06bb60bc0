/*
 * Binds the show_details_videocollection_header layout to typed fields. The FrameLayout root is
 * exposed as container, alongside a content view and a TextView title. The inflate overloads
 * inflate the layout and pass the root to bind. bind casts the root first, then finds contentDiv
 * and titleTxt in order. If either is missing, bind throws a NullPointerException naming it.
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

public final class ShowDetailsVideocollectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View contentDiv;

  @NonNull
  public final TextView titleTxt;

  private ShowDetailsVideocollectionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull View contentDiv, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.container = container;
    this.contentDiv = contentDiv;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailsVideocollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailsVideocollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.show_details_videocollection_header, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailsVideocollectionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before the views are searched. id is not yet set here, and nothing can
      // break before it is.
      FrameLayout container = (FrameLayout) rootView;

      // From here on, a failed lookup breaks to the throw below with id naming the missing view.
      // For example, if contentDiv is absent, the exception names contentDiv and titleTxt is never
      // searched.
      id = R.id.contentDiv;
      View contentDiv = ViewBindings.findChildViewById(rootView, id);
      if (contentDiv == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new ShowDetailsVideocollectionHeaderBinding((FrameLayout) rootView, container,
          contentDiv, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
