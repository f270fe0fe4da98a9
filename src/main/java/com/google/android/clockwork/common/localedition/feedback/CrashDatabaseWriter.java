/*
 * Holds a CrashDao, a MonotoneClock, two millisecond intervals and a maximum count of distinct
 * crashes, all fixed at construction. It also has a static helper that writes debug messages under
 * the CrashDatabaseWriter tag.
 */
package com.google.android.clockwork.common.localedition.feedback;

import android.util.Log;

import com.google.android.clockwork.common.localedition.feedback.database.CrashDao;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.base.Preconditions;

final class CrashDatabaseWriter {
    public final CrashDao crashDao;
    public final MonotoneClock clock;
    public final long filterIntervalMs;
    public final long crashObsoleteIntervalMs;
    public final int maxDistinctCrashes;

    public CrashDatabaseWriter(CrashDao crashDao, MonotoneClock clock, long filterIntervalMs, long crashObsoleteIntervalMs,
            int maxDistinctCrashes) {
        // Only the DAO is null-checked, and a null DAO throws a NullPointerException at once. A
        // null clock is accepted here, and the numeric limits are stored without range checks.
        Preconditions.checkNotNull(crashDao);
        this.crashDao = crashDao;
        this.clock = clock;
        this.filterIntervalMs = filterIntervalMs;
        this.crashObsoleteIntervalMs = crashObsoleteIntervalMs;
        this.maxDistinctCrashes = maxDistinctCrashes;
    }

    public static final void logDebugMessage(String message) {
        // The message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("CrashDatabaseWriter", Log.DEBUG)) {
            Log.d("CrashDatabaseWriter", message);
        }
    }
}
