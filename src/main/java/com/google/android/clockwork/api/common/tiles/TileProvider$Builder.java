/*
 * Builder for TileProvider messages, seeded from TileProvider.DEFAULT_INSTANCE, so its strings
 * start empty and supportsMultiInstance_ false.
 */
package com.google.android.clockwork.api.common.tiles;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TileProvider$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TileProvider$Builder() {
        super(TileProvider.DEFAULT_INSTANCE);
    }
}
