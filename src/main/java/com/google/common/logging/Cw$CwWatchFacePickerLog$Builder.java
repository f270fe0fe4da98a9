// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Each setter writes one field of the builder's message, ORs a fixed bit into bitField0_ even when
 * the value is 0, and returns the builder for chaining.
 */
public final class Cw$CwWatchFacePickerLog$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Cw$CwWatchFacePickerLog$Builder() {
        super(Cw$CwWatchFacePickerLog.DEFAULT_INSTANCE);
    }

    public Cw$CwWatchFacePickerLog$Builder setFavoritesAdded(int value) {
        // copyOnWrite goes first so the write lands on a message this builder alone holds, leaving
        // messages built earlier unchanged.
        copyOnWrite();
        Cw$CwWatchFacePickerLog message = (Cw$CwWatchFacePickerLog) instance;
        message.favoritesAdded_ = value;
        message.bitField0_ |= 8;
        return this;
    }

    public Cw$CwWatchFacePickerLog$Builder setFavoritesRemoved(int value) {
        copyOnWrite();
        Cw$CwWatchFacePickerLog message = (Cw$CwWatchFacePickerLog) instance;
        message.favoritesRemoved_ = value;
        // For example, setFavoritesRemoved(3) stores 3 and turns a bitField0_ of 0 into 32.
        message.bitField0_ |= 32;
        return this;
    }

    public Cw$CwWatchFacePickerLog$Builder setFavoritesReordered(int value) {
        copyOnWrite();
        Cw$CwWatchFacePickerLog message = (Cw$CwWatchFacePickerLog) instance;
        message.favoritesReordered_ = value;
        message.bitField0_ |= 64;
        return this;
    }

    public Cw$CwWatchFacePickerLog$Builder setChosenWatchFace(String value) {
        // Null is rejected before copyOnWrite, so a failed call leaves the builder as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        copyOnWrite();
        Cw$CwWatchFacePickerLog message = (Cw$CwWatchFacePickerLog) instance;
        message.chosenWatchFace_ = value;
        message.bitField0_ |= 128;
        return this;
    }
}
