// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builds a Cw$CwStreamletLog through chained setters, each of which calls copyOnWrite first so
 * that writes go to the builder's own copy.
 */
public final class Cw$CwStreamletLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwStreamletLog$Builder() {
        super(Cw$CwStreamletLog.DEFAULT_INSTANCE);
    }

    public Cw$CwStreamletLog$Builder setUserActionEvent(String value) {
        copyOnWrite();
        Cw$CwStreamletLog message = (Cw$CwStreamletLog) instance;
        message.userActionEvent_ = value;
        // Bit 4 marks the user action; the lifecycle setter below uses bit 2, and the stream item
        // id uses bit 1.
        message.bitField0_ |= 4;
        return this;
    }

    public Cw$CwStreamletLog$Builder setStreamletLifecycleEvent(String value) {
        copyOnWrite();
        Cw$CwStreamletLog message = (Cw$CwStreamletLog) instance;
        message.streamletLifecycleEvent_ = value;
        message.bitField0_ |= 2;
        return this;
    }

    /**
     * Stores the enum's value number, not the enum object; a null argument fails with
     * NullPointerException on value.value, and no presence bit is changed.
     */
    public Cw$CwStreamletLog$Builder setCardType(Cw$CwStreamletLog$CwCardType value) {
        copyOnWrite();
        ((Cw$CwStreamletLog) instance).cardType_ = value.value;
        return this;
    }

    public Cw$CwStreamletLog$Builder setInfoMode(Cw$CwStreamletLog$CwPreviewInfoMode value) {
        copyOnWrite();
        ((Cw$CwStreamletLog) instance).infoMode_ = value.value;
        return this;
    }

    public Cw$CwStreamletLog$Builder setStreamItemId(GeneratedMessageLite.Builder value) {
        copyOnWrite();
        Cw$CwStreamletLog message = (Cw$CwStreamletLog) instance;
        // The given builder is built here and its result cast to Cw$CwStreamItemId, so a builder
        // for any other message fails with ClassCastException and a null argument fails on
        // build().
        message.streamItemId_ = (Cw$CwStreamItemId) value.build();
        message.bitField0_ |= 1;
        return this;
    }

    public Cw$CwStreamletLog$Builder setCardBuzzed(boolean value) {
        copyOnWrite();
        Cw$CwStreamletLog message = (Cw$CwStreamletLog) instance;
        message.cardBuzzed_ = value;
        // The flag and age setters use high bits, 1024 and 2048, so a message with both set and
        // nothing else has bitField0_ equal to 3072.
        message.bitField0_ |= 1024;
        return this;
    }

    public Cw$CwStreamletLog$Builder setCardAgeMs(long value) {
        copyOnWrite();
        Cw$CwStreamletLog message = (Cw$CwStreamletLog) instance;
        message.cardAgeMs_ = value;
        message.bitField0_ |= 2048;
        return this;
    }
}
