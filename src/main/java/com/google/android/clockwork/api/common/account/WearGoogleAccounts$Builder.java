/*
 * Builds WearGoogleAccounts messages by appending account states to the instance being built,
 * copying that instance first if it has already been built.
 */
package com.google.android.clockwork.api.common.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WearGoogleAccounts$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WearGoogleAccounts$Builder() {
        super(WearGoogleAccounts.DEFAULT_INSTANCE);
    }

    public final void addAccounts(WearGoogleAccountState value) {
        // After build() the current instance may be shared with the built message, so it is copied
        // before mutation and the flag is reset.
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        WearGoogleAccounts instance = (WearGoogleAccounts) this.instance;
        WearGoogleAccounts wearGoogleAccounts = WearGoogleAccounts.DEFAULT_INSTANCE;
        // Throws NullPointerException on a null value before the list is touched, so a null is
        // never stored.
        value.getClass();
        // Replace an immutable list with a mutable copy before adding.
        Internal.ProtobufList accounts = instance.accounts_;
        if (!accounts.isModifiable()) {
            instance.accounts_ = GeneratedMessageLite.mutableCopy(accounts);
        }
        instance.accounts_.add(value);
    }
}
