package com.google.android.clockwork.common.concurrent;

import android.os.StrictMode;

/**
 * The process's use of StrictMode: the policies worker threads run under, and the reports of slow
 * calls.
 */
public final class CwStrictMode {
    /** For background threads. */
    public static final CwStrictMode$Policy LAX_POLICY = new CwStrictMode$Policy();
    /** For threads whose work the user waits for. */
    public static final CwStrictMode$Policy USER_POLICY = new CwStrictMode$Policy();

    /** Whether StrictMode is on for this process (set by init). */
    public static boolean ENABLED;

    private CwStrictMode() {}

    /** Whether init turned StrictMode handling on for this process. */
    public static boolean isEnabled() {
        return ENABLED;
    }

    /** Enables StrictMode for the current process: violations are logged. */
    public static void init() {
        ENABLED = true;
        ensureStrictModeEnabled();
    }

    /** Applies the process's StrictMode policies again, after start-up work that may have replaced them. */
    public static void ensureStrictModeEnabled() {
        if (!ENABLED) {
            return;
        }
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }

    /** Permits disk reads on this thread; returns the policy to give back to restoreStrictMode. */
    public static StrictMode.ThreadPolicy allowDiskReads() {
        return StrictMode.allowThreadDiskReads();
    }

    /** Permits disk writes (and reads) on this thread; returns the policy to give back to restoreStrictMode. */
    public static StrictMode.ThreadPolicy allowDiskWrites() {
        return StrictMode.allowThreadDiskWrites();
    }

    public static void restoreStrictMode(StrictMode.ThreadPolicy policy) {
        StrictMode.setThreadPolicy(policy);
    }

    /** Reports a slow call to StrictMode; it is flagged where the thread's policy detects custom slow calls. */
    public static void noteSlowCall() {
        StrictMode.noteSlowCall("CwStrictMode");
    }
}
