/*
 * Builder for TileConfigListDataItemPayload messages, seeded from its DEFAULT_INSTANCE, so a fresh
 * builder has no tile configs and lastModifiedMs_ of 0.
 */
package com.google.android.clockwork.api.common.tiles;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TileConfigListDataItemPayload$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TileConfigListDataItemPayload$Builder() {
        super(TileConfigListDataItemPayload.DEFAULT_INSTANCE);
    }
}
