/*
 * Binds the show_list_onair_header layout, where the root is a single TextView, so titleTxt and
 * getRoot return the same view.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybero.apps.network.R;

public final class ShowListOnairHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleTxt;

  private ShowListOnairHeaderBinding(@NonNull TextView rootView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListOnairHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false makes this a detached inflate with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListOnairHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView instead of by the inflater; with attachToParent true a null
    // parent throws there.
    View root = inflater.inflate(R.layout.show_list_onair_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListOnairHeaderBinding bind(@NonNull View rootView) {
    // Checked explicitly so a null root fails with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    TextView titleTxt = (TextView) rootView;

    return new ShowListOnairHeaderBinding((TextView) rootView, titleTxt);
  }
}
