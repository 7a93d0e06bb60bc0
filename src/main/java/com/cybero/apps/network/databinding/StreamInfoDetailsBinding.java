/*
 * Binds the stream_info_details layout: a LinearLayout root with UIText fields such as titleTxt,
 * descriptionTxt, onnowTxt and upnextTxt, plus two LinearLayout views, email and telephone. The
 * inflate overloads inflate the layout without attaching it and pass its root to bind. bind looks
 * up ten required views in a fixed order and either returns a holder with all of them or throws,
 * naming the first missing ID.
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

public final class StreamInfoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIText descriptionTxt;

  /**
   * email is a LinearLayout and emailTxt a separate UIText; each is looked up on its own by ID, so
   * both must exist in the layout.
   */
  @NonNull
  public final LinearLayout email;

  @NonNull
  public final UIText emailTxt;

  @NonNull
  public final UIText linksTxt;

  @NonNull
  public final UIText onnowTxt;

  @NonNull
  public final UIText ratingTxt;

  /**
   * Same arrangement as email: telephone is a LinearLayout and telephoneTxt a separate UIText,
   * each required.
   */
  @NonNull
  public final LinearLayout telephone;

  @NonNull
  public final UIText telephoneTxt;

  @NonNull
  public final UIText titleTxt;

  @NonNull
  public final UIText upnextTxt;

  private StreamInfoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull UIText descriptionTxt, @NonNull LinearLayout email, @NonNull UIText emailTxt,
      @NonNull UIText linksTxt, @NonNull UIText onnowTxt, @NonNull UIText ratingTxt,
      @NonNull LinearLayout telephone, @NonNull UIText telephoneTxt, @NonNull UIText titleTxt,
      @NonNull UIText upnextTxt) {
    this.rootView = rootView;
    this.descriptionTxt = descriptionTxt;
    this.email = email;
    this.emailTxt = emailTxt;
    this.linksTxt = linksTxt;
    this.onnowTxt = onnowTxt;
    this.ratingTxt = ratingTxt;
    this.telephone = telephone;
    this.telephoneTxt = telephoneTxt;
    this.titleTxt = titleTxt;
    this.upnextTxt = upnextTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own LinearLayout; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.stream_info_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamInfoDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; a break skips the rest and leaves id holding the ID just
    // searched for.
    missingId: {
      id = R.id.description_txt;
      UIText descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.email;
      LinearLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_txt;
      UIText emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.links_txt;
      UIText linksTxt = ViewBindings.findChildViewById(rootView, id);
      if (linksTxt == null) {
        break missingId;
      }

      id = R.id.onnow_txt;
      UIText onnowTxt = ViewBindings.findChildViewById(rootView, id);
      if (onnowTxt == null) {
        break missingId;
      }

      id = R.id.rating_txt;
      UIText ratingTxt = ViewBindings.findChildViewById(rootView, id);
      if (ratingTxt == null) {
        break missingId;
      }

      id = R.id.telephone;
      LinearLayout telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.telephone_txt;
      UIText telephoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (telephoneTxt == null) {
        break missingId;
      }

      // R.id.title_txt is also used by the simulcast channel item layout, but the search covers
      // only the views under rootView, so only this layout's view is found.
      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.upnext_txt;
      UIText upnextTxt = ViewBindings.findChildViewById(rootView, id);
      if (upnextTxt == null) {
        break missingId;
      }

      // Only reached with all ten views found; the root must be a LinearLayout for the cast to
      // succeed.
      return new StreamInfoDetailsBinding((LinearLayout) rootView, descriptionTxt, email, emailTxt,
          linksTxt, onnowTxt, ratingTxt, telephone, telephoneTxt, titleTxt, upnextTxt);
    }
    // getResourceName converts the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
