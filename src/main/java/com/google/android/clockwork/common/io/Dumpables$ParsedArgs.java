/*
 * Turns dump command-line arguments into a verbose flag and a set of lowercase name filters, which
 * the dump code uses to choose which entries to print and how much detail.
 */
package com.google.android.clockwork.common.io;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class Dumpables$ParsedArgs {
    public final Set nameFilters;
    public final boolean verbose;

    private Dumpables$ParsedArgs(Set nameFilters, boolean verbose) {
        this.nameFilters = nameFilters;
        this.verbose = verbose;
    }

    /**
     * Each "verbose" or "-v", in any case, sets the flag; every other argument is lowercased with
     * Locale.US and kept as a filter. Repeated filters collapse in the set, so {"-V", "Wifi",
     * "wifi"} gives verbose=true and filters {"wifi"}.
     */
    public static Dumpables$ParsedArgs parse(String[] args) {
        Set hashSet = new HashSet();
        boolean z = false;
        for (String str : args) {
            if ("verbose".equalsIgnoreCase(str) || "-v".equalsIgnoreCase(str)) {
                z = true;
            } else {
                hashSet.add(str.toLowerCase(Locale.US));
            }
        }
        return new Dumpables$ParsedArgs(hashSet, z);
    }
}
