/*
 * Binds the menu_search_item layout: inflate creates the view tree and passes its root to bind,
 * which treats the root ConstraintLayout as bgrnd and finds the image and search_edit_text
 * children. Both children must exist, or binding stops with a NullPointerException naming the
 * first one absent.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIRemoteImage;

public final class MenuSearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout bgrnd;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  private final ConstraintLayout rootView;

  private MenuSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bgrnd,
      @NonNull UIRemoteImage image, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.bgrnd = bgrnd;
    this.image = image;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent only contributes layout parameters; it is
    // added to the parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSearchItemBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root of the wrong type throws
    // ClassCastException even when both children are present.
    ConstraintLayout bgrnd = (ConstraintLayout) rootView;

    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This line is reached only once image was found, so a failure here reports
      // search_edit_text.
      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // rootView and bgrnd are the same object, stored both behind getRoot and in the public bgrnd
      // field.
      return new MenuSearchItemBinding((ConstraintLayout) rootView, bgrnd, image, searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
