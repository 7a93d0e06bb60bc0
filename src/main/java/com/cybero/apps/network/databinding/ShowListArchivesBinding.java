/*
 * Binds the show_list_archives layout, a ConstraintLayout root with a TextView heading and a
 * UIRecyclerList, to typed fields. The inflate overloads inflate the layout and hand the root to
 * bind. bind finds archives_txt, then list, and builds the binding only when both exist. Otherwise
 * it throws a NullPointerException naming the first ID not found.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIRecyclerList;

public final class ShowListArchivesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView archivesTxt;

  @NonNull
  public final UIRecyclerList list;

  private ShowListArchivesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView archivesTxt, @NonNull UIRecyclerList list) {
    this.rootView = rootView;
    this.archivesTxt = archivesTxt;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the root is added at most once; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.show_list_archives, parent, false);
    if (attachToParent) {
      // attachToParent true must come with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListArchivesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks here to the throw with id still set. If archives_txt is missing,
    // list is not searched, and the message names archives_txt.
    missingId: {
      id = R.id.archives_txt;
      TextView archivesTxt = ViewBindings.findChildViewById(rootView, id);
      if (archivesTxt == null) {
        break missingId;
      }

      id = R.id.list;
      UIRecyclerList list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ShowListArchivesBinding((ConstraintLayout) rootView, archivesTxt, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
