/*
 * Binds the cast controls layout, whose eleven child views cover the header and play toggles, the
 * scrubber, the volume container and slider, the captions button, the texts and the image. inflate
 * inflates the layout and may attach it, then calls bind. bind looks up each child in a fixed
 * order and throws on the first missing id. The resulting fields are final and non-null, so
 * callers can use them without checks.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIRemoteImage;
import com.jalsator.widget.UIText;

/**
 * The casts in bind fix these types. Some similar controls differ: captionsBtn and playToggle are
 * ImageViews, while closeBtn, headerPlayToggle and openBtn are ImageButtons.
 */
public final class CastControlsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView captionsBtn;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageButton headerPlayToggle;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final ImageButton openBtn;

  @NonNull
  public final ImageView playToggle;

  @NonNull
  public final SeekBar scrubber;

  @NonNull
  public final UIText statusTxt;

  @NonNull
  public final UIText titleTxt;

  /**
   * A container distinct from volumeSlider; both are looked up separately and both are required.
   */
  @NonNull
  public final FrameLayout volume;

  /**
   * The scrubber and this slider are separate SeekBar instances, each with its own id.
   */
  @NonNull
  public final SeekBar volumeSlider;

  private CastControlsBinding(@NonNull FrameLayout rootView, @NonNull ImageView captionsBtn,
      @NonNull ImageButton closeBtn, @NonNull ImageButton headerPlayToggle,
      @NonNull UIRemoteImage image, @NonNull ImageButton openBtn, @NonNull ImageView playToggle,
      @NonNull SeekBar scrubber, @NonNull UIText statusTxt, @NonNull UIText titleTxt,
      @NonNull FrameLayout volume, @NonNull SeekBar volumeSlider) {
    this.rootView = rootView;
    this.captionsBtn = captionsBtn;
    this.closeBtn = closeBtn;
    this.headerPlayToggle = headerPlayToggle;
    this.image = image;
    this.openBtn = openBtn;
    this.playToggle = playToggle;
    this.scrubber = scrubber;
    this.statusTxt = statusTxt;
    this.titleTxt = titleTxt;
    this.volume = volume;
    this.volumeSlider = volumeSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching is done
    // separately so bind receives the inflated root.
    View root = inflater.inflate(R.layout.cast_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastControlsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can report which id was missing.
    int id;
    missingId: {
      // The checks run in alphabetical id order, from captions_btn to volume_slider; if several
      // views are absent, only the first in this order is reported.
      id = R.id.captions_btn;
      ImageView captionsBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (captionsBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.header_play_toggle;
      ImageButton headerPlayToggle = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (headerPlayToggle == null) {
        break missingId;
      }

      id = R.id.image;
      UIRemoteImage image = (UIRemoteImage) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.open_btn;
      ImageButton openBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.play_toggle;
      ImageView playToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playToggle == null) {
        break missingId;
      }

      id = R.id.scrubber;
      SeekBar scrubber = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (scrubber == null) {
        break missingId;
      }

      id = R.id.status_txt;
      UIText statusTxt = (UIText) ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = (UIText) ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.volume;
      FrameLayout volume = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volume_slider;
      SeekBar volumeSlider = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (volumeSlider == null) {
        break missingId;
      }

      // The constructor's parameter order must match this argument list, since many arguments
      // share a type; swapping scrubber and volumeSlider, for example, would still compile.
      return new CastControlsBinding((FrameLayout) rootView, captionsBtn, closeBtn,
          headerPlayToggle, image, openBtn, playToggle, scrubber, statusTxt, titleTxt, volume,
          volumeSlider);
    }
    // The numeric id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
