/*
 * Binds the settings_privacy_confirmation layout: a ConstraintLayout root with title and
 * instructions text, yes and no buttons, and an untyped opt_in_bg view. Both inflate overloads
 * pass the inflated root to bind. bind finds the five children under it in order and either
 * returns a complete binding or throws naming the first missing ID.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;

public final class SettingsPrivacyConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView instructionsTxt;

  @NonNull
  public final AppCompatButton noBtn;

  /**
   * Held as a plain View, so any view type carrying the opt_in_bg ID satisfies the lookup; only
   * its presence is checked.
   */
  @NonNull
  public final View optInBg;

  @NonNull
  public final AppCompatTextView titleTxt;

  @NonNull
  public final AppCompatButton yesBtn;

  private SettingsPrivacyConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView instructionsTxt, @NonNull AppCompatButton noBtn,
      @NonNull View optInBg, @NonNull AppCompatTextView titleTxt, @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.instructionsTxt = instructionsTxt;
    this.noBtn = noBtn;
    this.optInBg = optInBg;
    this.titleTxt = titleTxt;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPrivacyConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPrivacyConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_privacy_confirmation, parent, false);
    // A true flag with a null parent throws NullPointerException here; the inflater itself never
    // attaches because false is always passed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPrivacyConfirmationBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order matters only for the error. For example, if both no_btn and yes_btn are missing, id
      // equals R.id.no_btn at the break, so the exception names no_btn.
      id = R.id.instructions_txt;
      AppCompatTextView instructionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTxt == null) {
        break missingId;
      }

      id = R.id.no_btn;
      AppCompatButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.opt_in_bg;
      View optInBg = ViewBindings.findChildViewById(rootView, id);
      if (optInBg == null) {
        break missingId;
      }

      id = R.id.title_txt;
      AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new SettingsPrivacyConfirmationBinding((ConstraintLayout) rootView, instructionsTxt,
          noBtn, optInBg, titleTxt, yesBtn);
    }
    // Reached only via break; getResourceName turns the numeric ID into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
