/*
 * Binds the video_player_controls layout, a FrameLayout root that holds playback controls, to
 * typed fields. The controls are an ad banner, play, caption and fullscreen toggles, quality and
 * share buttons, a scrubber, a time label and a functions LinearLayout. Either inflate overload
 * creates the tree and calls bind, which resolves the nine children in declaration order. bind
 * throws a NullPointerException naming the first id it cannot find. A returned binding therefore
 * holds non-null references to all nine, and each stays fixed because the fields are final.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.cybero.apps.network.widgets.video.overlays.UIAdBanner;
import com.cybero.apps.network.widgets.video.overlays.UIVideoScrubber;
import com.jalsator.widget.UIText;

public final class VideoPlayerControlsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a UIAdBanner or a subclass, since findChildViewById returns it cast to this type.
   */
  @NonNull
  public final UIAdBanner adbanner;

  @NonNull
  public final ImageButton ccToggle;

  @NonNull
  public final ImageButton fullscreenToggle;

  /**
   * The functions group is itself a looked-up child, and the descendant search finds the other
   * controls at any depth, whether or not they sit inside it.
   */
  @NonNull
  public final LinearLayout functions;

  @NonNull
  public final ImageButton playToggle;

  @NonNull
  public final ImageButton qualityBtn;

  @NonNull
  public final UIVideoScrubber scrubber;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final UIText timeTxt;

  private VideoPlayerControlsBinding(@NonNull FrameLayout rootView, @NonNull UIAdBanner adbanner,
      @NonNull ImageButton ccToggle, @NonNull ImageButton fullscreenToggle,
      @NonNull LinearLayout functions, @NonNull ImageButton playToggle,
      @NonNull ImageButton qualityBtn, @NonNull UIVideoScrubber scrubber,
      @NonNull ImageButton shareBtn, @NonNull UIText timeTxt) {
    this.rootView = rootView;
    this.adbanner = adbanner;
    this.ccToggle = ccToggle;
    this.fullscreenToggle = fullscreenToggle;
    this.functions = functions;
    this.playToggle = playToggle;
    this.qualityBtn = qualityBtn;
    this.scrubber = scrubber;
    this.shareBtn = shareBtn;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.video_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each block below sets id and looks up one view; on null it breaks out and skips the later
    // lookups. For example, a missing quality_btn leaves id at R.id.quality_btn, and share_btn is
    // never searched.
    missingId: {
      id = R.id.adbanner;
      UIAdBanner adbanner = ViewBindings.findChildViewById(rootView, id);
      if (adbanner == null) {
        break missingId;
      }

      id = R.id.cc_toggle;
      ImageButton ccToggle = ViewBindings.findChildViewById(rootView, id);
      if (ccToggle == null) {
        break missingId;
      }

      id = R.id.fullscreen_toggle;
      ImageButton fullscreenToggle = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenToggle == null) {
        break missingId;
      }

      id = R.id.functions;
      LinearLayout functions = ViewBindings.findChildViewById(rootView, id);
      if (functions == null) {
        break missingId;
      }

      id = R.id.play_toggle;
      ImageButton playToggle = ViewBindings.findChildViewById(rootView, id);
      if (playToggle == null) {
        break missingId;
      }

      id = R.id.quality_btn;
      ImageButton qualityBtn = ViewBindings.findChildViewById(rootView, id);
      if (qualityBtn == null) {
        break missingId;
      }

      // If scrubber is missing, the error reports it even when share_btn or time_txt are also
      // absent, because those are searched later.
      id = R.id.scrubber;
      UIVideoScrubber scrubber = ViewBindings.findChildViewById(rootView, id);
      if (scrubber == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.time_txt;
      UIText timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child was found.
      return new VideoPlayerControlsBinding((FrameLayout) rootView, adbanner, ccToggle,
          fullscreenToggle, functions, playToggle, qualityBtn, scrubber, shareBtn, timeTxt);
    }
    // getResourceName turns the integer id into its full name for the message. An id unknown to
    // the resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
