/*
 * Adapts a plain Runnable to AbstractCwRunnable by giving it a name and forwarding run to it; a
 * null runnable fails at construction.
 */
package com.google.android.clockwork.common.concurrent;

import com.google.common.base.Preconditions;

public final class WrappedCwRunnable extends AbstractCwRunnable {
    private final Runnable runnable;

    public WrappedCwRunnable(String name, Runnable runnable) {
        super(name);
        this.runnable = (Runnable) Preconditions.checkNotNull(runnable);
    }

    public final void run() {
        this.runnable.run();
    }
}
