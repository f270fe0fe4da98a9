package com.google.android.clockwork.api.common.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the list of per-account parental auth statuses; it seeds the superclass with that
 * message's shared default instance.
 */
public final class GriffinAccountsParentalAuthStatuses$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public GriffinAccountsParentalAuthStatuses$Builder() {
        super(GriffinAccountsParentalAuthStatuses.DEFAULT_INSTANCE);
    }
}
