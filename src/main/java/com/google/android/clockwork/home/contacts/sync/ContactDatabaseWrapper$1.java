/*
 * Wraps a deferred lookup. Each get() call passes the captured contact identifier to
 * _lambda$loadTelephoneNumbersForContact$2$DefaultContactsResolver on the captured resolver, so
 * the load runs only when the supplier is called and repeats on every call.
 */
package com.google.android.clockwork.home.contacts.sync;

import com.google.android.clockwork.common.reactive.Functions$Supplier;
import com.google.android.clockwork.home.contacts.db.ContactIdentifier;
import com.google.android.clockwork.home.contacts.db.DefaultContactsResolver;

public final class ContactDatabaseWrapper$1 implements Functions$Supplier {
    private final DefaultContactsResolver resolver;
    private final ContactIdentifier identifier;

    public ContactDatabaseWrapper$1(DefaultContactsResolver resolver, ContactIdentifier identifier) {
        this.resolver = resolver;
        this.identifier = identifier;
    }

    @Override
    public final Object get() {
        return this.resolver._lambda$loadTelephoneNumbersForContact$2$DefaultContactsResolver(this.identifier);
    }
}
