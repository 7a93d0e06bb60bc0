/*
 * Stand-in for part of the AT&T Bright Diagnostics SDK (com.att.brightdiagnostics), whose library
 * Maven Central does not serve (not the real SDK); the tree holds only some of its plugin sources.
 * The Wi-Fi plugin's helpers for metric IDs and strings in a metric's binary form.
 */
package com.att.brightdiagnostics.wifi;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

final class WiFiPlugin {
    private WiFiPlugin() {}

    /**
     * The four characters of an int metric ID (see Metric.ID.asInt).
     */
    static String idToString(int id) {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            chars[i] = (char) ((id >>> (24 - 8 * i)) & 0xff);
        }
        return new String(chars);
    }

    /**
     * A string as its UTF-8 length (one byte, at most 255) followed by its bytes.
     */
    static void writeString(ByteBuffer buffer, String value) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        int length = Math.min(bytes.length, 255);
        buffer.put((byte) length);
        buffer.put(bytes, 0, length);
    }
}
