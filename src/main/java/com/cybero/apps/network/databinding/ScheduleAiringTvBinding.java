/*
 * Binds the schedule_airing_tv layout, whose root is a PercentFrameLayout holding four UIText
 * children for rating, show, time and title. inflate creates the tree and passes the root to bind.
 * bind fetches each child by id in that order and throws, naming the first absent id, rather than
 * return a binding with a missing field.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIText;

public final class ScheduleAiringTvBinding implements ViewBinding {
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final UIText ratingTxt;

  @NonNull
  public final UIText showTxt;

  @NonNull
  public final UIText timeTxt;

  @NonNull
  public final UIText titleTxt;

  private ScheduleAiringTvBinding(@NonNull PercentFrameLayout rootView,
      @NonNull UIText ratingTxt, @NonNull UIText showTxt, @NonNull UIText timeTxt,
      @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.ratingTxt = ratingTxt;
    this.showTxt = showTxt;
    this.timeTxt = timeTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleAiringTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleAiringTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent only lends layout parameters. The following step
    // attaches it when attachToParent is true, and bind runs either way.
    View root = inflater.inflate(R.layout.schedule_airing_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleAiringTvBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // The four lookups share one id variable, and each assignment comes right before its search.
      // So on a break, id is exactly the view not found: for example, time_txt when rating and
      // show were both found.
      id = R.id.rating_txt;
      UIText ratingTxt = ViewBindings.findChildViewById(rootView, id);
      if (ratingTxt == null) {
        break missingId;
      }

      id = R.id.show_txt;
      UIText showTxt = ViewBindings.findChildViewById(rootView, id);
      if (showTxt == null) {
        break missingId;
      }

      id = R.id.time_txt;
      UIText timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Only here is the root cast, so a wrong root type surfaces as a ClassCastException after
      // the children check passes.
      return new ScheduleAiringTvBinding((PercentFrameLayout) rootView, ratingTxt, showTxt, timeTxt,
          titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
