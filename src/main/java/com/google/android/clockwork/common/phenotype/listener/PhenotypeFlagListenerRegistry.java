/*
 * Keeps the flag-change listeners behind a shared INSTANCE supplier; the registry only stores and
 * removes listeners and never calls them itself.
 */
package com.google.android.clockwork.common.phenotype.listener;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PhenotypeFlagListenerRegistry {
    public static final LazyContextSupplier<PhenotypeFlagListenerRegistry> INSTANCE = new LazyContextSupplier(context -> new PhenotypeFlagListenerRegistry(), "PhenotypeFlagListenerRegistry");
    /**
     * CopyOnWriteArrayList lets callers iterate while listeners are added or removed on other
     * threads, without ConcurrentModificationException.
     */
    public final List listeners = new CopyOnWriteArrayList();

    public final void addListener(PhenotypeFlagListener listener) {
        // Duplicates are kept: adding the same listener twice stores it twice.
        listeners.add((PhenotypeFlagListener) Preconditions.checkNotNull(listener));
    }

    public final void removeListener(PhenotypeFlagListener listener) {
        // Removes one occurrence; removing a listener that is not present throws
        // IllegalStateException naming it.
        Preconditions.checkState(listeners.remove(Preconditions.checkNotNull(listener)), "Removed non-existent listener: %s", listener);
    }
}
