/*
 * Stand-in for part of the AT&T Bright Diagnostics SDK (com.att.brightdiagnostics), whose library
 * Maven Central does not serve (not the real SDK); the tree holds only some of its plugin sources.
 * A plugin's source of metrics, started and stopped by the SDK.
 */
package com.att.brightdiagnostics;

import java.util.List;

public abstract class PluginMetricSource {
    protected String mLogTag = getClass().getSimpleName();

    /** Whether the source is listening (between beginListening and endListening). */
    protected boolean mListening;

    protected abstract void beginListening();

    protected abstract void endListening();

    protected abstract List<Metric.ID> getMetricList();
}
