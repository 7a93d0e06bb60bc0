/*
 * Carries the BSSID, SSID and reason of one connection outcome, serialized as the raw BSSID bytes
 * followed by the SSID and reason through WiFiPlugin.writeString.
 */
package com.att.brightdiagnostics.wifi;

import com.att.brightdiagnostics.Metric;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.util.Arrays;

final class WL15 extends Metric {
    static final Metric.ID ID = new Metric.ID("WL15");
    private byte[] bssid;
    private String reason;
    private String ssid;

    WL15() {
        this.bssid = new byte[6];
        reset();
    }

    void reset() {
        // Zeroes the current array in place; its length is whatever the last setBssid gave.
        Arrays.fill(this.bssid, (byte) 0);
        this.reason = "";
        this.ssid = "";
    }

    void setReason(String str) {
        this.reason = str;
    }

    void setBssid(byte[] bssid) {
        // The copy keeps later changes to the caller's array from altering this metric.
        this.bssid = Arrays.copyOf(bssid, bssid.length);
    }

    void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    protected int serialize(ByteBuffer buffer) throws BufferOverflowException {
        buffer.put(this.bssid);
        WiFiPlugin.writeString(buffer, this.ssid);
        WiFiPlugin.writeString(buffer, this.reason);
        return buffer.position();
    }
}
