/*
 * Binds the simulcast_countdown layout, a LinearLayout root with three UIText children for hours,
 * minutes and seconds. bind finds them by id in that order and builds no binding unless all three
 * exist, naming the first one absent.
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
import com.jalsator.widget.UIText;

public final class SimulcastCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIText hoursTxt;

  @NonNull
  public final UIText minutesTxt;

  @NonNull
  public final UIText secondsTxt;

  private SimulcastCountdownBinding(@NonNull LinearLayout rootView, @NonNull UIText hoursTxt,
      @NonNull UIText minutesTxt, @NonNull UIText secondsTxt) {
    this.rootView = rootView;
    this.hoursTxt = hoursTxt;
    this.minutesTxt = minutesTxt;
    this.secondsTxt = secondsTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulcastCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulcastCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attaching is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.simulcast_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulcastCountdownBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // With only minutesTxt and secondsTxt missing, hoursTxt is found, id moves to minutesTxt,
      // and that is the id in the message.
      id = R.id.hoursTxt;
      UIText hoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (hoursTxt == null) {
        break missingId;
      }

      id = R.id.minutesTxt;
      UIText minutesTxt = ViewBindings.findChildViewById(rootView, id);
      if (minutesTxt == null) {
        break missingId;
      }

      id = R.id.secondsTxt;
      UIText secondsTxt = ViewBindings.findChildViewById(rootView, id);
      if (secondsTxt == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a missing child is reported before a
      // wrong root type throws ClassCastException.
      return new SimulcastCountdownBinding((LinearLayout) rootView, hoursTxt, minutesTxt,
          secondsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
