/*
 * Holds one signal-strength reading as an RCPI value and writes it as two bytes.
 */
package com.att.brightdiagnostics.wifi;

import com.att.brightdiagnostics.Metric;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

class RF32 extends Metric {
    public static final Metric.ID ID = new Metric.ID("RF32");

    private char rcpi;

    public RF32() {
        reset();
    }

    public char getRcpi() {
        return rcpi;
    }

    public void setRssi(int dbm) {
        int converted = (dbm + 110) * 2; // RCPI = (RSSI dBm + 110) * 2, clamped to 0..220
        // For example, -60 dBm gives 100, and -120 dBm gives -20, which is raised to 0.
        if (converted < 0) {
            converted = 0;
        }

        this.rcpi = (char) ((converted > 220) ? 220 : converted);
    }

    public void reset() {
        // 255 means no reading; setRssi can only produce 0 to 220.
        this.rcpi = 255;
    }

    @Override
    protected int serialize(final ByteBuffer buffer) throws BufferOverflowException {
        buffer.putChar(rcpi);
        return buffer.position();
    }
}
