/*
 * Binds the views of the show_details_header layout to typed public fields, so callers reach them
 * without their own view lookups. Both inflate overloads end in bind, and a caller can also pass
 * an already inflated root to bind directly. bind looks up six child views by ID in a fixed order
 * and builds the binding only when all six are found. The first view that is missing stops the
 * lookups and raises a NullPointerException that names its resource. The root must be a
 * FrameLayout, because bind casts it.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIRemoteImage;

public final class ShowDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomDiv;

  @NonNull
  public final View contentDiv;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final Button infoBtn;

  @NonNull
  public final TextView nextShowingTxt;

  @NonNull
  public final UIRemoteImage tvRating;

  /**
   * Private, so bind is the only way to create an instance, and every field is already checked
   * non-null when it is set.
   */
  private ShowDetailsHeaderBinding(@NonNull FrameLayout rootView, @NonNull View bottomDiv,
      @NonNull View contentDiv, @NonNull UIRemoteImage image, @NonNull Button infoBtn,
      @NonNull TextView nextShowingTxt, @NonNull UIRemoteImage tvRating) {
    this.rootView = rootView;
    this.bottomDiv = bottomDiv;
    this.contentDiv = contentDiv;
    this.image = image;
    this.infoBtn = infoBtn;
    this.nextShowingTxt = nextShowingTxt;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // held back here and done by addView below, so the root is added exactly once.
    View root = inflater.inflate(R.layout.show_details_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the ID that was not found. For example, if bottomDiv and contentDiv are found but
    // image is not, id equals R.id.image when the block is left.
    missingId: {
      id = R.id.bottomDiv;
      View bottomDiv = ViewBindings.findChildViewById(rootView, id);
      if (bottomDiv == null) {
        break missingId;
      }

      id = R.id.contentDiv;
      View contentDiv = ViewBindings.findChildViewById(rootView, id);
      if (contentDiv == null) {
        break missingId;
      }

      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_btn;
      Button infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.nextShowingTxt;
      TextView nextShowingTxt = ViewBindings.findChildViewById(rootView, id);
      if (nextShowingTxt == null) {
        break missingId;
      }

      id = R.id.tvRating;
      UIRemoteImage tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ShowDetailsHeaderBinding((FrameLayout) rootView, bottomDiv, contentDiv, image,
          infoBtn, nextShowingTxt, tvRating);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
