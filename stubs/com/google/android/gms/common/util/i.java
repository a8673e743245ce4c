// Stands in for Play services' hex helper: hex text to bytes.
package com.google.android.gms.common.util;

public final class i {
    /** Two hex digits per byte, e.g. "0aff" gives {10, -1}; other input throws IllegalArgumentException. */
    public static byte[] a(String hex) {
        if (hex.length() % 2 != 0) throw new IllegalArgumentException("Odd number of hex digits: " + hex);
        byte[] bytes = new byte[hex.length() / 2];
        for (int n = 0; n < bytes.length; n++) {
            int high = Character.digit(hex.charAt(2 * n), 16);
            int low = Character.digit(hex.charAt(2 * n + 1), 16);
            if (high < 0 || low < 0) throw new IllegalArgumentException("Not a hex digit in: " + hex);
            bytes[n] = (byte) (high << 4 | low);
        }
        return bytes;
    }
}
