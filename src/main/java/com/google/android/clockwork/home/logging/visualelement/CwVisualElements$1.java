/*
 * Provider that returns the same handler set, given at construction, on every get call.
 */
package com.google.android.clockwork.home.logging.visualelement;

import com.google.common.collect.ImmutableSet;

import javax.inject.Provider;

public final class CwVisualElements$1
implements Provider {
    private final ImmutableSet handlers;

    public CwVisualElements$1(ImmutableSet set) {
        this.handlers = set;
    }

    @Override
    public final Object get() {
        return this.handlers;
    }
}
