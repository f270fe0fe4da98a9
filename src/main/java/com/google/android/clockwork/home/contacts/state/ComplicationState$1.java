/*
 * Wraps a deferred lookup. Each get() call passes the captured id to the captured resolver's
 * _lambda$loadContactMethodById$0$DefaultContactsResolver and returns the result, so the load runs
 * only when the supplier is called, and again on every call.
 */
package com.google.android.clockwork.home.contacts.state;

import com.google.android.clockwork.common.reactive.Functions$Supplier;
import com.google.android.clockwork.home.contacts.db.DefaultContactsResolver;

public final class ComplicationState$1 implements Functions$Supplier {
    private final DefaultContactsResolver resolver;
    private final long id;

    public ComplicationState$1(DefaultContactsResolver resolver, long id) {
        this.resolver = resolver;
        this.id = id;
    }

    @Override
    public final Object get() {
        return this.resolver._lambda$loadContactMethodById$0$DefaultContactsResolver(this.id);
    }
}
