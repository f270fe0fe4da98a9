package com.google.android.clockwork.home.contacts.sync;

import com.google.android.libraries.stitch.binder.BinderProvider$Initializer;

public final class Account$Builder {
    public String type;
    public String name;

    public final Account$Builder setType(String type) {
        this.type = (String) BinderProvider$Initializer.checkNotNull(type);
        return this;
    }

    public final Account$Builder setName(String name) {
        this.name = (String) BinderProvider$Initializer.checkNotNull(name);
        return this;
    }

    public final Account build() {
        return new Account(this);
    }
}
