/*
 * Binds the schedule_block_item layout, a FrameLayout root with a single day_txt text child;
 * inflate builds the tree and defers to bind, which requires that child to exist.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIText;

public final class ScheduleBlockItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIText dayTxt;

  private ScheduleBlockItemBinding(@NonNull FrameLayout rootView, @NonNull UIText dayTxt) {
    this.rootView = rootView;
    this.dayTxt = dayTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only provides layout parameters.
    View root = inflater.inflate(R.layout.schedule_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleBlockItemBinding bind(@NonNull View rootView) {
    // With one required child, no labeled block is needed: the id is used directly in both the
    // lookup and the error message.
    UIText dayTxt = ViewBindings.findChildViewById(rootView, R.id.day_txt);
    if (dayTxt == null) {
      String missingId = rootView.getResources().getResourceName(R.id.day_txt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the child check, so a missing day_txt is reported before a wrong
    // root type would be.
    return new ScheduleBlockItemBinding((FrameLayout) rootView, dayTxt);
  }
}
