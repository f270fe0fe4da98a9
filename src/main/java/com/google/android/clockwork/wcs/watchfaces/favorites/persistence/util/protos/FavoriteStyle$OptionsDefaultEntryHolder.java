/*
 * Holds the map-entry template for FavoriteStyle's options field: string keys and bytes values,
 * with the empty string and empty bytes as defaults.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence.util.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

public final class FavoriteStyle$OptionsDefaultEntryHolder {
    public static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.BYTES, ByteString.EMPTY);
}
