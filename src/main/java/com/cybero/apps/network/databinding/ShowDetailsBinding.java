/*
 * Binds the show_details layout, whose root view is itself a UIRecyclerList, so no child lookups
 * are needed. The inflate overloads follow the same inflate-then-bind path as the other bindings,
 * and bind simply casts the root.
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

public final class ShowDetailsBinding implements ViewBinding {
  @NonNull
  private final UIRecyclerList rootView;

  @NonNull
  public final UIRecyclerList list;

  private ShowDetailsBinding(@NonNull UIRecyclerList rootView, @NonNull UIRecyclerList list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public UIRecyclerList getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailsBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null argument is rejected here at runtime with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and the root are the same object; a root that is not a UIRecyclerList throws
    // ClassCastException.
    UIRecyclerList list = (UIRecyclerList) rootView;

    return new ShowDetailsBinding((UIRecyclerList) rootView, list);
  }
}
