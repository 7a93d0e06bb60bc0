/*
 * Stand-in for part of the AT&T Bright Diagnostics SDK (com.att.brightdiagnostics), whose library
 * Maven Central does not serve (not the real SDK); the tree holds only some of its plugin sources.
 * Asked for the current values of the metrics it lists.
 */
package com.att.brightdiagnostics;

import java.nio.ByteBuffer;
import java.util.List;

public interface MetricQueryCallback {
    List<Metric.ID> getMetricList();

    void onMetricQuery(int metricId, ByteBuffer query);
}
