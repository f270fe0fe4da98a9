/*
 * Int constants that choose whether StreamChangeEvent's item getters include suppressed items.
 */
package com.google.android.clockwork.common.stream;

public final class StreamChangeEvent$IncludeSuppressed {
    public static final int EXCLUDE_SUPPRESSED_ = 2;
    public static final int INCLUDE_SUPPRESSED_ = 1;
    private static final int[] VALUES = {1, 2};
}
