/*
 * Stand-in for part of the AT&T Bright Diagnostics SDK (com.att.brightdiagnostics), whose library
 * Maven Central does not serve (not the real SDK); the tree holds only some of its plugin sources.
 * The GS6E metric's generator: it reads nothing and sends nothing.
 */
package com.att.brightdiagnostics.cellular;

import android.telephony.TelephonyManager;

import com.att.brightdiagnostics.PluginEventListener;

final class GS6EGenerator extends IdleCellMetricGenerator {

    GS6EGenerator(PluginEventListener listener) {
    }

    /**
     * The radio mode of the current network: 9 for LTE, 0 for any other.
     */
    static int mapRadioMode(TelephonyManager manager) {
        return manager != null && manager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE ? 9 : 0;
    }
}
