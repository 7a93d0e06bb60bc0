/*
 * Holds a WL17 connection-state code with the BSSID it applies to, serialized as the BSSID bytes
 * followed by one state byte. stateName turns codes 1 to 10 into text for logs and failure
 * reasons; every other value, including the reset value 0, gives "UNKNOWN".
 */
package com.att.brightdiagnostics.wifi;

import com.att.brightdiagnostics.Metric;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.util.Arrays;

final class WL17 extends Metric {
    static final Metric.ID ID = new Metric.ID("WL17");
    private byte[] bssid;
    private byte state;

    WL17() {
        this.bssid = new byte[6];
        reset();
    }

    static String stateName(byte state) {
        String stateToString;
        switch (state) {
            case (byte) 1:
                stateToString = "DISABLED";
                break;
            case (byte) 2:
                stateToString = "DISSASSOCIATED";
                break;
            case (byte) 3:
                stateToString = "FOUR_WAY_HANDSHAKE";
                break;
            case (byte) 4:
                stateToString = "AUTHENTICATED";
                break;
            case (byte) 5:
                stateToString = "ASSOCIATING";
                break;
            case (byte) 6:
                stateToString = "ASSOCIATED";
                break;
            case (byte) 7:
                stateToString = "GROUP_HANDSHAKE";
                break;
            case (byte) 8:
                stateToString = "DORMANT";
                break;
            case (byte) 9:
                stateToString = "INACTIVE";
                break;
            case (byte) 10:
                stateToString = "SCANNING";
                break;
            default:
                stateToString = "UNKNOWN";
                break;
        }
        return stateToString;
    }

    /**
     * State 0 is the unknown code, so the first real state mapped by WifiMetricSource counts as a
     * transition.
     */
    void reset() {
        Arrays.fill(this.bssid, (byte) 0);
        this.state = (byte) 0;
    }

    void setBssid(byte[] bssid) {
        // The copy keeps this metric's BSSID fixed even if the caller later rewrites its array.
        this.bssid = Arrays.copyOf(bssid, bssid.length);
    }

    byte getState() {
        return this.state;
    }

    void setState(byte state) {
        this.state = state;
    }

    @Override
    protected int serialize(ByteBuffer buffer) throws BufferOverflowException {
        // No length prefix is written, so the reader must expect as many bytes as setBssid
        // supplied, which is six in WifiMetricSource.
        buffer.put(this.bssid);
        buffer.put(this.state);
        return buffer.position();
    }
}
