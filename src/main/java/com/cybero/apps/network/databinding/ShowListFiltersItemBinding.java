/*
 * Binds the show_list_filters_item layout, a FrameLayout root with a single required label, found
 * by id in bind after either inflate overload.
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

public final class ShowListFiltersItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelTxt;

  private ShowListFiltersItemBinding(@NonNull FrameLayout rootView, @NonNull TextView labelTxt) {
    this.rootView = rootView;
    this.labelTxt = labelTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListFiltersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_list_filters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListFiltersItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // If label_txt is absent from the layout, the break skips construction and the message below
      // names that id.
      id = R.id.label_txt;
      TextView labelTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a wrong root type throws
      // ClassCastException only when the label exists.
      return new ShowListFiltersItemBinding((FrameLayout) rootView, labelTxt);
    }
    // id still holds label_txt here, the only id this block assigns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
