// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * A mutable front end for Cw$CwStreamItemId: each setter writes one field on the builder's
 * instance, sets that field's presence bit and returns this, so calls chain.
 */
public final class Cw$CwStreamItemId$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwStreamItemId$Builder() {
        super(Cw$CwStreamItemId.DEFAULT_INSTANCE);
    }

    public Cw$CwStreamItemId$Builder setOriginalPackageName(String value) {
        // copyOnWrite runs before each write so the change lands on the builder's own copy, not on
        // the shared DEFAULT_INSTANCE it was seeded with.
        copyOnWrite();
        Cw$CwStreamItemId message = (Cw$CwStreamItemId) instance;
        // There is no null check here, so a null value is stored as given.
        message.originalPackageName_ = value;
        message.bitField0_ |= 1;
        return this;
    }

    public Cw$CwStreamItemId$Builder setTag(String value) {
        copyOnWrite();
        Cw$CwStreamItemId message = (Cw$CwStreamItemId) instance;
        message.tag_ = value;
        message.bitField0_ |= 2;
        return this;
    }

    public Cw$CwStreamItemId$Builder setId(int value) {
        copyOnWrite();
        Cw$CwStreamItemId message = (Cw$CwStreamItemId) instance;
        message.id_ = value;
        message.bitField0_ |= 4;
        return this;
    }

    public Cw$CwStreamItemId$Builder setPostTimeMs(long value) {
        copyOnWrite();
        Cw$CwStreamItemId message = (Cw$CwStreamItemId) instance;
        message.postTimeMs_ = value;
        // Uses bit 16, not 8: the four setters use bits 1, 2, 4 and 16.
        message.bitField0_ |= 16;
        return this;
    }
}
