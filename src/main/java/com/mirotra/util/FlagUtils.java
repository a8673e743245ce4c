/*
 * Bitmask test that every given flag is fully contained in a value.
 */
package com.mirotra.util;

import java8.util.stream.RefStreams;

public final class FlagUtils {
    private static boolean isFlagSet(int flag, Integer standardFlag) {
        // OR-ing standardFlag in leaves flag unchanged only when all its bits are already set;
        // e.g. flag 0b0110 with standardFlag 0b0100 gives 0b0110, so true.
        return (standardFlag | flag) == flag;
    }

    public static boolean containsAllFlags(int flag, Integer... standardFlags) {
        // With no standardFlags, allMatch returns true.
        return RefStreams.of(standardFlags).allMatch(i -> isFlagSet(flag, i));
    }
}
