/*
 * Binds the schedule_header layout, a FrameLayout root with one label_txt text child; inflate
 * builds the tree and calls bind, which fails fast when that child is absent.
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

public final class ScheduleHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIText labelTxt;

  private ScheduleHeaderBinding(@NonNull FrameLayout rootView, @NonNull UIText labelTxt) {
    this.rootView = rootView;
    this.labelTxt = labelTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so the parent only sets layout parameters;
    // attaching is done explicitly in the next step.
    View root = inflater.inflate(R.layout.schedule_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleHeaderBinding bind(@NonNull View rootView) {
    // A single required child needs no labeled block; the same id feeds the lookup and, on
    // failure, the resource name in the message.
    UIText labelTxt = ViewBindings.findChildViewById(rootView, R.id.label_txt);
    if (labelTxt == null) {
      String missingId = rootView.getResources().getResourceName(R.id.label_txt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root last means a missing label_txt is reported before any wrong root type.
    return new ScheduleHeaderBinding((FrameLayout) rootView, labelTxt);
  }
}
