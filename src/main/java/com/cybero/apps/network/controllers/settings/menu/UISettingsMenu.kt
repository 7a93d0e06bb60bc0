/*
 * Inflates the settings sections layout and turns taps on its rows into SettingsSection values
 * handed to sectionConsumer, while the provider button runs providerAction instead. The owner
 * assigns both callbacks after construction; until then taps do nothing, because every invocation
 * is null-safe.
 */
package com.cybero.apps.network.controllers.settings.menu

import android.content.Context
import android.util.AttributeSet
import com.cybero.apps.network.constants.SettingsSection
import com.cybero.apps.network.databinding.SettingsSectionsBinding
import com.jalsator.utils.AppInfo
import com.jalsator.widget.UIContainer

class UISettingsMenu @JvmOverloads constructor(p_context: Context, val p_attrs: AttributeSet? = null, val p_defStyle: Int = 0) : UIContainer(p_context, p_attrs, p_defStyle) {
    private val binding = SettingsSectionsBinding.inflate(inflater, this, true)
    var sectionConsumer : ((SettingsSection) -> Unit)? = null

    var providerAction : (() -> Unit)? = null
        set(value) {
            field = value
            // The listener captures value, so assigning null leaves a listener that does nothing
            // rather than removing it.
            binding.providerBtn.setOnClickListener{ value?.invoke() }
        }

    init {
        // The privacy child reports its sections through the same route as the buttons below.
        binding.privacy.sectionConsumer = { route(it) }
        binding.closedcaptionsBtn.setOnClickListener { route(SettingsSection.CLOSED_CAPTIONS) }
        binding.copyrightBtn.setOnClickListener { route(SettingsSection.COPYRIGHT) }
        binding.faqBtn.setOnClickListener { route(SettingsSection.FAQ) }
        binding.problemBtn.setOnClickListener { route(SettingsSection.REPORT_PROBLEM) }

        binding.versionTxt.text = "Version ${AppInfo.get(context).versionName}"
    }

    /**
     * Enabled state is pushed to each button, but the privacy child is left as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.closedcaptionsBtn.isEnabled = enabled
        binding.copyrightBtn.isEnabled = enabled
        binding.faqBtn.isEnabled = enabled
        binding.problemBtn.isEnabled = enabled
        binding.providerBtn.isEnabled = enabled
    }

    /**
     * The controller uses this both to relabel the button and to block it during logout; a later
     * setEnabled(true) would unblock it.
     */
    fun setProviderState(label : Int, enabled : Boolean) {
        binding.providerBtn.setText(label)
        binding.providerBtn.isEnabled = enabled
    }

    private fun route(section : SettingsSection) {
        sectionConsumer?.invoke(section)
    }
}
