package com.cybero.apps.network.controllers.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.cybero.apps.network.constants.SettingsSection
import com.cybero.apps.network.controllers.settings.menu.SettingsMenuController
import com.cybero.apps.network.controllers.settings.sections.info.AdsController
import com.cybero.apps.network.controllers.settings.sections.info.ClosedCaptionsController
import com.cybero.apps.network.controllers.settings.sections.info.CopyrightController
import com.cybero.apps.network.controllers.settings.sections.info.FAQController
import com.cybero.apps.network.controllers.settings.sections.info.PrivacyController
import com.cybero.apps.network.controllers.settings.sections.info.TermsController
import com.cybero.apps.network.controllers.settings.sections.privacy.PrivacyCenterController
import com.cybero.apps.network.databinding.SettingsBinding
import com.jalsator.utils.function.Action
import com.jalsator.widget.UIContainer

/**
 * The settings dialog's content: a stack of section views under a titlebar that shows the
 * current section's title, a back button while there is a section to go back to, and a close
 * button. Sections opened from a section are pushed onto the stack. In single-section mode the
 * section set is shown alone and back closes.
 */
class UISettings @JvmOverloads constructor(
    p_context: Context,
    p_attrs: AttributeSet? = null,
    p_defStyle: Int = 0
) : UIContainer(p_context, p_attrs, p_defStyle) {

    private val binding = SettingsBinding.inflate(inflater, this, true)
    private val sections = HashMap<View, SettingsSection>()

    private var closeAction: Action? = null
    private var reportAction: Action? = null
    private var section: SettingsSection? = null
    private var singleSection = false

    init {
        binding.titlebar.setBackAction { goBack() }
        binding.titlebar.setCloseAction { closeAction?.perform() }
        binding.titlebar.setBackVisible(false)
    }

    fun setCloseAction(value: Action) {
        closeAction = value
    }

    /**
     * Runs for REPORT_PROBLEM, which has no view of its own.
     */
    fun setReportAction(value: Action) {
        reportAction = value
    }

    /**
     * Applies to the sections set afterwards: each replaces the whole stack.
     */
    fun setSingleSection(value: Boolean) {
        singleSection = value
    }

    /**
     * Shows the section's view on top of the stack and its title. The current section again does
     * nothing; REPORT_PROBLEM only runs the report action, and CHAT_PREFERENCES has no view here.
     */
    fun setSection(value: SettingsSection) {
        if (value == SettingsSection.REPORT_PROBLEM) {
            reportAction?.perform()
            return
        }
        if (value == section) return

        val view = createSectionView(value) ?: return
        if (singleSection) {
            binding.content.clear()
            sections.clear()
        }

        section = value
        sections[view] = value
        binding.content.add(view, true)
        drawTitlebar()
    }

    /**
     * Back to the previous section; on the first one, or in single-section mode, the close action
     * runs instead.
     */
    fun goBack() {
        if (singleSection || binding.content.length() <= 1) {
            closeAction?.perform()
            return
        }

        binding.content.current()?.let { sections.remove(it) }
        binding.content.prev()
        section = binding.content.current()?.let { sections[it] }
        drawTitlebar()
    }

    private fun createSectionView(value: SettingsSection): View? = when (value) {
        SettingsSection.MENU -> SettingsMenuController(context).apply { sectionConsumer = { setSection(it) } }
        SettingsSection.ADS -> AdsController(context)
        SettingsSection.CLOSED_CAPTIONS -> ClosedCaptionsController(context)
        SettingsSection.COPYRIGHT -> CopyrightController(context)
        SettingsSection.FAQ -> FAQController(context)
        SettingsSection.PRIVACY_POLICY -> PrivacyController(context)
        SettingsSection.TERMS -> TermsController(context)
        SettingsSection.PRIVACY_CENTER -> PrivacyCenterController(context)
        else -> null
    }

    private fun drawTitlebar() {
        section?.let { binding.titlebar.setTitle(it.titleResourceID) }
        binding.titlebar.setBackVisible(!singleSection && binding.content.length() > 1)
    }
}
