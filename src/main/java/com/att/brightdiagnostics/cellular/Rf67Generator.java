/*
 * Tracks LTE signal readings (ASU, RSRP, RSRQ, timing advance and level) for the RF67 metric and
 * sends the metric only when those readings change. Readings come from SignalStrength updates and
 * from registered LTE entries in cell-info lists, and both are written into the current Snapshot.
 * publish compares that snapshot with previousSnapshot; when they differ it copies the values
 * over, fills the RF67 object and sends it. Before Android Q, RSRP and RSRQ are read through
 * reflective handles resolved once in the static block, and from Q on the public getters are used.
 * The query callback refreshes from cell info and always sends the metric.
 */
package com.att.brightdiagnostics.cellular;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthLte;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.att.brightdiagnostics.Log;
import com.att.brightdiagnostics.Metric;
import com.att.brightdiagnostics.MetricQueryCallback;
import com.att.brightdiagnostics.PluginEventListener;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

class Rf67Generator extends CellMetricGenerator {

    private Context context;
    private PluginEventListener listener;
    /**
     * Current readings: every update writes here, and reset returns it to the sentinel defaults.
     */
    private Snapshot snapshot = new Snapshot();
    /**
     * Last values sent; only publish and getMetric copy into it, so publish sends only when
     * snapshot differs from it.
     */
    private Snapshot previousSnapshot = new Snapshot();
    /**
     * One RF67 object is refilled and sent each time rather than a new one being built.
     */
    private RF67 metric = new RF67();

    /**
     * Resolved once per class load in the static block; each stays null when its lookup fails, and
     * every use checks for null first.
     */
    private static final Method rsrpMethod;
    private static final Method rsrqMethod;
    private static final Field rsrpField;
    private static final Field rsrqField;

    /**
     * Wraps the latest CellSignalStrengthLte and returns sentinel values while none is set: 99 for
     * ASU, 32767 for RSRP and RSRQ, and -1 for timing advance and level.
     */
    static class LteSignalHolder {
        private CellSignalStrengthLte signal;

        int getAsu() {
            return (signal == null) ? 99 : signal.getAsuLevel();
        }

        void setSignal(CellSignalStrengthLte signal) {
            this.signal = signal;
        }

        int getRsrp() {
            return (signal == null) ? 32767 : signal.getRsrp();
        }

        int getRsrq() {
            return (signal == null) ? 32767 : signal.getRsrq();
        }

        int getTimingAdvance() {
            return (signal == null) ? -1 : signal.getTimingAdvance();
        }

        int getSignalLevel() {
            return (signal == null) ? -1 : signal.getLevel();
        }
    }

    /**
     * One holder per generator, reused by updateFromLte; each call replaces the signal it wraps.
     */
    private LteSignalHolder signalHolder;

    static {
        Method rsrp = null;
        try {
            // getMethod finds only public methods, so a missing or non-public getLteRsrp leaves
            // this handle null.
            rsrp = SignalStrength.class.getMethod("getLteRsrp");
        } catch (NoSuchMethodException e) {
            Log.d("RF67Generator",  "RF67Generator no SignalStrength.getLteRsrp");
        }
        rsrpMethod = rsrp;

        Method rsrq = null;
        try {
            rsrq = SignalStrength.class.getMethod("getLteRsrq");
        } catch (NoSuchMethodException e) {
            Log.d("RF67Generator",  "RF67Generator no SignalStrength.getLteRsrq");
        }
        rsrqMethod =rsrq;

        Field mRsrp = null;
        try  {
            // getDeclaredField reaches the private field and setAccessible lets Field.get read it
            // later; these fields are read only below Android Q.
            mRsrp = CellSignalStrengthLte.class.getDeclaredField("mRsrp");
            mRsrp.setAccessible(true);
        } catch (NoSuchFieldException e) {
            Log.d("RF67Generator",  "RF67Generator no CellSignalStrengthLte.mRsrp field");
        }
        rsrpField = mRsrp;

        Field mRsrq = null;
        try {
            mRsrq = CellSignalStrengthLte.class.getDeclaredField("mRsrq");
            mRsrq.setAccessible(true);
        } catch (NoSuchFieldException e) {
            Log.d("RF67Generator",  "RF67Generator no CellSignalStrengthLte.mRsrq field");
        }
        rsrqField = mRsrq;
    }

    public Rf67Generator(Context context, PluginEventListener listener) {
        this.context = context;
        this.listener = listener;
        signalHolder = new LteSignalHolder();
    }

    /**
     * A non-static inner class, so it can read the enclosing generator's telephonyManager and
     * signalHolder.
     */
    private class Snapshot {
        int asu;
        int rsrp;
        int rsrq;
        int timingAdvance;
        int signalLevel;

