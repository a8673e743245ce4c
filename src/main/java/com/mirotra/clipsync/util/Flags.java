/*
 * Holds the int constants 1 and 2 in Modes, plus a mutable static mode shared across the process.
 */
package com.mirotra.clipsync.util;

public final class Flags {

    // Int-backed enum values
    public static final class Modes {
        public static final int VALUE_ONE = 1;
        public static final int VALUE_TWO = 2;

        protected Modes() {}

        private static final int[] values = {VALUE_ONE, VALUE_TWO};
    }


    public static int mode;
}
