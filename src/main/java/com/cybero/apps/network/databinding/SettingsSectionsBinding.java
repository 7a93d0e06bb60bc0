/*
 * Binds the settings_sections layout, a ScrollView root holding five buttons, a version text view
 * and a PrivacySettingsController view. Inflation ends in bind, which finds each of the seven
 * children under the scroll view in a fixed order and returns the binding only when all exist.
 * Otherwise the first missing ID is turned into its resource name and thrown in a
 * NullPointerException. The privacy child is itself a view type, so it is located and cast exactly
 * like the buttons.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.settings.sections.privacy.PrivacySettingsController;

public final class SettingsSectionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button closedcaptionsBtn;

  @NonNull
  public final Button copyrightBtn;

  @NonNull
  public final Button faqBtn;

  /**
   * findChildViewById only yields View subclasses, so PrivacySettingsController is a view placed
   * in this layout; it must be that type or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final PrivacySettingsController privacy;

  @NonNull
  public final Button problemBtn;

  @NonNull
  public final Button providerBtn;

  @NonNull
  public final TextView versionTxt;

  private SettingsSectionsBinding(@NonNull ScrollView rootView,
      @NonNull Button closedcaptionsBtn, @NonNull Button copyrightBtn, @NonNull Button faqBtn,
      @NonNull PrivacySettingsController privacy, @NonNull Button problemBtn,
      @NonNull Button providerBtn, @NonNull TextView versionTxt) {
    this.rootView = rootView;
    this.closedcaptionsBtn = closedcaptionsBtn;
    this.copyrightBtn = copyrightBtn;
    this.faqBtn = faqBtn;
    this.privacy = privacy;
    this.problemBtn = problemBtn;
    this.providerBtn = providerBtn;
    this.versionTxt = versionTxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ScrollView root is what gets bound; the parent, if any, only
    // supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.settings_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSectionsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.closedcaptions_btn;
      Button closedcaptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (closedcaptionsBtn == null) {
        break missingId;
      }

      id = R.id.copyright_btn;
      Button copyrightBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyrightBtn == null) {
        break missingId;
      }

      id = R.id.faq_btn;
      Button faqBtn = ViewBindings.findChildViewById(rootView, id);
      if (faqBtn == null) {
        break missingId;
      }

      id = R.id.privacy;
      // The cast to PrivacySettingsController happens at this assignment, so a plain view under
      // the privacy ID fails with ClassCastException rather than the missing-view message.
      PrivacySettingsController privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.problem_btn;
      Button problemBtn = ViewBindings.findChildViewById(rootView, id);
      if (problemBtn == null) {
        break missingId;
      }

      id = R.id.provider_btn;
      Button providerBtn = ViewBindings.findChildViewById(rootView, id);
      if (providerBtn == null) {
        break missingId;
      }

      id = R.id.version_txt;
      TextView versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      // The root must be a ScrollView; another root type throws ClassCastException after all seven
      // lookups have passed.
      return new SettingsSectionsBinding((ScrollView) rootView, closedcaptionsBtn, copyrightBtn,
          faqBtn, privacy, problemBtn, providerBtn, versionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
