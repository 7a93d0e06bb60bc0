package com.valdano.legal

/**
 * What the user is asked at start: INITIAL before any acceptance, UPDATE_* when the privacy policy,
 * the terms or both changed version since they were accepted, NONE when the accepted versions are
 * current.
 */
enum class LegalState {
    INITIAL,
    NONE,
    UPDATE_BOTH,
    UPDATE_PRIVACY,
    UPDATE_TERMS
}
