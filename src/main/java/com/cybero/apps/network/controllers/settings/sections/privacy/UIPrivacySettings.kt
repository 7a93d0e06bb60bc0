/*
 * Privacy settings panel. Four buttons report a SettingsSection through sectionConsumer, and a
 * do-not-sell toggle reports changes through optOutConsumer. Turning the option on takes effect at
 * once, while turning it off goes through UIPrivacyConfirmation and only takes effect on Yes. The
 * caller sets optOutAvailable, optOutState and text after construction, and their setters push the
 * values into the binding.
 */
package com.cybero.apps.network.controllers.settings.sections.privacy

import android.content.Context
import android.util.AttributeSet
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.cybero.apps.network.R
import com.cybero.apps.network.constants.SettingsSection
import com.cybero.apps.network.databinding.SettingsPrivacyBinding
import com.jalsator.utils.StringResources
import com.jalsator.widget.UIContainer

class UIPrivacySettings @JvmOverloads constructor(
    p_context: Context,
    val p_attrs: AttributeSet? = null,
    val p_defStyle: Int = 0
) : UIContainer( p_context, p_attrs, p_defStyle ) {

    /**
     * The default value does not run the setter, so the button keeps the layout's visibility until
     * this property is assigned.
     */
    var optOutAvailable: Boolean = false
        set(p_value) {
            field = p_value
            binding.dontsellBtn.isVisible = p_value
        }

    var optOutConsumer: ((Boolean) -> Unit)? = null

    var optOutState: Boolean = false
        set(p_value) {
            field = p_value
            binding.dontsellBtn.isSelected = p_value
        }

    var sectionConsumer: ((SettingsSection) -> Unit)? = null

    var text: String? = null
        set(p_value) {
            field = p_value
            // A null value keeps the text already shown. HTML is parsed with CSS colors applied.
            p_value?.also { binding.textTxt.text = HtmlCompat.fromHtml( it, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS ) }
        }

    /**
     * Declared after the setters above; they touch it only when called after construction.
     */
    private val binding = SettingsPrivacyBinding.inflate( inflater, this, true )

    init {
        isLastFocusRetained = true

        binding.adchoicesBtn.setOnClickListener { sectionConsumer?.invoke( SettingsSection.ADS ) }
        binding.privacyBtn.setOnClickListener { sectionConsumer?.invoke( SettingsSection.PRIVACY_POLICY ) }
        binding.privacycenterBtn.setOnClickListener { sectionConsumer?.invoke( SettingsSection.PRIVACY_CENTER ) }
        binding.termsBtn.setOnClickListener { sectionConsumer?.invoke( SettingsSection.TERMS ) }

        binding.dontsellBtn.setOnClickListener { onDontSellToggled() }
        binding.dontsellTitleTxt.text = StringResources[ resources.getString( R.string.privacy_settings_donotsell ) ]
    }

    override fun requestDefaultFocus() {
        binding.termsBtn.requestFocus()
    }

    private fun onDontSellToggled() {
        // Example: when the state is true, a tap opens the confirmation and changes nothing yet.
        // When it is false, the state becomes true and true is reported at once.
        if( optOutState ) {
            showConfirmation()
        }
        else {
            optOutState = true
            optOutConsumer?.invoke( true )
        }
    }


    private fun showConfirmation() = UIPrivacyConfirmation( context ).also {
        // Runs only on Yes. It clears the state and reports false; choosing No leaves the state
        // true.
        it.action = {
            optOutState = false
            optOutConsumer?.invoke( false )
        }

        it.show()
        it.requestFocus()
    }
}
