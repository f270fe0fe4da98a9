/*
 * Builder for FavoriteStyle messages; each new builder starts from the shared default instance,
 * whose options map is empty.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence.util.protos;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FavoriteStyle$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FavoriteStyle$Builder() {
        super(FavoriteStyle.DEFAULT_INSTANCE);
    }
}
