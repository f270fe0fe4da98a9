// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Each setter changes the message inside the builder and sets that field's presence bit. Each
 * setter returns this, so calls can be chained.
 */
public final class Cw$CwEvent$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder, Cw$CwEventOrBuilder {
    public Cw$CwEvent$Builder() {
        super(Cw$CwEvent.DEFAULT_INSTANCE);
    }

    @Override
    public final boolean hasDebugLog() {
        // This reads the message being built, so it reflects every set call made on this builder
        // so far.
        return ((Cw$CwEvent) instance).hasDebugLog();
    }

    public Cw$CwEvent$Builder setUserEngagementLog(Cw$CwUserEngagementLog$Builder value) {
        // copyOnWrite runs before the write so the builder owns its instance. Without it, a
        // message already returned by build() could be changed.
        copyOnWrite();
        Cw$CwEvent message = (Cw$CwEvent) instance;
        // The passed builder is built here, so later changes to that builder do not reach this
        // message.
        message.userEngagementLog_ = (Cw$CwUserEngagementLog) value.build();
        // 4096 is 1 << 12. The OR adds only this bit and leaves the other presence bits as they
        // were.
        message.bitField0_ |= 4096;
        return this;
    }

    public Cw$CwEvent$Builder setSystemLog(Cw$CwSystemLog$Builder value) {
        copyOnWrite();
        Cw$CwEvent message = (Cw$CwEvent) instance;
        message.systemLog_ = (Cw$CwSystemLog) value.build();
        // 131072 is 1 << 17, the presence bit for the system log.
        message.bitField0_ |= 131072;
        return this;
    }

    public Cw$CwEvent$Builder setProviderChooserLog(Cw$CwComplicationProviderChooserLog value) {
        copyOnWrite();
        Cw$CwEvent message = (Cw$CwEvent) instance;
        // This value is stored as given rather than built from a builder. The presence bit is
        // 262144, which is 1 << 18.
        message.providerChooserLog_ = value;
        message.bitField0_ |= 262144;
        return this;
    }

    public Cw$CwEvent$Builder setQuickSettingsLog(Cw$CwQuickSettingsLog$Builder value) {
        copyOnWrite();
        Cw$CwEvent message = (Cw$CwEvent) instance;
        message.quickSettingsLog_ = (Cw$CwQuickSettingsLog) value.build();
        // 8192 is 1 << 13 for the quick-settings log. The tutorial setter below uses 16384, which
        // is 1 << 14.
        message.bitField0_ |= 8192;
        return this;
    }

    public Cw$CwEvent$Builder setTutorialLog(Cw$CwTutorialLog$Builder value) {
        copyOnWrite();
        Cw$CwEvent message = (Cw$CwEvent) instance;
        message.tutorialLog_ = (Cw$CwTutorialLog) value.build();
        message.bitField0_ |= 16384;
        return this;
    }

    public Cw$CwEvent$Builder addStreamletLog(GeneratedMessageLite.Builder value) {
        copyOnWrite();
        Cw$CwEvent message = (Cw$CwEvent) instance;
        // A list that is not modifiable, such as the initial empty list, is replaced by a mutable
        // copy first. An empty list gets capacity 10, and a list of 4 gets capacity 8.
        if (!message.streamletLog_.isModifiable()) {
            int size = message.streamletLog_.size();
            message.streamletLog_ = message.streamletLog_.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        // Each call appends one built element, so calling it twice adds two entries.
        message.streamletLog_.add(value.build());
        return this;
    }
}
