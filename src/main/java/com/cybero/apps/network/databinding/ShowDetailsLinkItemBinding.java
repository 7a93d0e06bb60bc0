/*
 * Binds the show_details_link_item layout, a FrameLayout root holding a divider view and a UIText
 * title, to typed fields. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds the two children in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIText;

public final class ShowDetailsLinkItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final UIText titleTxt;

  private ShowDetailsLinkItemBinding(@NonNull FrameLayout rootView, @NonNull View div,
      @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.div = div;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailsLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailsLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the addView call below, so a non-null parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.show_details_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailsLinkItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves this block with id set to the missing view's ID. If div is present
    // but title_txt is not, the exception names title_txt.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ShowDetailsLinkItemBinding((FrameLayout) rootView, div, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
