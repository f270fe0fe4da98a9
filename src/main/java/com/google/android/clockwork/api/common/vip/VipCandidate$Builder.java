// Builder of VipCandidate.
package com.google.android.clockwork.api.common.vip;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class VipCandidate$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public VipCandidate$Builder() {
        super(VipCandidate.DEFAULT_INSTANCE);
    }

    /**
     * copyOnWrite comes first, so neither the default nor an already built message is changed; bit
     * 4 of bitField0_ then marks lastSeenMs as set.
     */
    public final VipCandidate$Builder setLastSeenMs(long lastSeenMs) {
        copyOnWrite();
        VipCandidate candidate = (VipCandidate) instance;
        candidate.bitField0_ |= 4;
        candidate.lastSeenMs_ = lastSeenMs;
        return this;
    }

    public final VipCandidate$Builder setTimesSeen(int timesSeen) {
        copyOnWrite();
        VipCandidate candidate = (VipCandidate) instance;
        // Bit 8 marks timesSeen as set, even when the value is 0.
        candidate.bitField0_ |= 8;
        candidate.timesSeen_ = timesSeen;
        return this;
    }

    @Override
    public final VipCandidate build() {
        // Narrows the library's build result to VipCandidate; the cast holds because the builder
        // starts from VipCandidate.DEFAULT_INSTANCE.
        return (VipCandidate) super.build();
    }
}
