/*
 * Binds the tve_auth_primary_list layout: a RelativeLayout root with a GridView, a UIText title
 * and a UIButton. inflate creates the tree and delegates to bind, which finds each child by ID and
 * builds the binding through the private constructor. Because construction happens only after
 * every lookup succeeds, the public fields are final and non-null for the binding's whole life,
 * and getRoot returns the same root that was bound.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIButton;
import com.jalsator.widget.UIText;

public final class TveAuthPrimaryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView list;

  @NonNull
  public final UIText titleTxt;

  @NonNull
  public final UIButton viewAllBtn;

  private TveAuthPrimaryListBinding(@NonNull RelativeLayout rootView, @NonNull GridView list,
      @NonNull UIText titleTxt, @NonNull UIButton viewAllBtn) {
    this.rootView = rootView;
    this.list = list;
    this.titleTxt = titleTxt;
    this.viewAllBtn = viewAllBtn;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TveAuthPrimaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveAuthPrimaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToParent false so it returns the layout root for bind; any
    // attaching is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tve_auth_primary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveAuthPrimaryListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // Lookups run in the order list, titleTxt, viewAllBtn, and the first miss ends the search. If
    // list and titleTxt exist but viewAllBtn does not, id is R.id.viewAllBtn when the block exits
    // and the exception names only that view.
    missingId: {
      id = R.id.list;
      GridView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.viewAllBtn;
      UIButton viewAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the cast requires the layout
      // root to be a RelativeLayout.
      return new TveAuthPrimaryListBinding((RelativeLayout) rootView, list, titleTxt, viewAllBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
