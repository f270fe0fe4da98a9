// Stand-in for the performance library's log helper (the decompiled code names it
// MemoryMetricExtensionProvider): writes the library's messages to the Android log.
package com.google.android.libraries.performance.primes;

import android.util.Log;

public final class MemoryMetricExtensionProvider {
    private MemoryMetricExtensionProvider() {
    }

    /** Logs the message at the given android.util.Log priority when the tag allows it. */
    public static void log(int priority, String tag, String message) {
        if (Log.isLoggable(tag, priority)) {
            Log.println(priority, tag, message);
        }
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
