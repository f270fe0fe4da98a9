package com.google.android.clockwork.home.common.time;

import android.os.SystemClock;

/** Source of the wall-clock time and of the time since boot, replaceable for tests. */
public interface Clock {
    /** Reads both times from the system. */
    Clock SYSTEM_CLOCK_TIME_PROVIDER = new Clock() {
        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        @Override
        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }
    };

    long currentTimeMillis();

    long elapsedRealtime();
}
