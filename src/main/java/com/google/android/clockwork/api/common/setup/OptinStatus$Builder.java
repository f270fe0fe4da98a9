/*
 * Builds OptinStatus messages, starting from OptinStatus's shared default instance.
 */
package com.google.android.clockwork.api.common.setup;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OptinStatus$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public OptinStatus$Builder() {
        // Seeding with the default instance makes each new builder start with all fields unset.
        super(OptinStatus.DEFAULT_INSTANCE);
    }
}
