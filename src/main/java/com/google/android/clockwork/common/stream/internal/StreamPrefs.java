package com.google.android.clockwork.common.stream.internal;

import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/** Shared preferences specific to stream. */
public final class StreamPrefs {
    /**
     * The preferences are opened on first request, not when the class loads.
     */
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(
                    (context) -> {
                        // Disk reads are allowed only while the preferences are opened. The
                        // finally block restores strict mode even if wrap throws.
                        CwStrictMode.allowDiskReads();
                        try {
                            return CwPrefs.wrap(context, "stream_preferences");
                        } finally {
                            CwStrictMode.restoreStrictMode$51662RJ4E9NMIP1FDTPIUKRKE9KM6T2DDTI6A92KD1P6AOB4A1NMOQB3F4TIILG_0();
                        }
                    },
                    StreamPrefs.class.getSimpleName());

    private StreamPrefs() {}
}
