/*
 * Sets the four Int32Value edges of a Rect message. Each setter copies the message if it was
 * already built, then writes the edge and returns the builder.
 */
package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.Int32Value;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Rect$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Rect$Builder() {
        super(Rect.DEFAULT_INSTANCE);
    }

    public Rect$Builder setLeft(Int32Value value) {
        // Copying first keeps any Rect returned by build from changing when an edge is set
        // afterwards.
        copyOnWrite();
        ((Rect) instance).left_ = value;
        return this;
    }

    public Rect$Builder setTop(Int32Value value) {
        copyOnWrite();
        ((Rect) instance).top_ = value;
        return this;
    }

    public Rect$Builder setRight(Int32Value value) {
        copyOnWrite();
        ((Rect) instance).right_ = value;
        return this;
    }

    public Rect$Builder setBottom(Int32Value value) {
        copyOnWrite();
        ((Rect) instance).bottom_ = value;
        return this;
    }

    @Override
    public Rect build() {
        return (Rect) super.build();
    }
}
