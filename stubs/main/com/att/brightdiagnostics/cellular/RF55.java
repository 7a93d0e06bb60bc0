/*
 * Stand-in for part of the AT&T Bright Diagnostics SDK (com.att.brightdiagnostics), whose library
 * Maven Central does not serve (not the real SDK); the tree holds only some of its plugin sources.
 * The RF55 metric's ID (its generator is a stand-in that sends nothing).
 */
package com.att.brightdiagnostics.cellular;

import com.att.brightdiagnostics.Metric;

final class RF55 {
    static final Metric.ID ID = new Metric.ID("RF55");

    private RF55() {}
}
