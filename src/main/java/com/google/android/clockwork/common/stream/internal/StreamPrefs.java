/*
 * Supplies the stream's shared preferences through a LazyContextSupplier whose function wraps the
 * "stream_preferences" file and is tagged with this class's simple name; the class itself cannot
 * be instantiated.
 */
package com.google.android.clockwork.common.stream.internal;

import android.os.StrictMode;

import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/** Shared preferences specific to stream. */
public final class StreamPrefs {
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(
                    (context) -> {
                        // Disk reads are allowed only while the preferences are opened, and the
                        // finally block restores the previous policy even if wrap throws.
                        StrictMode.ThreadPolicy policy = CwStrictMode.allowDiskReads();
                        try {
                            return CwPrefs.wrap(context, "stream_preferences");
                        } finally {
                            CwStrictMode.restoreStrictMode(policy);
                        }
                    },
                    StreamPrefs.class.getSimpleName());

    private StreamPrefs() {}
}
