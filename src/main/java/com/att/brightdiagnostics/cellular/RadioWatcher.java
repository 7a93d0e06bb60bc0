/*
 * Listens to telephony callbacks and passes each one to a set of metric generators, asking each to
 * publish after every update. beginListening gives each generator the TelephonyManager, either
 * registers its query callback or publishes it at once, and merges their event masks into a single
 * listen call. endListening undoes this and resets every generator. A signal-strength update also
 * pulls a fresh cell-info list when cell info can be read, so cell data refreshes even without a
 * cell-info callback.
 */
package com.att.brightdiagnostics.cellular;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.att.brightdiagnostics.Log;
import com.att.brightdiagnostics.Metric;
import com.att.brightdiagnostics.MetricQueryCallback;
import com.att.brightdiagnostics.PluginEventListener;
import com.att.brightdiagnostics.PluginMetricSource;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class RadioWatcher extends PluginMetricSource {
    /**
     * Holds all four IDs, so each check in the constructor passes and all four generators are
     * built; getMetricList returns this fixed-size list directly.
     */
    private static final List<Metric.ID> supportedMetrics =
            Arrays.asList(GS47.ID, GS6E.ID, RF55.ID, RF67.ID);
    private final Context context;
    private final PluginEventListener eventListener;
    private final TelephonyManager telephonyManager;
    /**
     * A HashSet, so the order in which generators receive updates and publish is unspecified; no
     * generator may depend on running before another.
     */
    private final Set<CellMetricGenerator> generators = new HashSet<>();
    /**
     * Set in beginListening from the cell-info permission check; it gates the extra cell-info read
     * after each signal-strength change.
     */
    private boolean cellInfoEnabled = false;

    RadioWatcher(Context context, PluginEventListener listener) {
        this.context = context;
        this.eventListener = listener;
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (supportedMetrics.contains(RF67.ID)) {
            generators.add(new Rf67Generator(context, eventListener));
        }

        if (supportedMetrics.contains(RF55.ID)) {
            generators.add(new RF55Generator(context, eventListener));
        }

        if (supportedMetrics.contains(GS6E.ID)) {
            generators.add(new GS6EGenerator(eventListener));
        }

        if (supportedMetrics.contains(GS47.ID)) {
            generators.add(new GS47Generator(context, eventListener));
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * construction finishes, even though it is declared after the constructor.
     */
    private final PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
            Log.d(mLogTag, "RadioWatcher onServiceStateChanged called");

            for (CellMetricGenerator cmg : generators) {
                // GS47 and GS6E take the service state; the other metrics are only reset
                // and published when out of service
                if (cmg instanceof GS47Generator || cmg instanceof GS6EGenerator) {
                    cmg.updateServiceState(serviceState);
                } else {
                    // A null state is treated like being in service here, so these generators are
                    // neither reset nor published and keep their last values.
                    if (serviceState == null || serviceState.getState() == ServiceState.STATE_IN_SERVICE) {
                        continue;
                    }
                    Log.d(mLogTag, "RadioWatcher reset RF metrics/no service");
                    cmg.reset();
                }
                cmg.publish();
            }
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signal) {
            Log.d(mLogTag, "RadioWatcher onSignalStrengthsChanged called");
            handleSignalStrength(signal);
        }

        @Override
        public void onCellInfoChanged(List<CellInfo> cellInfo) {
            Log.d(mLogTag, "RadioWatcher onCellInfoChanged");
            handleCellInfo(cellInfo);
        }
    };


    private void handleSignalStrength(SignalStrength signalStrength) {
        Log.d(mLogTag, "RadioWatcher Receiver SignalStrength changed");
        for (CellMetricGenerator cmg : generators) {
            cmg.updateSignalStrength(signalStrength);
            cmg.publish();
        }
        // Uses the flag captured in beginListening; handleCellInfo still rechecks the permission
        // before it queries.
        if (cellInfoEnabled) {
            handleCellInfo(null);
        }
    }

    private void handleCellInfo(List<CellInfo> cellInfoList) {
        // A null list means the list must be fetched here, as after a signal change; the query
        // runs only when cell info can be read, and otherwise the list stays null and nothing is
        // published.
        if (cellInfoList == null && CellularPlugin.canReadCellInfo(context)) {
            cellInfoList = telephonyManager.getAllCellInfo();
        }

        // Empty lists are skipped, so generators keep their earlier cell data instead of being
        // updated with nothing.
        if (cellInfoList != null && cellInfoList.size() > 0) {
            Log.d(mLogTag, "RadioWatcher cellInfoChanged with CellInfo data");
            for (CellMetricGenerator cmg : generators) {
                cmg.updateCellInfo(cellInfoList);
                cmg.publish();
            }
        }
    }

    @Override
    protected void beginListening() {
        int enabled = 0;
        for (CellMetricGenerator cmg : generators) {
            // This must happen before listen is called below; Rf67Generator, for one, reads the
            // manager when it handles signal strength and answers queries.
            cmg.setTelephonyManager(telephonyManager);
            MetricQueryCallback queryCallback = cmg.getQueryCallback();
            // Generators with a query callback are sent only on change or when queried; generators
            // without one send their initial state right away.
            if (queryCallback != null) {
                eventListener.registerBDCallback(queryCallback);
            } else {
                cmg.publish();
            }
            // Each generator's requested events are ORed in, so the final mask is the union of
            // every request plus the events added below.
            enabled |= cmg.getListenEvents();
        }

        cellInfoEnabled = CellularPlugin.canReadCellInfo(context);
        // Service state and signal strengths are always requested; cell-info callbacks are added
        // only when cell info can be read.
        enabled |= cellInfoEnabled ?
                (PhoneStateListener.LISTEN_SERVICE_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                        | PhoneStateListener.LISTEN_CELL_INFO)
                : (PhoneStateListener.LISTEN_SERVICE_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        Log.d(mLogTag, "RadioWatcher listener registering " + Integer.toHexString(enabled));
        telephonyManager.listen(listener, enabled);
    }

    @Override
    protected void endListening() {
        if (telephonyManager != null) {
            // LISTEN_NONE drops every subscription of this listener, so no callbacks arrive while
            // the generators are reset below.
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        }

        for (CellMetricGenerator cmg : generators) {
            MetricQueryCallback queryCallback = cmg.getQueryCallback();
            if (queryCallback != null) {
                eventListener.unregisterBDCallback(queryCallback);
            }
            // Reset runs after unregistering; for Rf67Generator it refills the metric with default
            // values but does not send it.
            cmg.reset();
        }
        Log.d(mLogTag, "RadioWatcher listener unregistered");
    }

    @Override
    protected List<Metric.ID> getMetricList() {
        return supportedMetrics;
    }
}
