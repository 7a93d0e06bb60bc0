/*
 * Stand-in for part of the AT&T Bright Diagnostics SDK (com.att.brightdiagnostics), whose library
 * Maven Central does not serve (not the real SDK); the tree holds only some of its plugin sources.
 * What a plugin sends its metrics to and registers its query callbacks with.
 */
package com.att.brightdiagnostics;

public interface PluginEventListener {
    void sendBDEvent(Metric metric);

    void registerBDCallback(MetricQueryCallback callback);

    void unregisterBDCallback(MetricQueryCallback callback);
}
