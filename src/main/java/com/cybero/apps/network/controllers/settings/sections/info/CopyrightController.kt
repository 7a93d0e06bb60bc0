package com.cybero.apps.network.controllers.settings.sections.info

import android.content.Context
import com.cybero.apps.network.constants.SettingsSection

/**
 * The copyright settings section: the page at appData.legal.copyright.
 */
class CopyrightController(p_context: Context) : AbstractInfoController(p_context) {

    init {
        m_section = SettingsSection.COPYRIGHT
    }

    /**
     * Called while the base class initializes, after injection.
     */
    override fun getURL(): String? = m_appData.legal?.copyright?.url
}
