/*
 * Binds the show_details_onlineoriginal_header layout, a FrameLayout root with a single TextView
 * title, to typed fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * returns a binding only when title_txt is found; otherwise it throws a NullPointerException
 * naming that ID.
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

public final class ShowDetailsOnlineoriginalHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTxt;

  private ShowDetailsOnlineoriginalHeaderBinding(@NonNull FrameLayout rootView,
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
  public static ShowDetailsOnlineoriginalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailsOnlineoriginalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below; passing the parent here lets the inflater derive
    // layout params for it.
    View root = inflater.inflate(R.layout.show_details_onlineoriginal_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true cannot be attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailsOnlineoriginalHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // With only one lookup, leaving this block always means title_txt was not found.
    missingId: {
      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ShowDetailsOnlineoriginalHeaderBinding((FrameLayout) rootView, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
