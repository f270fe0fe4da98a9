/*
 * Builder for TileProviderListDataItemPayload messages, seeded from its DEFAULT_INSTANCE, so a
 * fresh builder has no providers and maxTileNumber_ of 5.
 */
package com.google.android.clockwork.api.common.tiles;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TileProviderListDataItemPayload$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TileProviderListDataItemPayload$Builder() {
        super(TileProviderListDataItemPayload.DEFAULT_INSTANCE);
    }
}
