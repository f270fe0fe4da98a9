/*
 * Sets the four FloatValue edges of a RectF message. Each edge has two setters: one takes a value
 * and one takes a FloatValue.Builder that it builds at once. Each write is preceded by
 * copyOnWrite.
 */
package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.FloatValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RectF$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RectF$Builder() {
        super(RectF.DEFAULT_INSTANCE);
    }

    public RectF$Builder setLeft(FloatValue value) {
        // copyOnWrite keeps a RectF already returned by build from seeing this change.
        copyOnWrite();
        ((RectF) instance).left_ = value;
        return this;
    }

    public RectF$Builder setLeft(FloatValue.Builder builderForValue) {
        // Builds the FloatValue now, so later edits to builderForValue are not reflected.
        return setLeft(builderForValue.build());
    }

    public RectF$Builder setRight(FloatValue value) {
        copyOnWrite();
        ((RectF) instance).right_ = value;
        return this;
    }

    public RectF$Builder setRight(FloatValue.Builder builderForValue) {
        return setRight(builderForValue.build());
    }

    public RectF$Builder setBottom(FloatValue value) {
        copyOnWrite();
        ((RectF) instance).bottom_ = value;
        return this;
    }

    public RectF$Builder setBottom(FloatValue.Builder builderForValue) {
        return setBottom(builderForValue.build());
    }

    public RectF$Builder setTop(FloatValue value) {
        copyOnWrite();
        ((RectF) instance).top_ = value;
        return this;
    }

    public RectF$Builder setTop(FloatValue.Builder builderForValue) {
        return setTop(builderForValue.build());
    }

    @Override
    public RectF build() {
        return (RectF) super.build();
    }
}
