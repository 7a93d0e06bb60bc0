/*
 * Binds the tve_auth_search_list_item layout, a LinearLayout root containing a UIText. inflate
 * builds the tree and defers to bind. bind finds the label among the root's descendants and only
 * then constructs the binding. A returned binding therefore always has a non-null labelTxt
 * belonging to the same tree as its root.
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
import com.jalsator.widget.UIText;

public final class TveAuthSearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIText labelTxt;

  private TveAuthSearchListItemBinding(@NonNull LinearLayout rootView, @NonNull UIText labelTxt) {
    this.rootView = rootView;
    this.labelTxt = labelTxt;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TveAuthSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveAuthSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so bind receives its own root. attachToParent true
    // then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tve_auth_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveAuthSearchListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // With one lookup, the throw is reached only when labelTxt is absent below the root. id still
    // holds R.id.labelTxt, so the message names that entry.
    missingId: {
      id = R.id.labelTxt;
      UIText labelTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a LinearLayout throws ClassCastException
      // despite labelTxt having been found.
      return new TveAuthSearchListItemBinding((LinearLayout) rootView, labelTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
