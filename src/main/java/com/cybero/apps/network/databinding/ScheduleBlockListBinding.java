/*
 * Binds the schedule_block_list layout: a FrameLayout root with a close button and a recycler
 * list. inflate creates the view tree and calls bind, which looks up close_btn then list. It
 * builds the binding only if both are found, otherwise throwing a NullPointerException that names
 * the missing id.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIRecyclerList;

public final class ScheduleBlockListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final UIRecyclerList list;

  private ScheduleBlockListBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull UIRecyclerList list) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it shapes the root's layout parameters without attaching;
    // attaching happens just below when requested.
    View root = inflater.inflate(R.layout.schedule_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleBlockListBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // This lookup is reached only after close_btn was found, so a break from here reports list.
      id = R.id.list;
      UIRecyclerList list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a FrameLayout throws ClassCastException.
      return new ScheduleBlockListBinding((FrameLayout) rootView, closeBtn, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
