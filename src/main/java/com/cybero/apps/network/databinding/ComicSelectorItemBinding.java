/*
 * Holds typed references to the comic_selector_item layout: a ConstraintLayout root with author
 * and title text views, a UIRemoteImage and a plain view with id comics_selector_item_focus. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the four children
 * in a fixed order and either builds the binding or throws, naming the first child it could not
 * find.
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
import com.jalsator.widget.UIRemoteImage;

public final class ComicSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorTextView;

  /**
   * Typed only as View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View comicsSelectorItemFocus;

  @NonNull
  public final UIRemoteImage imageView;

  @NonNull
  public final TextView titleTextView;

  private ComicSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorTextView, @NonNull View comicsSelectorItemFocus,
      @NonNull UIRemoteImage imageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.authorTextView = authorTextView;
    this.comicsSelectorItemFocus = comicsSelectorItemFocus;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComicSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done separately below. This way
    // bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.comic_selector_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicSelectorItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookup order decides the message: if both author_textView and title_textView are missing,
      // only author_textView is reported.
      id = R.id.author_textView;
      TextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.comics_selector_item_focus;
      View comicsSelectorItemFocus = ViewBindings.findChildViewById(rootView, id);
      if (comicsSelectorItemFocus == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The generic lookup casts at this assignment. A view with this id that is not a
      // UIRemoteImage fails with ClassCastException rather than the missing-view error.
      UIRemoteImage imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ComicSelectorItemBinding((ConstraintLayout) rootView, authorTextView,
          comicsSelectorItemFocus, imageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
