/*
 * Wraps a deferred lookup. Each get() call passes the captured identifier and id to
 * _lambda$load3pChatActionById$1$DefaultContactsResolver on the captured resolver and returns the
 * result, so the load runs only when the supplier is called.
 */
package com.google.android.clockwork.home.contacts.sync;

import com.google.android.clockwork.common.reactive.Functions$Supplier;
import com.google.android.clockwork.home.contacts.db.ContactIdentifier;
import com.google.android.clockwork.home.contacts.db.DefaultContactsResolver;

public final class Account$1 implements Functions$Supplier {
    private final DefaultContactsResolver resolver;
    private final ContactIdentifier identifier;
    private final long id;

    public Account$1(DefaultContactsResolver resolver, ContactIdentifier identifier, long id) {
        this.resolver = resolver;
        this.identifier = identifier;
        this.id = id;
    }

    @Override
    public final Object get() {
        return this.resolver._lambda$load3pChatActionById$1$DefaultContactsResolver(this.identifier, this.id);
    }
}
