/*
 * Turns stored FavoriteStyle bytes back into an immutable map from option key to raw value bytes,
 * for the database. Parsing uses the empty extension registry, and each ByteString value is copied
 * out to a new byte[]. Input that can't be parsed is logged and gives an empty map instead of an
 * exception.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence.util;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.util.protos.FavoriteStyle;
import com.google.common.collect.ImmutableMap;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Collections;

/**
 * Type convertors for persisting favorite entries into the database.
 */
public final class RoomTypeConvertors {

    private static final String TAG = "FavoriteTypeConvertors";

    /**
     * Converts a serialized {@link FavoriteStyle} into Map<String, byte[]>. Any
     * issues trying to parse FavoriteStyle will return an empty Map.
     */
    public static ImmutableMap<String, byte[]> fromByteArray(byte[] data) {
        ImmutableMap.Builder<String, byte[]> result =
                new ImmutableMap.Builder<>();
        try {
            FavoriteStyle style = (FavoriteStyle) GeneratedMessageLite.parseFrom(
                    FavoriteStyle.DEFAULT_INSTANCE, data, ExtensionRegistryLite.getEmptyRegistry());
            // The keys come from one map, so ImmutableMap.Builder never sees a duplicate and
            // build() can't fail on one.
            Collections.unmodifiableMap(style.options_)
                    .forEach(
                            (key, value) ->
                                    result.put((String) key, ((ByteString) value).toByteArray()));
        } catch (InvalidProtocolBufferException e) {
            // Parsing fails before anything is put into the builder, so the map returned below is
            // empty.
            LogUtil.logW(TAG, e, "Couldn't parse style for favorite, returning empty map");
        }
        return result.build();
    }
}
