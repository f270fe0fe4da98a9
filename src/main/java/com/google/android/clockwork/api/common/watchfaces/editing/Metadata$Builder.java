/*
 * Builds a Metadata message that holds a style schema and complication states. Each setter writes
 * straight into the wrapped instance's field and returns this, so calls can be chained before
 * build.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.android.clockwork.api.common.watchfaces.metadata.ComplicationStates;
import com.google.android.clockwork.api.common.watchfaces.metadata.UserStyleSchema;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Metadata$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Metadata$Builder() {
        super(Metadata.DEFAULT_INSTANCE);
    }

    public Metadata$Builder setComplicationStates(ComplicationStates value) {
        // copyOnWrite must run before the field write, so that a message already returned by build
        // is copied rather than altered. No null check is made here.
        copyOnWrite();
        ((Metadata) instance).complicationStates_ = value;
        return this;
    }

    public Metadata$Builder setStyleSchema(UserStyleSchema value) {
        copyOnWrite();
        ((Metadata) instance).styleSchema_ = value;
        return this;
    }

    @Override
    public Metadata build() {
        return (Metadata) super.build();
    }
}
