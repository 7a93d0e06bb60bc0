/*
 * Stand-in for part of the AT&T Bright Diagnostics SDK (com.att.brightdiagnostics), whose library
 * Maven Central does not serve (not the real SDK); the tree holds only some of its plugin sources.
 * The RF55 metric's generator: it reads nothing and sends nothing.
 */
package com.att.brightdiagnostics.cellular;

import android.content.Context;

import com.att.brightdiagnostics.PluginEventListener;

final class RF55Generator extends IdleCellMetricGenerator {

    RF55Generator(Context context, PluginEventListener listener) {
    }
}
