/*
 * Binds the tve_video_player_resume layout, a FrameLayout root with restart and resume buttons, to
 * typed fields. Callers either inflate it, optionally attaching it to a parent, or bind an
 * existing view. bind looks up restartBtn before resumeBtn and throws with the resource name of
 * the first one missing.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIButton;

public final class TveVideoPlayerResumeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIButton restartBtn;

  @NonNull
  public final UIButton resumeBtn;

  private TveVideoPlayerResumeBinding(@NonNull FrameLayout rootView,
      @NonNull UIButton restartBtn, @NonNull UIButton resumeBtn) {
    this.rootView = rootView;
    this.restartBtn = restartBtn;
    this.resumeBtn = resumeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TveVideoPlayerResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches, so it needs no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveVideoPlayerResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tve_video_player_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveVideoPlayerResumeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the throw, since a successful pass
    // returns inside it.
    missingId: {
      id = R.id.restartBtn;
      UIButton restartBtn = ViewBindings.findChildViewById(rootView, id);
      if (restartBtn == null) {
        break missingId;
      }

      id = R.id.resumeBtn;
      UIButton resumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (resumeBtn == null) {
        break missingId;
      }

      // Both buttons were found, so the root cast is the last check that can fail.
      return new TveVideoPlayerResumeBinding((FrameLayout) rootView, restartBtn, resumeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
