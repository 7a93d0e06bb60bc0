/*
 * Wraps the stream_info layout, whose root view is itself the UIRecyclerList, so no child lookup
 * is needed. bind only checks for null and casts, and both inflate overloads inflate the layout
 * and delegate to it.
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

public final class StreamInfoBinding implements ViewBinding {
  @NonNull
  private final UIRecyclerList rootView;

  @NonNull
  public final UIRecyclerList list;

  private StreamInfoBinding(@NonNull UIRecyclerList rootView, @NonNull UIRecyclerList list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public UIRecyclerList getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamInfoBinding bind(@NonNull View rootView) {
    // This check is explicit because the @NonNull annotation does not stop a null argument at run
    // time; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and rootView end up as the same object; the cast throws ClassCastException if the view
    // is not a UIRecyclerList.
    UIRecyclerList list = (UIRecyclerList) rootView;

    return new StreamInfoBinding((UIRecyclerList) rootView, list);
  }
}
