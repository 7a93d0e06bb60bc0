/*
 * Stand-in for PsmEnvironment of the Psm privacy SDK (com.pelmera.psm), not the real SDK.
 */
package com.pelmera.psm

enum class PsmEnvironment {
    PROD
}
