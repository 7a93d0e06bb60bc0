package com.valdano.legal

import android.app.Application
import android.content.Context

/**
 * The privacy policy and terms versions the user accepted, kept in SharedPreferences.
 */
class LegalPreferences(p_context: Application) {

    private val preferences = p_context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * Compares the accepted versions with the current ones; a version that differs counts as an
     * update.
     */
    fun getState(p_privacyVersion: Int, p_termsVersion: Int): LegalState {
        if (!preferences.contains(PRIVACY_VERSION) || !preferences.contains(TERMS_VERSION)) {
            return LegalState.INITIAL
        }

        val privacyChanged = preferences.getInt(PRIVACY_VERSION, 0) != p_privacyVersion
        val termsChanged = preferences.getInt(TERMS_VERSION, 0) != p_termsVersion

        return when {
            privacyChanged && termsChanged -> LegalState.UPDATE_BOTH
            privacyChanged -> LegalState.UPDATE_PRIVACY
            termsChanged -> LegalState.UPDATE_TERMS
            else -> LegalState.NONE
        }
    }

    fun accept(p_privacyVersion: Int, p_termsVersion: Int) {
        preferences.edit()
            .putInt(PRIVACY_VERSION, p_privacyVersion)
            .putInt(TERMS_VERSION, p_termsVersion)
            .apply()
    }

    private companion object {
        const val NAME = "legal"
        const val PRIVACY_VERSION = "privacyVersion"
        const val TERMS_VERSION = "termsVersion"
    }
}
