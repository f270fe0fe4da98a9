/*
 * Builds the shared bucketing aliases that TimerCounter constants attach, all in milliseconds. The
 * combined ones switch between fixed buckets and exponential buckets at the listed boundaries.
 */
package com.google.android.clockwork.common.logging.defs;

import com.google.android.gms.clearcut.Counters;

import java.util.concurrent.TimeUnit;

/**
 * A series of common aliases are placed here for ease of use.
 */
final class TimerCounter$AliasConstants {
    public static final Counters.Alias TO_3S_IN_500MS_BUCKETS = new Counters.ClippedBucketAlias(TimerCounter$AliasConstants.seconds(3));
    public static final Counters.Alias TO_10S_IN_500MS_BUCKETS = new Counters.ClippedBucketAlias(TimerCounter$AliasConstants.seconds(10));
    /**
     * Values below 60000 ms use 5000 ms buckets; from 60000 on, exponential buckets start at
     * 60000, 65000, 75000 and 95000.
     */
    public static final Counters.Alias TO_1M_IN_5S_BUCKETS_THEN_EXPONENTIAL = new Aliases$CombinedAlias(new long[]{TimerCounter$AliasConstants.minutes(1)}, new Counters.Alias[]{new Counters.BucketAlias(TimerCounter$AliasConstants.seconds(5)), new Aliases$ExponentialAlias(TimerCounter$AliasConstants.minutes(1), TimerCounter$AliasConstants.seconds(5))});
    /**
     * Boundaries 5000 and 10000 split values among 500 ms buckets, 1000 ms buckets and exponential
     * buckets starting at 10000, 11000, 13000 and 17000.
     */
    public static final Counters.Alias TO_5S_IN_500MS_BUCKETS_THEN_10S_IN_1S_BUCKETS_THEN_EXPONENTIAL = new Aliases$CombinedAlias(new long[]{TimerCounter$AliasConstants.seconds(5), TimerCounter$AliasConstants.seconds(10)}, new Counters.Alias[]{new Counters.BucketAlias(500), new Counters.BucketAlias(TimerCounter$AliasConstants.seconds(1)), new Aliases$ExponentialAlias(TimerCounter$AliasConstants.seconds(10), TimerCounter$AliasConstants.seconds(1))});
    /**
     * The exponential part starts at 3600000 with a 300000 ms first bucket, giving starts at
     * 3600000, 3900000 and 4500000.
     */
    public static final Counters.Alias TO_10M_IN_1M_BUCKETS_THEN_60M_IN_5M_BUCKETS_THEN_EXPONENTIAL = new Aliases$CombinedAlias(new long[]{TimerCounter$AliasConstants.minutes(10), TimerCounter$AliasConstants.minutes(60)}, new Counters.Alias[]{new Counters.BucketAlias(TimerCounter$AliasConstants.minutes(1)), new Counters.BucketAlias(TimerCounter$AliasConstants.minutes(5)), new Aliases$ExponentialAlias(TimerCounter$AliasConstants.minutes(60), TimerCounter$AliasConstants.minutes(5))});
    /**
     * Three boundaries, 60000, 600000 and 3600000, require exactly four aliases;
     * Aliases$CombinedAlias rejects any other count.
     */
    public static final Counters.Alias OFF_BODY_ALIAS = new Aliases$CombinedAlias(new long[]{TimerCounter$AliasConstants.minutes(1), TimerCounter$AliasConstants.minutes(10), TimerCounter$AliasConstants.minutes(60)}, new Counters.Alias[]{new Counters.BucketAlias(TimerCounter$AliasConstants.seconds(5)), new Counters.BucketAlias(TimerCounter$AliasConstants.minutes(1)), new Counters.BucketAlias(TimerCounter$AliasConstants.minutes(5)), new Aliases$ExponentialAlias(TimerCounter$AliasConstants.minutes(60), TimerCounter$AliasConstants.minutes(5))});

    /**
     * The result is cast to int, which holds up to about 2147483 seconds or 35791 minutes; every
     * call here passes at most 60.
     */
    private static final int seconds(int seconds) {
        return (int)TimeUnit.SECONDS.toMillis((long)seconds);
    }

    private static final int minutes(int minutes) {
        return (int)TimeUnit.MINUTES.toMillis((long)minutes);
    }
}
