/*
 * Binds the show_details_links layout, a LinearLayout root with a UIExpandableHeightGrid and a
 * UIText title, to typed fields. Either inflate overload inflates the layout and passes the root
 * to bind. bind can also be called on an already inflated root. It resolves both children in order
 * and builds the binding only when both exist; otherwise it throws a NullPointerException naming
 * the missing ID.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIExpandableHeightGrid;
import com.jalsator.widget.UIText;

public final class ShowDetailsLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIExpandableHeightGrid list;

  @NonNull
  public final UIText titleTxt;

  private ShowDetailsLinksBinding(@NonNull LinearLayout rootView,
      @NonNull UIExpandableHeightGrid list, @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.list = list;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailsLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailsLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done separately below, so the root
    // is not added twice.
    View root = inflater.inflate(R.layout.show_details_links, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailsLinksBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each break jumps to the throw after this block while id still holds the lookup that failed.
    // If list is missing, titleTxt is never looked up.
    missingId: {
      id = R.id.list;
      UIExpandableHeightGrid list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only with both children found. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ShowDetailsLinksBinding((LinearLayout) rootView, list, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
