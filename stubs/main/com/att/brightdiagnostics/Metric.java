/*
 * Stand-in for part of the AT&T Bright Diagnostics SDK (com.att.brightdiagnostics), whose library
 * Maven Central does not serve (not the real SDK); the tree holds only some of its plugin sources.
 * A metric: its four-character ID and its binary form.
 */
package com.att.brightdiagnostics;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

public abstract class Metric {

    /**
     * A metric ID such as "RF32"; as an int its four characters are the four bytes, first one highest.
     */
    public static class ID {
        private final String name;

        public ID(String name) {
            this.name = name;
        }

        public int asInt() {
            int value = 0;
            for (int i = 0; i < 4; i++) {
                value = (value << 8) | (i < name.length() ? (name.charAt(i) & 0xff) : 0);
            }
            return value;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Writes the metric's values to the buffer; returns the buffer's position after them.
     */
    protected abstract int serialize(ByteBuffer buffer) throws BufferOverflowException;
}
