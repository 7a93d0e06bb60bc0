/*
 * Binds the settings_privacy layout: a ConstraintLayout root with four AppCompatButton actions, an
 * AppCompatImageButton held as dontsellBtn, and three AppCompat text views. Callers reach bind
 * either directly or through inflate. bind resolves all eight children by ID in a fixed order, and
 * the first one that is absent aborts the search and raises an exception carrying that ID's
 * resource name. The resulting binding's fields are final, so it exposes the same views for its
 * whole life.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;

public final class SettingsPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton adchoicesBtn;

  /**
   * Typed as an image button, unlike the other buttons here; the view under dontsell_btn must be
   * an AppCompatImageButton or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton dontsellBtn;

  @NonNull
  public final AppCompatTextView dontsellTitleTxt;

  @NonNull
  public final AppCompatButton privacyBtn;

  @NonNull
  public final AppCompatButton privacycenterBtn;

  @NonNull
  public final AppCompatButton termsBtn;

  @NonNull
  public final AppCompatTextView textTxt;

  @NonNull
  public final AppCompatTextView titleTxt;

  private SettingsPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton adchoicesBtn, @NonNull AppCompatImageButton dontsellBtn,
      @NonNull AppCompatTextView dontsellTitleTxt, @NonNull AppCompatButton privacyBtn,
      @NonNull AppCompatButton privacycenterBtn, @NonNull AppCompatButton termsBtn,
      @NonNull AppCompatTextView textTxt, @NonNull AppCompatTextView titleTxt) {
    this.rootView = rootView;
    this.adchoicesBtn = adchoicesBtn;
    this.dontsellBtn = dontsellBtn;
    this.dontsellTitleTxt = dontsellTitleTxt;
    this.privacyBtn = privacyBtn;
    this.privacycenterBtn = privacycenterBtn;
    this.termsBtn = termsBtn;
    this.textTxt = textTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root's layout_ attributes are not resolved and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets it supply layout params without the
    // inflater adding the view. The explicit addView below does the adding and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.settings_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPrivacyBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. For example, with adchoices_btn missing,
      // the break fires at once and the remaining seven IDs are never checked.
      id = R.id.adchoices_btn;
      AppCompatButton adchoicesBtn = ViewBindings.findChildViewById(rootView, id);
      if (adchoicesBtn == null) {
        break missingId;
      }

      id = R.id.dontsell_btn;
      AppCompatImageButton dontsellBtn = ViewBindings.findChildViewById(rootView, id);
      if (dontsellBtn == null) {
        break missingId;
      }

      id = R.id.dontsell_title_txt;
      AppCompatTextView dontsellTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dontsellTitleTxt == null) {
        break missingId;
      }

      id = R.id.privacy_btn;
      AppCompatButton privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      id = R.id.privacycenter_btn;
      AppCompatButton privacycenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacycenterBtn == null) {
        break missingId;
      }

      id = R.id.terms_btn;
      AppCompatButton termsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsBtn == null) {
        break missingId;
      }

      id = R.id.text_txt;
      AppCompatTextView textTxt = ViewBindings.findChildViewById(rootView, id);
      if (textTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      // title_txt is an ID shared with other layouts in this package; the lookup only searches
      // under this rootView, so it finds this layout's title view.
      AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new SettingsPrivacyBinding((ConstraintLayout) rootView, adchoicesBtn, dontsellBtn,
          dontsellTitleTxt, privacyBtn, privacycenterBtn, termsBtn, textTxt, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
