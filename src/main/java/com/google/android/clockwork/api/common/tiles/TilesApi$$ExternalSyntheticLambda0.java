/*
 * Parses a byte array into a TileConfigListDataItemPayload; TilesApi installs the INSTANCE
 * singleton as the from-bytes converter of DATA_CONFIGS.
 */
package com.google.android.clockwork.api.common.tiles;

import com.google.android.clockwork.common.api.DataSpec;
import com.google.android.clockwork.common.api.DataSpec$FromBytesConverter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class TilesApi$$ExternalSyntheticLambda0 implements DataSpec$FromBytesConverter {
    public static final TilesApi$$ExternalSyntheticLambda0 INSTANCE = new TilesApi$$ExternalSyntheticLambda0();

    private TilesApi$$ExternalSyntheticLambda0() {
    }

    public final Object apply(byte[] bytes) {
        DataSpec dataSpec = TilesApi.DATA_PROVIDERS;
        try {
            // An empty array yields a message with an empty tileConfigs_ list and lastModifiedMs_
            // of 0.
            return (TileConfigListDataItemPayload) GeneratedMessageLite.parseFrom(TileConfigListDataItemPayload.DEFAULT_INSTANCE, bytes);
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes surface as an unchecked RuntimeException that wraps the parse error.
            throw new RuntimeException(e);
        }
    }
}
