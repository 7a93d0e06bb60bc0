/*
 * Binds the video_timeout layout, a ConstraintLayout holding a View named div and four UIText
 * views: infoTxt, noBtn, titleTxt and yesBtn. inflate produces the tree, bind finds all five
 * children by id, and the private constructor stores them, so callers read the fields rather than
 * searching the tree.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.cybero.apps.network.widgets.UIText;

public final class VideoTimeoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final UIText infoTxt;

  @NonNull
  public final UIText noBtn;

  @NonNull
  public final UIText titleTxt;

  @NonNull
  public final UIText yesBtn;

  private VideoTimeoutBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull UIText infoTxt, @NonNull UIText noBtn, @NonNull UIText titleTxt,
      @NonNull UIText yesBtn) {
    this.rootView = rootView;
    this.div = div;
    this.infoTxt = infoTxt;
    this.noBtn = noBtn;
    this.titleTxt = titleTxt;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; it is added to parent only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.video_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTimeoutBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order div, info_txt, no_btn, title_txt, yes_btn, and id keeps
    // the one being tried, so the first missing view is the one reported.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.info_txt;
      // The result is cast to this file's UIText type at the assignment, so a view of another
      // class under this id throws ClassCastException instead of leaving the block.
      UIText infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.no_btn;
      UIText noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      UIText yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new VideoTimeoutBinding((ConstraintLayout) rootView, div, infoTxt, noBtn, titleTxt,
          yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
