/*
 * Modal dialog that asks the user to confirm turning the do-not-sell option off. Every text goes
 * through StringResources. No only closes the dialog, and Yes runs the caller's action before
 * closing.
 */
package com.cybero.apps.network.controllers.settings.sections.privacy

import android.app.Dialog
import android.content.Context
import com.cybero.apps.network.R
import com.cybero.apps.network.databinding.SettingsPrivacyConfirmationBinding
import com.jalsator.utils.StringResources

class UIPrivacyConfirmation(
    p_context: Context
) : Dialog( p_context, R.style.modal_theme ) {

    /**
     * The caller sets this before the user answers. If it is still null, Yes just dismisses the
     * dialog.
     */
    var action: (() -> Unit)? = null

    private val binding = SettingsPrivacyConfirmationBinding.inflate( layoutInflater )

    init {
        setContentView(binding.root)

        binding.instructionsTxt.text = StringResources[ p_context.getString( R.string.privacy_settings_donotsell_optin_text ) ]
        binding.titleTxt.text = StringResources[ p_context.getString( R.string.privacy_settings_donotsell_optin_title ) ]

        binding.noBtn.setOnClickListener { dismiss() }
        binding.noBtn.text = StringResources[ p_context.getString( R.string.privacy_settings_donotsell_optin_no ) ]

        binding.yesBtn.setOnClickListener {
            action?.invoke()
            dismiss()
        }
        binding.yesBtn.text = StringResources[ p_context.getString( R.string.privacy_settings_donotsell_optin_yes ) ]
    }

    fun requestFocus() {
        // Focus starts on No, so the choice focused by default changes nothing.
        binding.noBtn.requestFocus()
    }
}
