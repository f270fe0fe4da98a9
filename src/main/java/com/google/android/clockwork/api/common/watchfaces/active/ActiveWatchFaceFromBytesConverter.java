/*
 * Holds the single shared instance that the active watch face data spec uses as its from-bytes
 * converter; the constructor is private.
 */
package com.google.android.clockwork.api.common.watchfaces.active;

import com.google.android.clockwork.common.api.DataSpec$FromBytesConverter;

public final class ActiveWatchFaceFromBytesConverter implements DataSpec$FromBytesConverter {
    public static final ActiveWatchFaceFromBytesConverter INSTANCE = new ActiveWatchFaceFromBytesConverter();

    private ActiveWatchFaceFromBytesConverter() {
    }
}
