package com.cybero.apps.network.controllers.settings.sections.info

import android.content.Context
import com.cybero.apps.network.constants.SettingsSection

/**
 * The ad choices settings section: the page at appData.legal.ads.
 */
class AdsController(p_context: Context) : AbstractInfoController(p_context) {

    init {
        m_section = SettingsSection.ADS
    }

    /**
     * Called while the base class initializes, after injection.
     */
    override fun getURL(): String? = m_appData.legal?.ads?.url
}
