/*
 * Adds one String-to-byte[] pair to the options map of the FavoriteStyle inside a captured
 * builder, which suits Map.forEach over style options. Each call copies the bytes into a
 * ByteString and writes them into the builder's message. It first makes that message and its map
 * writable.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence.util;

import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.util.protos.FavoriteStyle;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.util.protos.FavoriteStyle$Builder;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;

import java.util.function.BiConsumer;

public final /* synthetic */ class RoomTypeConvertors$$ExternalSyntheticLambda0 implements BiConsumer {
    public final /* synthetic */ FavoriteStyle$Builder builder;

    public RoomTypeConvertors$$ExternalSyntheticLambda0(FavoriteStyle$Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object key, Object value) {
        FavoriteStyle$Builder builder = this.builder;
        String str = (String) key;
        ByteString byteString = ByteString.copyFrom((byte[]) value);
        // A null key throws NullPointerException here, before the builder or its map is changed.
        str.getClass();
        // After build() has handed out the message, the builder copies it first, so the already
        // built instance is not altered.
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        FavoriteStyle instance = (FavoriteStyle) ((GeneratedMessageLite.Builder) builder).instance;
        FavoriteStyle defaultInstance = FavoriteStyle.DEFAULT_INSTANCE;
        MapFieldLite mapFieldLite = instance.options_;
        if (!mapFieldLite.isMutable()) {
            instance.options_ = mapFieldLite.mutableCopy();
        }
        instance.options_.put(str, byteString);
    }
}
