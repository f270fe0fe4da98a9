/*
 * Builder for the single-account parental auth status message; the superclass receives the shared
 * default instance as the prototype for new messages.
 */
package com.google.android.clockwork.api.common.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GriffinAccountParentalAuthStatus$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public GriffinAccountParentalAuthStatus$Builder() {
        super(GriffinAccountParentalAuthStatus.DEFAULT_INSTANCE);
    }
}
