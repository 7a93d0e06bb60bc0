/*
 * Binds the show_list_filters layout, whose root is a plain RecyclerView, so getRoot and list
 * refer to one view.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybero.apps.network.R;

public final class ShowListFiltersBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private ShowListFiltersBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToParent true requires a non-null
    // parent because the view is added with parent.addView.
    View root = inflater.inflate(R.layout.show_list_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListFiltersBinding bind(@NonNull View rootView) {
    // The explicit check keeps the @NonNull contract even for callers that ignore the annotation,
    // failing with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new ShowListFiltersBinding((RecyclerView) rootView, list);
  }
}
