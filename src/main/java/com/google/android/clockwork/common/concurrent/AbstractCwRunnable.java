/*
 * Base for runnables that carry a task name for logging and tracking.
 */
package com.google.android.clockwork.common.concurrent;

import com.google.common.base.Preconditions;

/**
 * {@link Runnable} that can be named.
 */
public abstract class AbstractCwRunnable implements CwRunnable {
    private final CwTaskName name;
    public AbstractCwRunnable(String name) {
        // Rejects a null name at construction rather than later, when the name is printed.
        Preconditions.checkNotNull(name);

        this.name = new CwTaskName(name);
    }

    @Override
    public String toString() {
        // Produces the name, '@' and the identity hash in hex, for example "Sync@1f3a2c".
        return (name.toString() + '@' + Integer.toHexString(System.identityHashCode(this)));
    }

    @Override
    public final CwTaskName getName() {
        return name;
    }
}
