/*
 * Builder for the single Google account state message; the superclass gets the shared default
 * instance as its prototype.
 */
package com.google.android.clockwork.api.common.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WearGoogleAccountState$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WearGoogleAccountState$Builder() {
        super(WearGoogleAccountState.DEFAULT_INSTANCE);
    }
}
