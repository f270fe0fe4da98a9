/*
 * Converts one entry of the packed layer-number list into its WatchFaceLayer enum constant when
 * the list is read.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.Internal;

final class RenderParameters$1 implements Internal.ListAdapter.Converter {
    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final Object convert(Object obj) {
        WatchFaceLayer watchFaceLayer;
        watchFaceLayer = WatchFaceLayer.forNumber((Integer) obj);
        // forNumber gives null for a number with no constant, and that case becomes UNRECOGNIZED,
        // so the converter never returns null.
        return watchFaceLayer == null ? WatchFaceLayer.UNRECOGNIZED : watchFaceLayer;
    }

    public RenderParameters$1() {
    }
}
