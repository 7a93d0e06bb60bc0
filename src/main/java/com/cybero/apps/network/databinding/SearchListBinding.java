/*
 * Binds the search_list layout: a LinearLayout root containing a list container, a provider view,
 * a SearchView for the query, a recycler result list and a load-state view. inflate builds the
 * tree and passes the root to bind, which finds the five children by id in a fixed order. A
 * binding is returned only when all five are found, so each public field can be used without a
 * null check.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.cybero.apps.network.widgets.UILoadState;
import com.jalsator.widget.UIProvider;
import com.jalsator.widget.UIRecyclerList;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final UIProvider providerView;

  @NonNull
  public final SearchView queryTxt;

  @NonNull
  public final UIRecyclerList resultList;

  @NonNull
  public final UILoadState state;

  private SearchListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout listContainer, @NonNull UIProvider providerView,
      @NonNull SearchView queryTxt, @NonNull UIRecyclerList resultList,
      @NonNull UILoadState state) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.providerView = providerView;
    this.queryTxt = queryTxt;
    this.resultList = resultList;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent only lends layout parameters. When
    // attachToParent is true the root is added below, and bind runs either way.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, so these ids must belong to views inside the root.
      id = R.id.list_container;
      RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.provider_view;
      UIProvider providerView = ViewBindings.findChildViewById(rootView, id);
      if (providerView == null) {
        break missingId;
      }

      id = R.id.query_txt;
      SearchView queryTxt = ViewBindings.findChildViewById(rootView, id);
      if (queryTxt == null) {
        break missingId;
      }

      id = R.id.result_list;
      UIRecyclerList resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      // This is the last lookup; reaching it means the first four were found, so a break here
      // reports state.
      id = R.id.state;
      UILoadState state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass; any other root type throws
      // ClassCastException here.
      return new SearchListBinding((LinearLayout) rootView, listContainer, providerView, queryTxt,
          resultList, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
