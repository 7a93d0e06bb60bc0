/*
 * Stand-in for PsmApp of the Psm privacy SDK (com.pelmera.psm), not the real SDK: the app's
 * identity for PsmInitializer.
 */
package com.pelmera.psm

class PsmApp(val id: String, val brand: String, val environment: PsmEnvironment)
