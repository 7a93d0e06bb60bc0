/*
 * Stand-in for PsmInitResult of the Psm privacy SDK (com.pelmera.psm), not the real SDK: handed to
 * the listener of PsmInitializer.initialize when the SDK is ready. The app reads nothing from it.
 */
package com.pelmera.psm

class PsmInitResult internal constructor()
