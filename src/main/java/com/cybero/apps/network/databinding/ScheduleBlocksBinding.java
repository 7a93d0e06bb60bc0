/*
 * Binds the schedule_blocks layout, a LinearLayout root holding a recycler list with id block and
 * a UIScheduleHeader with id header. inflate builds the tree and hands it to bind, which resolves
 * block before header. bind either returns a fully populated binding or throws naming the first
 * missing id.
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
import com.cybero.apps.network.controllers.schedule.airings.UIScheduleHeader;
import com.jalsator.widget.UIRecyclerList;

public final class ScheduleBlocksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIRecyclerList block;

  @NonNull
  public final UIScheduleHeader header;

  private ScheduleBlocksBinding(@NonNull LinearLayout rootView, @NonNull UIRecyclerList block,
      @NonNull UIScheduleHeader header) {
    this.rootView = rootView;
    this.block = block;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent supplies layout parameters only; the addView
    // below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_blocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleBlocksBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.block;
      UIRecyclerList block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      // id now changes from block to header, so if the header is absent the exception names header
      // even though block was found.
      id = R.id.header;
      UIScheduleHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The LinearLayout cast happens after both lookups; a different root type throws
      // ClassCastException at this point.
      return new ScheduleBlocksBinding((LinearLayout) rootView, block, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
