/*
 * Binds the tve_video_details layout, whose root is a ScrollView, to nine typed child references:
 * several text views, a more button, a provider container and a plain rating divider view. The
 * static inflate overloads create the view tree and delegate to bind. bind resolves the children
 * in a fixed order and throws on the first one not found, so every field of a returned binding is
 * set.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIButton;
import com.jalsator.widget.UIProvider;
import com.jalsator.widget.UIText;

public final class TveVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final UIText collectionTxt;

  @NonNull
  public final UIText descriptionTxt;

  @NonNull
  public final UIText durationTxt;

  @NonNull
  public final UIText episodeInfoTxt;

  @NonNull
  public final UIButton moreBtn;

  @NonNull
  public final UIProvider providerContainer;

  /**
   * Kept as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View ratingDiv;

  @NonNull
  public final UIText ratingTxt;

  @NonNull
  public final UIText titleTxt;

  private TveVideoDetailsBinding(@NonNull ScrollView rootView, @NonNull UIText collectionTxt,
      @NonNull UIText descriptionTxt, @NonNull UIText durationTxt, @NonNull UIText episodeInfoTxt,
      @NonNull UIButton moreBtn, @NonNull UIProvider providerContainer, @NonNull View ratingDiv,
      @NonNull UIText ratingTxt, @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.collectionTxt = collectionTxt;
    this.descriptionTxt = descriptionTxt;
    this.durationTxt = durationTxt;
    this.episodeInfoTxt = episodeInfoTxt;
    this.moreBtn = moreBtn;
    this.providerContainer = providerContainer;
    this.ratingDiv = ratingDiv;
    this.ratingTxt = ratingTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TveVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the same inflated root reaches bind either way;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.tve_video_details, parent, false);
    // With attachToParent true, a null parent would throw here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveVideoDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any lookup jump straight to the error path, and id keeps the
    // identifier being resolved at the moment of the jump. For example, if descriptionTxt is
    // absent, the message names descriptionTxt and the later ids are never searched.
    missingId: {
      id = R.id.collectionTxt;
      UIText collectionTxt = ViewBindings.findChildViewById(rootView, id);
      if (collectionTxt == null) {
        break missingId;
      }

      id = R.id.descriptionTxt;
      UIText descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.durationTxt;
      UIText durationTxt = ViewBindings.findChildViewById(rootView, id);
      if (durationTxt == null) {
        break missingId;
      }

      id = R.id.episodeInfoTxt;
      UIText episodeInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (episodeInfoTxt == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      UIButton moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // The resource id uses an underscore name while the field is camel case; callers use the
      // field name.
      id = R.id.provider_container;
      UIProvider providerContainer = ViewBindings.findChildViewById(rootView, id);
      if (providerContainer == null) {
        break missingId;
      }

      id = R.id.ratingDiv;
      View ratingDiv = ViewBindings.findChildViewById(rootView, id);
      if (ratingDiv == null) {
        break missingId;
      }

      id = R.id.ratingTxt;
      UIText ratingTxt = ViewBindings.findChildViewById(rootView, id);
      if (ratingTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; any other root class throws
      // ClassCastException here, after all children were found.
      return new TveVideoDetailsBinding((ScrollView) rootView, collectionTxt, descriptionTxt,
          durationTxt, episodeInfoTxt, moreBtn, providerContainer, ratingDiv, ratingTxt, titleTxt);
    }
    // Reached only after a break, and the exception message carries the fully qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
