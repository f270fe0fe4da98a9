/*
 * Builds an AndroidProcessStats snapshot of the calling process from three readings: CPU time used
 * since the process started, whether the app is in the foreground, and the estimated active thread
 * count of the current thread group.
 */
package com.google.android.libraries.performance.primes.metriccapture;

import android.content.Context;

import logs.proto.wireless.performance.mobile.nano.AndroidProcessStats;

public final class ProcessStatsCapture {
    public static AndroidProcessStats getAndroidProcessStats(String str, Context context) {
        AndroidProcessStats androidProcessStats = new AndroidProcessStats();
        androidProcessStats.processElapsedTimeMs = Long.valueOf(android.os.Process.getElapsedCpuTime());
        androidProcessStats.isInForeground = Boolean.valueOf(ProcessStats.isAppInForeground(context));
        androidProcessStats.threadCount = Integer.valueOf(Thread.activeCount());
        // A null name leaves processName unset instead of storing null.
        if (str != null) {
            androidProcessStats.processName = str;
        }
        return androidProcessStats;
    }
}
