/*
 * Legal-terms view that shows an HTML notice chosen by its LegalState and an accept button wired
 * to a caller-supplied action. Links in the notice go through a custom movement method to
 * onLinkClicked, which opens a settings dialog limited to one section, either the privacy policy
 * or the terms.
 */
package com.cybero.apps.network.controllers.bootstrap.legal

import android.content.Context
import android.util.AttributeSet
import androidx.core.text.HtmlCompat
import com.cybero.apps.network.R
import com.cybero.apps.network.constants.SettingsSection
import com.cybero.apps.network.controllers.settings.UISettingsDialog
import com.cybero.apps.network.databinding.LegalBinding
import com.jalsator.text.method.CustomLinkMovementMethod
import com.jalsator.widget.UIContainer
import com.valdano.legal.LegalState

class UILegalTerms @JvmOverloads constructor(
    p_context: Context,
    p_attrs: AttributeSet? = null,
    p_defStyle: Int = 0
) : UIContainer(p_context, p_attrs, p_defStyle) {

    private val binding: LegalBinding = LegalBinding.inflate(inflater, this, true)

    var state: LegalState? = null
        set(value) {
            field = value
            // Assigning null stores the value but leaves the previously shown text in place.
            value?.let {
                // FROM_HTML_OPTION_USE_CSS_COLORS lets color styles written in the string
                // resources show in the text.
                binding.infoTxt.text = HtmlCompat.fromHtml(
                    resources.getString(
                        when (it) {
                            // Only the three update states have their own wording; every other
                            // state falls through to the initial description.
                            LegalState.UPDATE_BOTH  -> R.string.legal_description_update_both
                            LegalState.UPDATE_PRIVACY  -> R.string.legal_description_update_privacy
                            LegalState.UPDATE_TERMS  -> R.string.legal_description_update_terms
                            else  -> R.string.legal_description_initial
                        }
                    ),
                    HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)
            }
        }

    var action: (() -> Unit)? = null
        set(value) {
            field = value
            // The listener invokes the captured value, so assigning null leaves a listener in
            // place that does nothing when tapped.
            binding.acceptBtn.setOnClickListener { value?.invoke() }
        }

    init {
        binding.infoTxt.movementMethod = CustomLinkMovementMethod(this::onLinkClicked)
    }

    private fun showInfo(p_section: SettingsSection) {
        UISettingsDialog(context)
            .setSingleSection(true)
            .setSection(p_section)
            .open()
    }

    private fun onLinkClicked(p_type: String) {
        // Only a link type of exactly "privacy" opens the privacy policy; every other link type
        // opens the terms.
        if (p_type == "privacy")
            showInfo(SettingsSection.PRIVACY_POLICY)
        else
            showInfo(SettingsSection.TERMS)
    }
}
