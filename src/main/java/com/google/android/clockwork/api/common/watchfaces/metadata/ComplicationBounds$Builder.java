/*
 * Builder for ComplicationBounds that fills its int-keyed map of RectF bounds one entry at a time.
 */
package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComplicationBounds$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ComplicationBounds$Builder() {
        super(ComplicationBounds.DEFAULT_INSTANCE);
    }

    public ComplicationBounds$Builder putTypeToBounds(int key, RectF value) {
        // A repeated key keeps the last value.
        value.getClass();
        copyOnWrite();
        ComplicationBounds message = (ComplicationBounds) instance;
        // The map starts as the shared, immutable MapFieldLite.EMPTY_MAP_FIELD, so it is copied
        // before the put.
        if (!message.typeToBounds_.isMutable()) {
            message.typeToBounds_ = message.typeToBounds_.mutableCopy();
        }
        message.typeToBounds_.put(key, value);
        return this;
    }

    @Override
    public ComplicationBounds build() {
        return (ComplicationBounds) super.build();
    }
}
