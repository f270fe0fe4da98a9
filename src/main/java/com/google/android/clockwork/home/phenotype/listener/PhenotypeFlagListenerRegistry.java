/*
 * Holds a list of PhenotypeFlagListener callbacks behind a lazily created instance supplier.
 * Callers register with addListener, and other code reads the public list directly.
 */
package com.google.android.clockwork.home.phenotype.listener;

import com.google.common.base.Preconditions;
import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PhenotypeFlagListenerRegistry {
    /**
     * The supplier creates the registry on first request through createNewInstance, and the
     * context argument goes unused.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
        @Override
        public final Object createNewInstance(Context context) {
            return new PhenotypeFlagListenerRegistry();
        }
    }, "PhenotypeFlagListenerRegistry");
    /**
     * CopyOnWriteArrayList copies the list on each add, so an iteration already in progress keeps
     * its snapshot. Duplicates are kept, so a listener added twice is stored twice.
     */
    public final List listeners = new CopyOnWriteArrayList();

    /**
     * A null listener makes Preconditions.checkNotNull throw NullPointerException before anything
     * is stored.
     */
    public final void addListener(PhenotypeFlagListener listener) {
        this.listeners.add(Preconditions.checkNotNull(listener));
    }
}
