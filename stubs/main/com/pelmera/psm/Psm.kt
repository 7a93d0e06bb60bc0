/*
 * Stand-in for the Psm privacy SDK (com.pelmera.psm), which no public registry serves (not the
 * real SDK). It keeps the user's CCPA choice: "do not share" or "share", saved in the app's
 * SharedPreferences once PsmInitializer has run, and answers with the matching US Privacy string.
 * Nothing is sent anywhere.
 */
package com.pelmera.psm

import android.content.SharedPreferences

object Psm {

    private const val k_OPT_OUT = "ccpa_opt_out"

    // set by PsmInitializer; null until then
    private var m_prefs: SharedPreferences? = null
    private var m_optOut = false

    internal fun start(p_prefs: SharedPreferences) {
        m_prefs = p_prefs
        m_optOut = p_prefs.getBoolean(k_OPT_OUT, false)
    }

    /** The privacy choice is offered once the SDK has been initialized. */
    fun isPrivacyFeatureEnabled(): Boolean = m_prefs != null

    /** True when the user opted out of sharing (sale) of personal data; null before initialization. */
    fun getUspBoolean(): Boolean? = if (m_prefs == null) null else m_optOut

    /**
     * The US Privacy (CCPA) string: version 1, notice given, the opt-out flag, not under LSPA,
     * e.g. "1YYN" after ccpaDoNotShare. "1---" (CCPA does not apply) before initialization.
     */
    fun getUspString(): String = when (getUspBoolean()) {
        null -> "1---"
        true -> "1YYN"
        false -> "1YNN"
    }

    fun ccpaDoNotShare() = setOptOut(true)

    fun ccpaShareData() = setOptOut(false)

    private fun setOptOut(p_value: Boolean) {
        m_optOut = p_value
        m_prefs?.edit()?.putBoolean(k_OPT_OUT, p_value)?.apply()
    }
}
