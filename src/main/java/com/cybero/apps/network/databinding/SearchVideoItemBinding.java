/*
 * Binds the search_video_item layout: a ConstraintLayout root with two icons, an authstate
 * container, a UIRemoteImage thumbnail and four text views. Inflation funnels into bind, which
 * resolves the eight children in a fixed order under the root and builds the binding only when all
 * are present. The first missing child stops the search, and its ID is turned into a resource name
 * for the exception, so the message names one view even if several are absent.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIRemoteImage;

public final class SearchVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authIcon;

  /**
   * The view with the authstate ID must be a FrameLayout or a subclass; another type fails in bind
   * with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final FrameLayout authstate;

  @NonNull
  public final ImageView unauthIcon;

  @NonNull
  public final TextView videoDescription;

  @NonNull
  public final TextView videoShowName;

  @NonNull
  public final UIRemoteImage videoThumbnail;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView videoType;

  private SearchVideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authIcon,
      @NonNull FrameLayout authstate, @NonNull ImageView unauthIcon,
      @NonNull TextView videoDescription, @NonNull TextView videoShowName,
      @NonNull UIRemoteImage videoThumbnail, @NonNull TextView videoTitle,
      @NonNull TextView videoType) {
    this.rootView = rootView;
    this.authIcon = authIcon;
    this.authstate = authstate;
    this.unauthIcon = unauthIcon;
    this.videoDescription = videoDescription;
    this.videoShowName = videoShowName;
    this.videoThumbnail = videoThumbnail;
    this.videoTitle = videoTitle;
    this.videoType = videoType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so nothing is added to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchVideoItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Example: if auth_icon and authstate exist but unauth_icon does not, id is R.id.unauth_icon
      // when the break runs, and the exception names only that view even if later ones are also
      // absent.
      id = R.id.auth_icon;
      ImageView authIcon = ViewBindings.findChildViewById(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.authstate;
      FrameLayout authstate = ViewBindings.findChildViewById(rootView, id);
      if (authstate == null) {
        break missingId;
      }

      id = R.id.unauth_icon;
      ImageView unauthIcon = ViewBindings.findChildViewById(rootView, id);
      if (unauthIcon == null) {
        break missingId;
      }

      id = R.id.video_description;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.video_show_name;
      TextView videoShowName = ViewBindings.findChildViewById(rootView, id);
      if (videoShowName == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      // The generic lookup's result is cast to UIRemoteImage at this assignment, so a view of
      // another type under this ID throws ClassCastException.
      UIRemoteImage videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.video_type;
      TextView videoType = ViewBindings.findChildViewById(rootView, id);
      if (videoType == null) {
        break missingId;
      }

      return new SearchVideoItemBinding((ConstraintLayout) rootView, authIcon, authstate,
          unauthIcon, videoDescription, videoShowName, videoThumbnail, videoTitle, videoType);
    }
    // Only reached through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
