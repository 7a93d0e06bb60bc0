/*
 * Stand-in for part of the AT&T Bright Diagnostics SDK (com.att.brightdiagnostics), whose library
 * Maven Central does not serve (not the real SDK); the tree holds only some of its plugin sources.
 * The RF67 metric: LTE signal readings.
 */
package com.att.brightdiagnostics.cellular;

import com.att.brightdiagnostics.Metric;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

final class RF67 extends Metric {
    static final Metric.ID ID = new Metric.ID("RF67");

    private short rsrp;
    private int asu;
    private short rsrq;
    private short sinr;
    private byte cqi;

    void setRsrp(short rsrp) {
        this.rsrp = rsrp;
    }

    void setAsu(int asu) {
        this.asu = asu;
    }

    void setRsrq(short rsrq) {
        this.rsrq = rsrq;
    }

    void setSinr(short sinr) {
        this.sinr = sinr;
    }

    void setCqi(byte cqi) {
        this.cqi = cqi;
    }

    @Override
    protected int serialize(ByteBuffer buffer) throws BufferOverflowException {
        buffer.putShort(rsrp);
        buffer.putInt(asu);
        buffer.putShort(rsrq);
        buffer.putShort(sinr);
        buffer.put(cqi);
        return buffer.position();
    }
}
