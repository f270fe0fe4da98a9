package com.google.android.clockwork.common.stream;

/** An ItemIdentity whose key alone decides whether two identities name the same item. */
public final class ItemIdentityImpl implements ItemIdentity {
    public final String key;

    public ItemIdentityImpl(String key) {
        this.key = key;
    }
}
