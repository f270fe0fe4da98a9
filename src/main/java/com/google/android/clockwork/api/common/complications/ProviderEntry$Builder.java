/*
 * Builder for ProviderEntry that starts from the shared default instance and adds no setters.
 */
package com.google.android.clockwork.api.common.complications;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProviderEntry$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProviderEntry$Builder() {
        super(ProviderEntry.DEFAULT_INSTANCE);
    }
}
