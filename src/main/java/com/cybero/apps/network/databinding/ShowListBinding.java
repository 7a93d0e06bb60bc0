/*
 * Wraps the show_list layout, whose root is itself a UIRecyclerList, so getRoot and the list field
 * return the same view.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIRecyclerList;

public final class ShowListBinding implements ViewBinding {
  @NonNull
  private final UIRecyclerList rootView;

  @NonNull
  public final UIRecyclerList list;

  private ShowListBinding(@NonNull UIRecyclerList rootView, @NonNull UIRecyclerList list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public UIRecyclerList getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching happens below,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the root is cast directly, and a root of any other type throws
    // ClassCastException.
    UIRecyclerList list = (UIRecyclerList) rootView;

    return new ShowListBinding((UIRecyclerList) rootView, list);
  }
}
