/*
 * Parses a MAC address string into a caller-supplied six-byte array. parseMac checks the inputs,
 * and fillBytes pulls six bytes from a HexByteReader, turning the reader's exception into a false
 * return that leaves the bytes read so far in place. Each group is a run of hex digits ended by
 * any non-hex character or the end of the text, so "aa:bb:cc:dd:ee:ff" and "aa-bb-cc-dd-ee-ff"
 * both parse.
 */
package com.att.brightdiagnostics.wifi;

import java.security.InvalidParameterException;

class MacParser {
    public static boolean parseMac(byte[] result, String mac) { //result to be of size 6 always
        if (result != null && mac != null && result.length == 6) return fillBytes(result, mac);
        return false;
    }

    private static boolean fillBytes(byte[] result, String mac) {
        HexByteReader reader = new HexByteReader(mac);
        for (int i = 0; i < result.length; i++) {
            try {
                result[i] = reader.nextByte();
            } catch (InvalidParameterException ex) {
                return false;
            }
        }
        return true;
    }

    private static class HexByteReader {
        private int byteCount;
        private int length;
        private int position;
        private String text;

        public HexByteReader(String text) {
            this.text = text;
            this.length = text == null ? 0 : text.length();
            this.position = 0;
            this.byteCount = 0;
        }

        private int nextDigit() {
            int index = this.position;
            // Past the end returns -1, just like a non-hex character, so the last group ends
            // cleanly.
            if (index >= this.length) return -1;
            this.position = index + 1;
            return Character.digit(this.text.charAt(index), 16);
        }

        public byte nextByte() throws InvalidParameterException {
            int d = nextDigit();
            if (d < 0) throw new InvalidParameterException("Bad Mac value");
            int result = 0;
            while (d >= 0) {
                result = (result * 16) + d;
                d = nextDigit();
            } //parse until a non-hex character
            // A group such as "123" gives 0x123 = 291 and is rejected.
            if (result > 0xff) throw new InvalidParameterException("Bad Mac value");
            this.byteCount++;
            // After the sixth group, any text beyond its ending character fails, so a seventh
            // group is an error while one trailing separator is accepted.
            if (byteCount == 6 && position < this.length) {
                throw new InvalidParameterException("Bad Mac value");
            }
            return (byte) result;
        }
    }
}