        /**
         * Every snapshot starts at the sentinels, so a new snapshot and previousSnapshot compare
         * equal and publish sends nothing until a reading changes.
         */
        public Snapshot() {
            reset();
        }

        /**
         * Path used before Q: it updates only rsrp and rsrq, so asu, timing advance and level keep
         * their earlier values; when the radio is not in LTE mode, nothing changes.
         */
        private void readLegacySignal(SignalStrength signal) {
            // radio mode 9 stands for LTE
            if (GS6EGenerator.mapRadioMode(telephonyManager) != 9) {
                Log.d("RF67Generator",  "RF67Generator TelephonyUtil says no LTE");
                return;
            }

            if (rsrpMethod != null) {
                String failureMessage = "RF67Generator bad target for SignalStrength.getLteRsrp";
                try {
                    // The Integer result is unboxed by the cast; on any failure rsrp keeps its
                    // previous value.
                    rsrp = (int) rsrpMethod.invoke(signal);
                    Log.d("RF67Generator", "RF67 rsrp " + rsrp);
                    failureMessage = null;
                } catch (IllegalAccessException e) {
                    failureMessage = "RF67Generator no access to SignalStrength.getLteRsrp";
                } catch (IllegalArgumentException e) {
                    failureMessage = "RF67Generator bad arg to SignalStrength.getLteRsrp";
                } catch (InvocationTargetException e) {
                    // logged with the "bad target" message
                }
                if (failureMessage != null) {
                    Log.d("RF67Generator", failureMessage);
                }
            }

            if (rsrqMethod != null) {
                String failureMessage = "RF67Generator bad target for SignalStrength.getLteRsrq";
                try {
                    rsrq = (int) rsrqMethod.invoke(signal);
                    Log.d("RF67Generator", "RF67 rsrq " + rsrq);
                    failureMessage = null;
                } catch (IllegalAccessException e) {
                    failureMessage = "RF67Generator no access to SignalStrength.getLteRsrq";
                } catch (IllegalArgumentException e) {
                    failureMessage = "RF67Generator bad arg to SignalStrength.getLteRsrq";
                } catch (InvocationTargetException e) {
                    // logged with the "bad target" message
                }
                if (failureMessage != null) {
                    Log.d("RF67Generator", failureMessage);
                }
            }
        }

        private void readModernSignal(SignalStrength signal) {
            // getCellSignalStrengths exists only from Android Q, which updateFromSignal checks
            // before calling here; if there is no LTE entry, the snapshot keeps its previous
            // values.
            for (CellSignalStrength css : signal.getCellSignalStrengths()) {
                // only the first LTE entry is used
                if (css instanceof CellSignalStrengthLte) {
                    updateFromLte((CellSignalStrengthLte) css);
                    break;
                }
            }
        }

        /**
         * Sentinels: 99 matches the ASU that LteSignalHolder reports without a signal, and 32767
         * marks RSRP or RSRQ as unknown so that fillMetric falls back to ASU.
         */
        public void reset() {
            asu = 99;
            rsrp = 32767;
            rsrq = 32767;
            timingAdvance = Integer.MAX_VALUE;
            signalLevel = Integer.MAX_VALUE;
        }

        public void updateFromLte(CellSignalStrengthLte css) {
            // A null css changes nothing. Before Q, rsrp and rsrq come from the private fields,
            // and if a field is missing or the read fails, the previous value stays.
            if (css != null) {
                signalHolder.setSignal(css);
                asu = signalHolder.getAsu();
                timingAdvance = signalHolder.getTimingAdvance();
                signalLevel = signalHolder.getSignalLevel();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    rsrp = signalHolder.getRsrp();
                    rsrq = signalHolder.getRsrq();
                } else {
                    if (rsrpField != null) {
                        try {
                            // Field.get returns a boxed Integer, which the cast unboxes.
                            rsrp = (int) rsrpField.get(css);
                        } catch (IllegalAccessException e) {
                            Log.e("RF67Generator", "Error when getting CellSignalStrengthLte.mRsrp", e);
                        }
                    }

                    if (rsrqField != null) {
                        try {
                            rsrq = (int) rsrqField.get(css);
                        } catch (IllegalAccessException e) {
                            Log.e("RF67Generator", "Error when getting CellSignalStrengthLte.mRsrq", e);
                        }
                    }
                }
                Log.d("RF67Generator", "RF67 asu " + asu + " timAdv " + timingAdvance
                                + " sigLvl " + signalLevel + " rsrp " + rsrp + " rsrq " + rsrq);
            }
        }

        public void updateFromSignal(SignalStrength signal) {
            if (signal == null) {
                Log.d("RF67Generator", "RF67Generator null SignalStrength!");
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    readModernSignal(signal);
            } else {
                readLegacySignal(signal);
            }
        }

