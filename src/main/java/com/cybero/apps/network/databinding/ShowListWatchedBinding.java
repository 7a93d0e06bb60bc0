/*
 * Binds the show_list_watched layout, a ConstraintLayout root containing a UIRecyclerList and a
 * watching text. Unlike show_list, the list here is a child found by id rather than the root
 * itself, so both lookups must succeed before a binding exists.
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

public final class ShowListWatchedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UIRecyclerList list;

  @NonNull
  public final TextView watchingTxt;

  private ShowListWatchedBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIRecyclerList list, @NonNull TextView watchingTxt) {
    this.rootView = rootView;
    this.list = list;
    this.watchingTxt = watchingTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListWatchedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListWatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_list_watched, parent, false);
    // attachToParent true requires a non-null parent, since the view is added by parent.addView
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListWatchedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.list;
      // When the list is absent the break leaves id at list, and the exception names it even if
      // watching_txt is missing too.
      UIRecyclerList list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.watching_txt;
      TextView watchingTxt = ViewBindings.findChildViewById(rootView, id);
      if (watchingTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException once both
      // children are found.
      return new ShowListWatchedBinding((ConstraintLayout) rootView, list, watchingTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
