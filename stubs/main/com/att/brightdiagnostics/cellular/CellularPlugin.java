/*
 * Stand-in for part of the AT&T Bright Diagnostics SDK (com.att.brightdiagnostics), whose library
 * Maven Central does not serve (not the real SDK); the tree holds only some of its plugin sources.
 * The cellular plugin's check whether cell information may be read.
 */
package com.att.brightdiagnostics.cellular;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

final class CellularPlugin {
    private CellularPlugin() {}

    /**
     * Cell information needs the fine location permission.
     */
    static boolean canReadCellInfo(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
