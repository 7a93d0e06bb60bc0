/*
 * Holds typed references to the views of the simulcast_list_channel_item layout, so callers need
 * no repeated findViewById calls. Either inflate overload inflates the layout and hands its root
 * to bind. bind looks up seven required child views by ID and builds the holder through the
 * private constructor; it can also be called directly on a view that is already inflated. Every
 * field is final and set once, so one instance describes one inflated view tree and must be
 * rebuilt if that tree is replaced.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;
import com.jalsator.widget.UIText;

public final class SimulcastListChannelItemBinding implements ViewBinding {
  /**
   * Kept private and typed as UIComponent, so getRoot returns the layout's outermost view with its
   * specific type; bind casts the incoming view to this type.
   */
  @NonNull
  private final UIComponent rootView;

  @NonNull
  public final Space bottomspace;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final View infoBgrnd;

  @NonNull
  public final ImageView playicon;

  @NonNull
  public final View selected;

  @NonNull
  public final UIText titleTxt;

  @NonNull
  public final UIText watchingTxt;

  private SimulcastListChannelItemBinding(@NonNull UIComponent rootView, @NonNull Space bottomspace,
      @NonNull UIRemoteImage image, @NonNull View infoBgrnd, @NonNull ImageView playicon,
      @NonNull View selected, @NonNull UIText titleTxt, @NonNull UIText watchingTxt) {
    this.rootView = rootView;
    this.bottomspace = bottomspace;
    this.image = image;
    this.infoBgrnd = infoBgrnd;
    this.playicon = playicon;
    this.selected = selected;
    this.titleTxt = titleTxt;
    this.watchingTxt = watchingTxt;
  }

  @Override
  @NonNull
  public UIComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulcastListChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulcastListChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, while parent still supplies layout params; attaching is then done by hand, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.simulcast_list_channel_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulcastListChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this labeled block
    // therefore leaves id naming the first view not found, and the later views are not searched.
    missingId: {
      id = R.id.bottomspace;
      Space bottomspace = ViewBindings.findChildViewById(rootView, id);
      if (bottomspace == null) {
        break missingId;
      }

      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_bgrnd;
      View infoBgrnd = ViewBindings.findChildViewById(rootView, id);
      if (infoBgrnd == null) {
        break missingId;
      }

      id = R.id.playicon;
      ImageView playicon = ViewBindings.findChildViewById(rootView, id);
      if (playicon == null) {
        break missingId;
      }

      id = R.id.selected;
      View selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.watching_txt;
      UIText watchingTxt = ViewBindings.findChildViewById(rootView, id);
      if (watchingTxt == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a UIComponent.
      return new SimulcastListChannelItemBinding((UIComponent) rootView, bottomspace, image,
          infoBgrnd, playicon, selected, titleTxt, watchingTxt);
    }
    // Turns the failing ID into its resource name; for example, a layout without info_bgrnd fails
    // with the resource name of R.id.info_bgrnd in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
