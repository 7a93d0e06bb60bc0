/*
 * Defines the contract RadioWatcher drives for each generator: it receives the TelephonyManager,
 * gets service-state, signal-strength and cell-info updates, then is told to publish; the update
 * hooks default to doing nothing, so subclasses override only the ones they use.
 */
package com.att.brightdiagnostics.cellular;

import android.telephony.CellInfo;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.att.brightdiagnostics.MetricQueryCallback;

import java.util.List;

abstract class CellMetricGenerator {
    TelephonyManager telephonyManager;

    abstract MetricQueryCallback getQueryCallback();
    void updateServiceState(ServiceState state) { }
    void updateSignalStrength(SignalStrength signal) { }
    void updateCellInfo(List<CellInfo> cellInfo) { }
    abstract void reset();

    void setTelephonyManager(TelephonyManager manager) {
        telephonyManager = manager;
    }

    abstract int getListenEvents();

    abstract void publish();
}
