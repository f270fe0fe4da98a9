/*
 * Holds the process-wide logger component in a volatile static field, next to a lock object and a
 * default upload interval of one hour, which is 3,600,000 ms. getComponent returns the field
 * unchanged and only logs a warning while it is still null.
 */
package com.google.android.apps.xcn.libraries.clearcut.core;

import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class ClearcutLibrary {
    public static volatile ClearcutLoggerComponent component;
    public static final Object componentLock;
    public static final long DEFAULT_UPLOAD_INTERVAL_MILLIS;

    static {
        componentLock = new Object();
        DEFAULT_UPLOAD_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1L);
    }

    private static void checkInitialized() {
        if (component == null) {
            Log.w((String)"ClearcutLibrary", (String)"Clearcut library is not initialized! Please initialize this library in Application#onCreate() before use.");
        }
    }

    public static ClearcutLoggerComponent getComponent() {
        ClearcutLibrary.checkInitialized();
        return component;
    }
}
