package com.cybero.apps.network.controllers.settings.sections.info

import android.content.Context
import com.cybero.apps.network.constants.SettingsSection

/**
 * The closed captions settings section: the page at appData.legal.closedCaptions.
 */
class ClosedCaptionsController(p_context: Context) : AbstractInfoController(p_context) {

    init {
        m_section = SettingsSection.CLOSED_CAPTIONS
    }

    /**
     * Called while the base class initializes, after injection.
     */
    override fun getURL(): String? = m_appData.legal?.closedCaptions?.url
}
