package com.cybero.apps.network.controllers.settings.sections.info

import android.content.Context
import com.cybero.apps.network.constants.SettingsSection

/**
 * The terms of use settings section: the page at appData.legal.terms.
 */
class TermsController(p_context: Context) : AbstractInfoController(p_context) {

    init {
        m_section = SettingsSection.TERMS
    }

    /**
     * Called while the base class initializes, after injection.
     */
    override fun getURL(): String? = m_appData.legal?.terms?.url
}
