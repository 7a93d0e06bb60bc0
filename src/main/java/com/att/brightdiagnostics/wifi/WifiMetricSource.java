/*
 * Watches Android Wi-Fi broadcasts and turns them into three metrics: RF32 signal level, WL17
 * connection state and WL15 outcome of a connection attempt. The three receivers are registered
 * with the worker Handler as scheduler, so they run on its HandlerThread. They and the query
 * callback only post MSG_* messages, which WeakMessageHandler dispatches to submitStateMetric,
 * updateRssi or reportFailure. Several methods synchronize on this instance around shared fields
 * such as connectionState, authenticated and the BSSID/SSID. beginListening must create the
 * handler before registering receivers, and endListening unregisters everything before stopping
 * the thread.
 */
package com.att.brightdiagnostics.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.att.brightdiagnostics.Log;
import com.att.brightdiagnostics.Metric;
import com.att.brightdiagnostics.MetricQueryCallback;
import com.att.brightdiagnostics.PluginEventListener;
import com.att.brightdiagnostics.PluginMetricSource;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

class WifiMetricSource extends PluginMetricSource {
    // Handler message types
    private static final int MSG_WIFI_STATE = 1;
    private static final int MSG_REPORT_SUCCESS = 2;
    private static final int MSG_RSSI = 3;

    // arg1 values: whether the metric must be sent even without a change
    private static final int ARG_FORCE = 1;
    private static final int ARG_NONE = 0;

    /**
     * No dBm reading takes this value; readRssi returns it when there is no reading, and
     * updateRssi then resets RF32 to 255.
     */
    private static final int INVALID_RSSI = 2000;

    // WL17 connection state codes
    private static final byte WL17_UNKNOWN = 0;
    private static final byte WL17_DISABLED = 1;
    private static final byte WL17_DISASSOCIATED = 2;
    private static final byte WL17_FOUR_WAY_HANDSHAKE = 3;
    private static final byte WL17_AUTHENTICATED = 4;
    private static final byte WL17_ASSOCIATING = 5;
    private static final byte WL17_ASSOCIATED = 6;
    private static final byte WL17_GROUP_HANDSHAKE = 7;
    private static final byte WL17_DORMANT = 8;
    private static final byte WL17_INACTIVE = 9;

    /**
     * beginListening registers receivers according to membership in this list; with all three
     * present, every receiver is registered.
     */
    private static final List<Metric.ID> supportedMetrics = Arrays.asList(
            RF32.ID,
            WL15.ID,
            WL17.ID
    );
    private final Context context;
    private final WL15 failureMetric = new WL15();
    private final PluginEventListener eventListener;
    private final BroadcastReceiver rssiReceiver;
    private final RF32 rcpiMetric = new RF32();
    private final BroadcastReceiver stateReceiver;
    private final BroadcastReceiver wifiStateReceiver;
    private Handler handler;
    private HandlerThread workerThread;
    /**
     * Set when association starts or completes, and cleared when a failure is reported or the
     * supplicant disconnects. It lets COMPLETED map to AUTHENTICATED and makes later handshakes be
     * ignored.
     */
    private boolean authenticated = false;
    /**
     * Armed by armFailureReport and cleared by reportFailure, so each armed attempt yields at most
     * one WL15.
     */
    private boolean needFailureReport = false;
    private byte[] bssidBytes = new byte[6];
    private String bssidText = "";
    private String ssidText = "";
    /**
     * Holds WifiManager WIFI_STATE_* values, not WL17 codes. A DISABLED value overrides the
     * supplicant state in mapSupplicantState, and only ENABLED lets RSSI broadcasts through.
     */
    private int connectionState = WifiManager.WIFI_STATE_UNKNOWN;
    /**
     * Only RF32 and WL17 can be queried; each query posts a forced message so the current value is
     * sent even when unchanged.
     */
    private final MetricQueryCallback queryCallback = new MetricQueryCallback() {
        private final List<Metric.ID> metricIds = Arrays.asList(
                RF32.ID,
                WL17.ID
        );

        @Override
        public List<Metric.ID> getMetricList() {
            return metricIds;
        }

        @Override
        public void onMetricQuery(int queryType, ByteBuffer buf) {
            Message message;

            if (queryType == WL17.ID.asInt()) {
                Log.d(mLogTag, "WL17 Query Received");
                // A null obj makes submitStateMetric read the supplicant state itself.
                message =
                        getHandler().obtainMessage(MSG_WIFI_STATE,
                                ARG_FORCE,
                                0,
                                null);
            } else if (queryType == RF32.ID.asInt()) {
                Log.d(mLogTag, "Query Request for RF32");
                message =
                        getHandler().obtainMessage(MSG_RSSI,
                                ARG_FORCE,
                                0);
            } else {
                Log.d(mLogTag, "Unexpected metric query: " +
                        WiFiPlugin.idToString(queryType));
                return;
            }

            message.sendToTarget();
        }
    };
    /**
     * stateMetric keeps the last mapped state and BSSID; offlineStateMetric goes out for disabled,
     * dormant and inactive states and only ever carries zero BSSID bytes.
     */
    private final WL17 stateMetric = new WL17();
    private final WL17 offlineStateMetric = new WL17();

