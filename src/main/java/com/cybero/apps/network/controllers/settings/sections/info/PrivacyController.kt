package com.cybero.apps.network.controllers.settings.sections.info

import android.content.Context
import com.cybero.apps.network.constants.SettingsSection

/**
 * The privacy policy settings section: the page at appData.legal.privacy.
 */
class PrivacyController(p_context: Context) : AbstractInfoController(p_context) {

    init {
        m_section = SettingsSection.PRIVACY_POLICY
    }

    /**
     * Called while the base class initializes, after injection.
     */
    override fun getURL(): String? = m_appData.legal?.privacy?.url
}
