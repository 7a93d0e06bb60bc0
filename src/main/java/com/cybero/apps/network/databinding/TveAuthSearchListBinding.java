/*
 * Binds the tve_auth_search_list layout: a RelativeLayout root whose children include a
 * RelativeLayout, a ListView, a LinearLayout, an EditText and two UIButtons. inflate builds the
 * tree and passes it to bind. bind resolves all six children by ID before the private constructor
 * stores them in final fields. A binding exists only for a complete tree, so callers can use any
 * field without null checks. A tree lacking any child produces a NullPointerException naming the
 * first one missing.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIButton;

public final class TveAuthSearchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttons;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final EditText searchTxt;

  @NonNull
  public final UIButton viewMissingBtn;

  @NonNull
  public final UIButton viewPrimaryBtn;

  private TveAuthSearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttons, @NonNull ListView list,
      @NonNull LinearLayout searchContainer, @NonNull EditText searchTxt,
      @NonNull UIButton viewMissingBtn, @NonNull UIButton viewPrimaryBtn) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.list = list;
    this.searchContainer = searchContainer;
    this.searchTxt = searchTxt;
    this.viewMissingBtn = viewMissingBtn;
    this.viewPrimaryBtn = viewPrimaryBtn;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TveAuthSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveAuthSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns this layout's root rather than the parent.
    // The parent, when given, supplies layout params. Attaching through addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tve_auth_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveAuthSearchListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // Six lookups run in declaration order: buttons, list, searchContainer, searchTxt,
    // viewMissingBtn, viewPrimaryBtn. The search stops at the first null. For example, if only
    // viewMissingBtn and viewPrimaryBtn are absent, id holds R.id.viewMissingBtn at the throw, and
    // viewPrimaryBtn is never searched or reported.
    missingId: {
      id = R.id.buttons;
      RelativeLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // findChildViewById searches below the root rather than the root itself, so searchContainer
      // and the other children must be descendants, not the root.
      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchTxt;
      EditText searchTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchTxt == null) {
        break missingId;
      }

      id = R.id.viewMissingBtn;
      UIButton viewMissingBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMissingBtn == null) {
        break missingId;
      }

      id = R.id.viewPrimaryBtn;
      UIButton viewPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewPrimaryBtn == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the unchecked cast still requires the layout
      // root to be a RelativeLayout.
      return new TveAuthSearchListBinding((RelativeLayout) rootView, buttons, list, searchContainer,
          searchTxt, viewMissingBtn, viewPrimaryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