        /**
         * RSRP is sent when known and ASU is sent otherwise; for example, rsrp -95 calls
         * setRsrp(-95) without calling setAsu, while rsrp 32767 calls setAsu(asu). The narrowing
         * casts keep 32767 intact in a short, and the Integer.MAX_VALUE set by reset becomes -1 in
         * both the short and the byte cast.
         */
        public void fillMetric(RF67 metric) {
            if (rsrp != 32767) {
                metric.setRsrp((short) rsrp);
            } else {
                metric.setAsu(asu);
            }
            metric.setRsrq((short) rsrq);
            metric.setSinr((short) timingAdvance);
            metric.setCqi((byte) signalLevel);
        }

        /**
         * Compares field by field; a null argument counts as different.
         */
        public boolean sameAs(Snapshot snapshot) {
            return snapshot != null
                    && asu == snapshot.asu
                    && rsrp == snapshot.rsrp
                    && rsrq == snapshot.rsrq
                    && timingAdvance == snapshot.timingAdvance
                    && signalLevel == snapshot.signalLevel;
        }

        /**
         * Copies values rather than the reference, so previousSnapshot is unaffected by later
         * updates to snapshot.
         */
        public void copyFrom(Snapshot snapshot) {
            asu = snapshot.asu;
            rsrp = snapshot.rsrp;
            rsrq = snapshot.rsrq;
            timingAdvance = snapshot.timingAdvance;
            signalLevel = snapshot.signalLevel;
        }

        @Override
        public String toString() {
            return String.format(Locale.ENGLISH, "asu:%d timingAdv:%d sigLevel:%d rsrp:%d rsrq:%d",
                    asu, timingAdvance, signalLevel, rsrp, rsrq);
        }
    }

    /**
     * Answers queries for RF67 only: it refreshes from a fresh cell-info list when permitted and a
     * manager is set, then sends the metric whether or not it changed.
     */
    private final MetricQueryCallback queryCallback = new MetricQueryCallback() {
        @Override
        public List<Metric.ID> getMetricList() {
            return Collections.singletonList(getMetricId());
        }

        @Override
        public void onMetricQuery(int metricId, ByteBuffer query) {
            if (CellularPlugin.canReadCellInfo(context) && telephonyManager != null) {
                updateCellInfo(telephonyManager.getAllCellInfo());
            }
            listener.sendBDEvent(getMetric());
        }
    };

    @Override
    MetricQueryCallback getQueryCallback() {
        return queryCallback;
    }

    @Override
    public void updateSignalStrength(SignalStrength signal) {
        Log.d("RF67Generator",  "RF67Generator SignalStrength");
        snapshot.updateFromSignal(signal);
    }

    @Override
    public void updateCellInfo(List<CellInfo> cellInfoList) {
        // Only registered LTE cells are applied, in list order, so when several are registered the
        // last one's readings win; a null or empty list changes nothing.
        if (cellInfoList != null) {
            for (CellInfo info : cellInfoList) {
                if (info.isRegistered()) {
                    Log.d("RF67Generator", "RF67Generator info found");
                    if (info instanceof CellInfoLte) {
                        CellInfoLte lte = (CellInfoLte) info;
                        CellSignalStrengthLte css = lte.getCellSignalStrength();
                        snapshot.updateFromLte(css);
                    }
                }
            }
        }
    }

    @Override
    public void reset() {
        // Returns the snapshot to the sentinels and refills the metric but sends nothing;
        // previousSnapshot is left as it was, so the next publish sends the defaults if the last
        // sent values differed.
        Log.d("RF67Generator",  "RF67Generator clear metric");
        snapshot.reset();
        snapshot.fillMetric(metric);
    }

    @Override
    public int getListenEvents() {
        // Only signal strengths are requested here; RadioWatcher adds service-state events itself,
        // and cell-info events when permitted.
        return PhoneStateListener.LISTEN_SIGNAL_STRENGTHS;
    }

    @Override
    public void publish() {
        // Example: when rsrp moves from -100 to -98, sameAs fails, the new values become
        // previousSnapshot and the metric is sent; a repeated -98 only logs.
        if (!snapshot.sameAs(previousSnapshot)) {
            previousSnapshot.copyFrom(snapshot);
            snapshot.fillMetric(metric);
            listener.sendBDEvent(metric);
        } else {
            Log.d("RF67Generator", "RF67Generator no change");
        }
    }

    public Metric.ID getMetricId() {
        return RF67.ID;
    }

    public Metric getMetric() {
        // Used by the query callback: it fills the metric from the current snapshot and records
        // those values as sent, so a following publish with unchanged readings sends nothing.
        snapshot.fillMetric(metric);
        previousSnapshot.copyFrom(snapshot);
        return metric;
    }
}
