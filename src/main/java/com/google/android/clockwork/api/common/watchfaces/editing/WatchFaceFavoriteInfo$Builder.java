/*
 * Builder for WatchFaceFavoriteInfo, started from its default instance, declaring no setters of
 * its own.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WatchFaceFavoriteInfo$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WatchFaceFavoriteInfo$Builder() {
        super(WatchFaceFavoriteInfo.DEFAULT_INSTANCE);
    }
}
