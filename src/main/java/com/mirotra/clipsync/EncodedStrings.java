package com.mirotra.clipsync;

/**
 * The app's hidden string pool. Its text stays hidden: each index answers an opaque token made
 * from the index, e.g. 19 gives "s19".
 */
public final class EncodedStrings {
    public static String get(int n) {
        return "s" + n;
    }
}
