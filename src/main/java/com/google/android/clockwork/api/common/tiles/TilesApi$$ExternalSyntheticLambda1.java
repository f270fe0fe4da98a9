/*
 * Parses a byte array into a TileProviderListDataItemPayload; TilesApi installs the INSTANCE
 * singleton as the from-bytes converter of DATA_PROVIDERS.
 */
package com.google.android.clockwork.api.common.tiles;

import com.google.android.clockwork.common.api.DataSpec;
import com.google.android.clockwork.common.api.DataSpec$FromBytesConverter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class TilesApi$$ExternalSyntheticLambda1 implements DataSpec$FromBytesConverter {
    public static final TilesApi$$ExternalSyntheticLambda1 INSTANCE = new TilesApi$$ExternalSyntheticLambda1();

    private TilesApi$$ExternalSyntheticLambda1() {
    }

    public final Object apply(byte[] bytes) {
        DataSpec dataSpec = TilesApi.DATA_PROVIDERS;
        try {
            // An empty array yields a message with no providers and maxTileNumber_ of 5, the
            // field's initial value.
            return (TileProviderListDataItemPayload) GeneratedMessageLite.parseFrom(TileProviderListDataItemPayload.DEFAULT_INSTANCE, bytes);
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes surface as an unchecked RuntimeException that wraps the parse error.
            throw new RuntimeException(e);
        }
    }
}
