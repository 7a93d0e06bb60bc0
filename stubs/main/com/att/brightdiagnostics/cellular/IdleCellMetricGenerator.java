/*
 * Stand-in for part of the AT&T Bright Diagnostics SDK (com.att.brightdiagnostics), whose library
 * Maven Central does not serve (not the real SDK); the tree holds only some of its plugin sources.
 * The base of the stand-in metric generators: it reads nothing and sends nothing.
 */
package com.att.brightdiagnostics.cellular;

import com.att.brightdiagnostics.MetricQueryCallback;

abstract class IdleCellMetricGenerator extends CellMetricGenerator {

    @Override
    MetricQueryCallback getQueryCallback() {
        return null;
    }

    @Override
    void reset() {
    }

    @Override
    int getListenEvents() {
        return 0;
    }

    @Override
    void publish() {
    }
}