    public WifiMetricSource(Context appContext, PluginEventListener eventListener) {
        context = appContext;
        this.eventListener = eventListener;

        offlineStateMetric.setBssid(new byte[6]);

        // Inside the anonymous receivers, this refers to the receiver, so they lock on and call
        // the source through this reference.
        final WifiMetricSource thisPlugin = this;

        this.rssiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                synchronized (thisPlugin) {
                    Log.d(mLogTag, "RSSI changed -> mConnectionState=" + connectionState);
                    // RSSI broadcasts are dropped unless Wi-Fi is enabled, leaving RF32 untouched.
                    if (connectionState == WifiManager.WIFI_STATE_ENABLED) {
                        Log.d(mLogTag, "RSSI changed");
                        Message message =
                                getHandler().obtainMessage(MSG_RSSI,
                                        ARG_NONE,
                                        0);
                        message.sendToTarget();
                    }
                }
            }
        };

        this.stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                thisPlugin.onSupplicantStateChange();
            }
        };

        this.wifiStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d(mLogTag, "WiFi State Intent Received mConnectionState=" + connectionState);
                // A missing extra gives -1, which is then stored like any other state.
                int wifiState = intent
                        .getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                int previousWifiState = intent.getIntExtra(
                        WifiManager.EXTRA_PREVIOUS_WIFI_STATE, -1);

                // Repeats of the same state post nothing. The new value is stored before posting,
                // so submitStateMetric maps DISABLED correctly.
                if (wifiState == connectionState) {
                    // ignore transitions to same state
                } else {
                    connectionState = wifiState;
                    Message message =
                        getHandler().obtainMessage(MSG_WIFI_STATE,
                                            ARG_NONE,
                                            0,
                            null);
                    message.sendToTarget();
                }

                Log.d(mLogTag, "wifiStateChange " + intent.toString() + " now " + wifiState + " prev " + previousWifiState);
            }

        };

        Log.d(mLogTag, "WiFi Receiver Created");
    }

    /**
     * A disabled radio overrides the supplicant state. AUTHENTICATING and SCANNING return the
     * current WL17 state, so they never count as a transition, and COMPLETED does the same until
     * authenticated is set. For example, COMPLETED with authenticated false while at ASSOCIATED
     * (6) returns 6, so nothing is sent unless the send is forced.
     */
    private byte mapSupplicantState(SupplicantState supState) {
        if (connectionState == WifiManager.WIFI_STATE_DISABLED) {
            return WL17_DISABLED;
        }

        switch (supState) {
            case ASSOCIATING:
                return WL17_ASSOCIATING;
            case ASSOCIATED:
                return WL17_ASSOCIATED;
            case AUTHENTICATING:
            case SCANNING:
                return stateMetric.getState();
            case COMPLETED:
                return (authenticated) ? WL17_AUTHENTICATED : stateMetric.getState();
            case GROUP_HANDSHAKE:
                return WL17_GROUP_HANDSHAKE;
            case FOUR_WAY_HANDSHAKE:
                return WL17_FOUR_WAY_HANDSHAKE;
            case DORMANT:
                return WL17_DORMANT;
            case DISCONNECTED:
                return WL17_DISASSOCIATED;
            case INACTIVE:
                return WL17_INACTIVE;
            case UNINITIALIZED:
                return WL17_DISABLED;
            case INVALID:
            default:
                return WL17_UNKNOWN;
        }
    }

    /**
     * Removes one pair of surrounding double quotes, so a name reported as "Home" with its quotes
     * becomes Home; null, empty and unquoted names pass through unchanged.
     */
    private String stripQuotes(String name) {
        String ret = name;
        if (!TextUtils.isEmpty(ret) && ret.startsWith("\"") && ret.endsWith("\"")) {
            ret = ret.substring(1, ret.length() - 1);
        }
        return ret;
    }

    /**
     * Runs the WL15 bookkeeping for one WL17 change before the caller stores newstate. Offline
     * states clear authenticated, send any armed WL15 as a failure naming the old state, and wipe
     * the BSSID and SSID. Handshakes while authenticated are ignored; other non-offline states arm
     * a new report, and ASSOCIATING first sends a pending one as a failure. AUTHENTICATED sends an
     * armed report as Success. WL17_UNKNOWN throws.
     */
    private synchronized void handleStateTransition(byte oldstate, byte newstate) {
        Log.d(mLogTag, "oldState " + oldstate + " newstate " + newstate + " mNeedWL15 " + needFailureReport);
        switch (newstate) {
            case WL17_DISABLED:
            case WL17_DISASSOCIATED:
            case WL17_DORMANT:
            case WL17_INACTIVE:
                // For example, oldstate 5 gives the reason "failure: previous state was :
                // ASSOCIATING".
                String prevState = WL17.stateName(oldstate);
                authenticated = false;
                reportFailure("failure: previous state was : " + prevState, false);
                Log.d(mLogTag, "Previous state: " + prevState);
                clearConnectionInfo();
                return;
            case WL17_FOUR_WAY_HANDSHAKE:
            case WL17_GROUP_HANDSHAKE:
                if (authenticated) return;
                break;
            case WL17_ASSOCIATING:
                if (needFailureReport) {
                    prevState = WL17.stateName(oldstate);
                    authenticated = false;
                    reportFailure("failure: previous state was : " + prevState, false);
                }
                break;
            case WL17_ASSOCIATED:
                break;
            case WL17_AUTHENTICATED:
                if (!authenticated) armFailureReport();
                reportFailure("Success", true);
                return;
            default:
                throw new IllegalArgumentException("illegal WL17 state");
        }
        // Arming here lets the next offline or authenticated transition produce a WL15.
        armFailureReport();
    }

    /**
     * Order matters: a new BSSID makes updateBssid clear the SSID, so the SSID must be set
     * afterwards.
     */
    private void updateConnectionInfo(WifiInfo info) {
        Log.d(mLogTag, "set likely to  " + info.getBSSID());
        updateBssid(info.getBSSID());
        ssidText = stripQuotes(info.getSSID());
    }

    /**
     * Sends nothing unless armed, so repeated failures or successes yield a single WL15. The
     * metric copies bssidBytes, so a later clearConnectionInfo does not change it.
     */
    private void reportFailure(String reason, boolean submitIfNotAuthenticated) {
        Log.d(mLogTag, "doWl15( " + reason + " , " + submitIfNotAuthenticated + " ) / mNeedWL15=" + needFailureReport);
        if (needFailureReport == false) return;
        failureMetric.setBssid(bssidBytes);
        failureMetric.setSsid(ssidText);
        failureMetric.setReason(reason);
        needFailureReport = false;
        eventListener.sendBDEvent(failureMetric);
    }

    /**
     * Reports only when the RCPI changes or a send is forced. For example, two reads of -60 dBm
     * both give 100, so the second is skipped; losing the reading drops the value to 255, which
     * counts as a change.
     */
    private void updateRssi(boolean sendUnconditionally) {
        char prevRcpi = rcpiMetric.getRcpi();
        int newRssi = readRssi();

        if (newRssi != INVALID_RSSI) {
            rcpiMetric.setRssi(newRssi);
            Log.d(mLogTag, "Raw rssiDbm: " + newRssi + " Computed to RCPI: " + rcpiMetric.getRcpi());
        } else {
            rcpiMetric.reset();
            Log.d(mLogTag, "Reset RSSI");
        }

        // Check for change to avoid reporting unnecessarily, unless an
        // explicit resend was requested.
        if (sendUnconditionally || prevRcpi != rcpiMetric.getRcpi()) {
            eventListener.sendBDEvent(rcpiMetric);
        }
    }

    /**
     * Called on the worker thread for MSG_WIFI_STATE, and a null state is read fresh. COMPLETED on
     * a connected network sets authenticated so it maps to AUTHENTICATED. DISCONNECTED with an
     * unknown Wi-Fi state asks WifiManager, so DISABLED can be detected. Wi-Fi info is refreshed
     * before the BSSID is copied into stateMetric.
     */
    private void submitStateMetric(boolean resend, SupplicantState state) {
        Log.d(mLogTag, "submitWL17() force=" + resend + ",  state=" + state);

        if (state == null) {
            state = WifiStateHelper.getSupplicantState(context);
            Log.d(mLogTag, "submitWL17 state=" + state);
        }

        if (state == SupplicantState.COMPLETED && !authenticated &&
                WifiStateHelper.isConnected(context)) {
            authenticated = true;
        } else if (state == SupplicantState.DISCONNECTED &&
                connectionState == WifiManager.WIFI_STATE_UNKNOWN) {
            WifiManager wifiManager = WifiStateHelper.getWifiManager(context);
            if (wifiManager != null) {
                connectionState = wifiManager.getWifiState();
            }
        }

        refreshWifiInfo();

        byte newstate = mapSupplicantState(state);

        Log.d(mLogTag, "new supplicant state: " + state.name());

        stateMetric.setBssid(bssidBytes);

        // The transition sees the old state before setState. A change always forces a send, but a
        // rejected state keeps the old one and sends nothing, even if forced.
        if (newstate != stateMetric.getState()) {
            Log.d(mLogTag, "Supplicant state change");

            try {
                handleStateTransition(stateMetric.getState(), newstate);
                stateMetric.setState(newstate);
                resend = true;
            } catch (IllegalArgumentException ex) {
                Log.e(mLogTag, "Bad WL17 state: " + newstate, ex);
                resend = false;
            }
        }

        if (resend) {
            Log.d(mLogTag, "Submit WL17 with state " +
                    WL17.stateName(stateMetric.getState()));
            // Offline states go out with the zero BSSID; DISASSOCIATED uses stateMetric, whose
            // BSSID was copied before handleStateTransition cleared it.
            if (stateMetric.getState() == WL17_DISABLED ||
                    stateMetric.getState() == WL17_DORMANT ||
                    stateMetric.getState() == WL17_INACTIVE) {
                offlineStateMetric.setState(stateMetric.getState());
                eventListener.sendBDEvent(offlineStateMetric);
            } else {
                eventListener.sendBDEvent(stateMetric);
            }
        }
    }

    private void convertMacToBytes(byte[] result, String source) {
        Log.d(mLogTag, "convertMacStringToBytes: " + source);
        MacParser.parseMac(result, source);
    }

    /**
     * Null or identical text is ignored, and the comparison is exact, so a case change counts as a
     * new BSSID. A new BSSID also wipes the SSID and is then parsed into the fresh array from
     * clearConnectionInfo.
     */
    private void updateBssid(String newText) {
        if (newText == null) {
            return;
        }

        if (newText.compareTo(bssidText) == 0) {
            return;
        }

        Log.d(mLogTag, "API reported mac change");

        clearConnectionInfo();

        bssidText = newText;
        convertMacToBytes(bssidBytes, bssidText);
    }

    /**
     * ASSOCIATING counts too, so authenticated is set as soon as association starts.
     */
    private boolean isAssociatedState(SupplicantState state) {
        return (state == SupplicantState.ASSOCIATED) ||
                (state == SupplicantState.ASSOCIATING) ||
                (state == SupplicantState.COMPLETED);
    }

    /**
     * quitSafely lets messages that are already due run before the looper stops; afterwards
     * getHandler returns null.
     */
    private void stopHandlerThread() {
        HandlerThread thread = workerThread;
        if (thread != null) {
            thread.quitSafely();
            workerThread = null;
        }
        handler = null;
    }

    /**
     * Reads the supplicant state rather than the intent. DISCONNECTED clears authenticated and the
     * RCPI, then posts a state message. Associated states set authenticated and pass the state
     * along, and COMPLETED also queues MSG_REPORT_SUCCESS, which runs after the state message.
     */
    private synchronized void onSupplicantStateChange() {
        Log.d(mLogTag, "State Change Intent Received");
        SupplicantState state = WifiStateHelper.getSupplicantState(context);

        if (state == SupplicantState.DISCONNECTED) {
            authenticated = false;
            // No RF32 is sent here; the next updateRssi compares against 255.
            resetRssi();
            Message message =
                getHandler().obtainMessage(MSG_WIFI_STATE,
                                    ARG_NONE,
                                    0,
                    null);
            message.sendToTarget();
        } else {
            refreshWifiInfo();

            if (isAssociatedState(state)) {
                authenticated = true;
                Message message =
                    getHandler().obtainMessage(MSG_WIFI_STATE,
                                        ARG_NONE,
                                        0,
                        state);
                message.sendToTarget();

                if (state == SupplicantState.COMPLETED) {
                    Message message2 = getHandler().obtainMessage(MSG_REPORT_SUCCESS);
                    message2.sendToTarget();
                }
            } else {
                Message message =
                    getHandler().obtainMessage(MSG_WIFI_STATE,
                                        ARG_NONE,
                                        0,
                        null);
                message.sendToTarget();
            }
        }
    }

    /**
     * An existing arm leaves the pending metric alone; only a new arm resets it.
     */
    private void armFailureReport() {
        Log.d(mLogTag, "doWL14()");
        if (needFailureReport == true) return;
        needFailureReport = true;
        failureMetric.reset();
    }

    /**
     * An empty bssidText makes updateBssid treat the next reported BSSID as a change.
     */
    private void clearConnectionInfo() {
        bssidBytes = new byte[6];
        bssidText = "";
        ssidText = "";
    }

    /**
     * Without connection info or a BSSID, the previous BSSID and SSID are kept.
     */
    private void refreshWifiInfo() {
        WifiInfo info = WifiStateHelper.getConnectionInfo(context);
        if (info == null) {
            return;
        }

        if (info.getBSSID() == null) {
            return;
        }

        Log.d(mLogTag, "WifiInfo knows the Bssid");
        updateConnectionInfo(info);
    }

    private void resetRssi() {
        rcpiMetric.reset();
    }

    /**
     * Only a COMPLETED supplicant with connection info gives a reading; any other state or an
     * exception yields INVALID_RSSI.
     */
    private int readRssi() {
        int rssiDbm = INVALID_RSSI;
        try {
            SupplicantState state = WifiStateHelper.getSupplicantState(context);
            WifiInfo w = WifiStateHelper.getConnectionInfo(context);
            if (state == SupplicantState.COMPLETED && w != null) {
                rssiDbm = w.getRssi();
            }
        } catch (Exception e) {
            Log.e(mLogTag, "Exception while getting Rssi. Returning INVALID_RSSI", e);
        }
        return rssiDbm;
    }

    /**
     * Reuses a running worker thread. getLooper waits for the started thread and returns null if
     * it has died, which is turned into an exception. The callback holds the source weakly, so
     * queued messages do not keep it alive.
     */
    Handler createHandler() {
        if (workerThread == null) {
            workerThread = new HandlerThread("wifimtrsource");
            workerThread.start();
        }

        Looper looper = workerThread.getLooper();
        if (looper == null)
            throw new IllegalStateException("Looper cannot be null");

        handler =  new Handler(looper, new WeakMessageHandler(this));
        return handler;
    }

    /**
     * Null before beginListening and after endListening.
     */
    Handler getHandler() {
        Log.d(mLogTag, "getHandler mHandler=" + handler);
        return handler;
    }

    /**
     * The handler comes first because every receiver is scheduled on it. A forced state message is
     * posted before any receiver, so a WL17 goes out at start.
     */
    @Override
    protected void beginListening() {
        List<Metric.ID> metricsUsed = supportedMetrics;
        boolean useRcpi = metricsUsed.contains(RF32.ID);
        boolean useSsid = metricsUsed.contains(WL15.ID);
        boolean useConnectState = metricsUsed.contains(WL17.ID);
        boolean wifiStateUsed = useSsid || useConnectState;

        try {
            handler = createHandler();
        } catch(IllegalStateException e) {
            Log.e(mLogTag, "Looper cannot be null", e);
            return;
        }

        Message message =
            handler.obtainMessage(MSG_WIFI_STATE,
                                ARG_FORCE,
                                0,
                null);
        message.sendToTarget();

        if (useRcpi) {
            resetRssi();
            IntentFilter rssiFilter = new IntentFilter();
            rssiFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
            context.registerReceiver(this.rssiReceiver, rssiFilter, null, handler);
            Log.d(mLogTag, "RSSI receiver registered");
        }

        if (useRcpi || wifiStateUsed) {
            IntentFilter stateFilter = new IntentFilter();
            stateFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            context.registerReceiver(this.stateReceiver, stateFilter, null, handler);
        }

        if (wifiStateUsed) {
            IntentFilter wifiStateFilter = new IntentFilter();
            wifiStateFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            context.registerReceiver(this.wifiStateReceiver, wifiStateFilter, null, handler);
            Log.d(mLogTag, "WiFiReceiver registered");
        }

        // Set only after setup completes; an early return on a missing Looper leaves it false, so
        // endListening then does nothing.
        mListening = true;

        this.eventListener.registerBDCallback(queryCallback);
    }

    @Override
    protected void endListening() {
        if (!mListening) {
            return;
        }

        // All three receivers are unregistered without checks, matching beginListening, which
        // registers all three given supportedMetrics.
        this.eventListener.unregisterBDCallback(queryCallback);
        context.unregisterReceiver(this.stateReceiver);
        context.unregisterReceiver(this.wifiStateReceiver);
        context.unregisterReceiver(this.rssiReceiver);
        Log.d(mLogTag, "RSSI receiver unregistered");

        // All receivers are removed first so no new broadcasts are posted to the
        // stopping handler.
        stopHandlerThread();

        mListening = false;
        Log.d(mLogTag, "WiFiReceiver unregistered");
    }

    @Override
    protected List<Metric.ID> getMetricList() {
        return supportedMetrics;
    }

    /**
     * Holds the source weakly, and once the source is collected, messages are consumed unhandled.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    static class WeakMessageHandler implements Handler.Callback {
        private final WeakReference<WifiMetricSource> ownerRef;

        WeakMessageHandler(WifiMetricSource owner) {
            this.ownerRef = new WeakReference<>(owner);
        }

        @Override
        public boolean handleMessage(Message msg) {
            WifiMetricSource owner = ownerRef.get();
            if (owner == null) return true;

            switch (msg.what) {
            case MSG_REPORT_SUCCESS:
                owner.reportFailure("Success", true);
                break;

            // obj is a SupplicantState only when onSupplicantStateChange posts an associated
            // state; otherwise the state is read fresh.
            case MSG_WIFI_STATE:
                SupplicantState ss = null;
                if (msg.obj instanceof SupplicantState) {
                    ss = (SupplicantState) msg.obj;
                }
                owner.submitStateMetric((msg.arg1 == ARG_FORCE), ss);
                break;

            case MSG_RSSI:
                owner.updateRssi((msg.arg1 == ARG_FORCE));
                break;

            default:
                break;
            }
            return false;
        }
    }
}
