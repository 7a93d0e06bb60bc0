/*
 * Binds the show_details_video_noitems layout, a FrameLayout root with one TextView title, to
 * typed fields. The inflate overloads inflate the layout and hand the root to bind. bind builds
 * the binding if title_txt is present and otherwise throws a NullPointerException naming it.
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

public final class ShowDetailsVideoNoitemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTxt;

  private ShowDetailsVideoNoitemsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailsVideoNoitemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached to anything on return.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailsVideoNoitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below; the parent, when given, only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.show_details_video_noitems, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailsVideoNoitemsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // title_txt is the only lookup, so leaving this block always means it was not found.
    missingId: {
      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ShowDetailsVideoNoitemsBinding((FrameLayout) rootView, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
