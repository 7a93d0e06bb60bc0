/*
 * Wraps the stream layout, whose LinearLayout root holds a UIStreamMenu and a UIStreamSections.
 * The inflate overloads inflate the layout and pass it to bind. bind resolves menu first and then
 * sections and returns a holder with both; a missing view aborts binding with an exception naming
 * its ID.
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
import com.cybero.apps.network.controllers.streams.channel.stream.menu.UIStreamMenu;
import com.cybero.apps.network.controllers.streams.channel.stream.sections.UIStreamSections;

public final class StreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIStreamMenu menu;

  @NonNull
  public final UIStreamSections sections;

  private StreamBinding(@NonNull LinearLayout rootView, @NonNull UIStreamMenu menu,
      @NonNull UIStreamSections sections) {
    this.rootView = rootView;
    this.menu = menu;
    this.sections = sections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root itself; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that view's ID.
    missingId: {
      id = R.id.menu;
      UIStreamMenu menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.sections;
      UIStreamSections sections = ViewBindings.findChildViewById(rootView, id);
      if (sections == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type getRoot
      // reports.
      return new StreamBinding((LinearLayout) rootView, menu, sections);
    }
    // Because menu is searched first, a layout missing both views reports menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
