/*
 * Default map entry for typeToBounds_: int32 keys default to 0, and RectF message values default
 * to RectF.DEFAULT_INSTANCE.
 */
package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public final class ComplicationBounds$TypeToBoundsDefaultEntryHolder {
    public static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE, RectF.DEFAULT_INSTANCE);
}
