// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Each setter calls copyOnWrite first, so changes go to the builder's own message and not to one
 * that has already been built.
 */
public final class Cw$CwTutorialLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwTutorialLog$Builder() {
        super(Cw$CwTutorialLog.DEFAULT_INSTANCE);
    }

    /**
     * Stores the constant's number rather than the constant and sets bit 1; a null value fails at
     * value.value before the field or the bit changes.
     */
    public Cw$CwTutorialLog$Builder setLifecycleEvent(Cw$CwTutorialLog$TutorialLifecycleEvent value) {
        copyOnWrite();
        Cw$CwTutorialLog message = (Cw$CwTutorialLog) instance;
        message.lifecycleEvent_ = value.value;
        message.bitField0_ |= 1;
        return this;
    }

    /**
     * Sets bit 2 even when the value is false, so an explicit false can be told apart from a value
     * that was never set.
     */
    public Cw$CwTutorialLog$Builder setIsModal(boolean value) {
        copyOnWrite();
        Cw$CwTutorialLog message = (Cw$CwTutorialLog) instance;
        message.isModal_ = value;
        message.bitField0_ |= 2;
        return this;
    }

    /**
     * Bit 4 marks tutorialVersion_; any int is stored without a range check.
     */
    public Cw$CwTutorialLog$Builder setTutorialVersion(int value) {
        copyOnWrite();
        Cw$CwTutorialLog message = (Cw$CwTutorialLog) instance;
        message.tutorialVersion_ = value;
        message.bitField0_ |= 4;
        return this;
    }
}
