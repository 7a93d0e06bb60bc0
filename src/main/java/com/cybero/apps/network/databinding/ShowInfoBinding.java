/*
 * Binds the show_info layout to typed fields. Its root is a ScrollView, exposed both through
 * getRoot and as content, and it holds text views for description, email, links, rating, telephone
 * and title, plus email and telephone LinearLayouts. The inflate overloads inflate the layout and
 * end in bind. bind casts the root and then looks up the eight children in a fixed order. It
 * returns a binding only if every lookup succeeds; the first one missing ends bind with a
 * NullPointerException naming its resource.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;

public final class ShowInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The same object as rootView, obtained by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final LinearLayout email;

  @NonNull
  public final TextView emailTxt;

  @NonNull
  public final TextView linksTxt;

  @NonNull
  public final TextView ratingTxt;

  @NonNull
  public final LinearLayout telephone;

  @NonNull
  public final TextView telephoneTxt;

  @NonNull
  public final TextView titleTxt;

  private ShowInfoBinding(@NonNull ScrollView rootView, @NonNull ScrollView content,
      @NonNull TextView descriptionTxt, @NonNull LinearLayout email, @NonNull TextView emailTxt,
      @NonNull TextView linksTxt, @NonNull TextView ratingTxt, @NonNull LinearLayout telephone,
      @NonNull TextView telephoneTxt, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.content = content;
    this.descriptionTxt = descriptionTxt;
    this.email = email;
    this.emailTxt = emailTxt;
    this.linksTxt = linksTxt;
    this.ratingTxt = ratingTxt;
    this.telephone = telephone;
    this.telephoneTxt = telephoneTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params; the root is attached solely by the
    // addView below.
    View root = inflater.inflate(R.layout.show_info, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before the first lookup, so a root that is not a ScrollView fails with
      // ClassCastException before any child is searched, and no break can happen before id is
      // assigned.
      ScrollView content = (ScrollView) rootView;

      // Lookups run in the order listed, and each failure breaks to the throw with id still set.
      // For example, if description_txt and email are found but email_txt is not, id equals
      // R.id.email_txt, and links_txt, rating_txt, telephone, telephone_txt and title_txt are
      // never searched.
      id = R.id.description_txt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.email;
      LinearLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_txt;
      TextView emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.links_txt;
      TextView linksTxt = ViewBindings.findChildViewById(rootView, id);
      if (linksTxt == null) {
        break missingId;
      }

      id = R.id.rating_txt;
      TextView ratingTxt = ViewBindings.findChildViewById(rootView, id);
      if (ratingTxt == null) {
        break missingId;
      }

      id = R.id.telephone;
      LinearLayout telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.telephone_txt;
      TextView telephoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (telephoneTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so every field passed here is non-null.
      return new ShowInfoBinding((ScrollView) rootView, content, descriptionTxt, email, emailTxt,
          linksTxt, ratingTxt, telephone, telephoneTxt, titleTxt);
    }
    // Converts the failed numeric ID into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
