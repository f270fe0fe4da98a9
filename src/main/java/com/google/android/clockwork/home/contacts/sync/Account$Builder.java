/*
 * Collects the type and name of an Account. Each setter rejects null and returns this. build()
 * throws unless both values were set, because Account checks them again.
 */
package com.google.android.clockwork.home.contacts.sync;

import com.google.common.base.Preconditions;

public final class Account$Builder {
    public String type;
    public String name;

    public final Account$Builder setType(String type) {
        this.type = (String) Preconditions.checkNotNull(type);
        return this;
    }

    public final Account$Builder setName(String name) {
        this.name = (String) Preconditions.checkNotNull(name);
        return this;
    }

    public final Account build() {
        return new Account(this);
    }
}
