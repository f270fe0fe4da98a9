/*
 * Keeps one shared registry, created lazily from a Context, that collects Gservices flag
 * listeners. INSTANCE builds the registry on first request and touches the shared executors first.
 * addListener rejects null and appends to a copy-on-write list, so a listener added twice is
 * stored twice.
 */
package com.google.android.clockwork.wcs.common.gservices;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GservicesFlagListenerRegistry {
    public static final LazyContextSupplier<GservicesFlagListenerRegistry> INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
        @Override // com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator
        public final Object createNewInstance(Context context) {
            // Makes sure the shared executors exist before the registry is created.
            IExecutors iExecutors = (IExecutors) Executors.INSTANCE.get(context);
            return new GservicesFlagListenerRegistry();
        }
    }, "GservicesFlagListenerRegistry");
    /**
     * CopyOnWriteArrayList lets another thread iterate a snapshot while listeners are added, with
     * no locking.
     */
    public final List listeners = new CopyOnWriteArrayList();

    public final void addListener(GservicesFlagListener gservicesFlagListener) {
        // checkNotNull throws NullPointerException on null, so a null listener never enters the
        // list.
        this.listeners.add(Preconditions.checkNotNull(gservicesFlagListener));
    }

}
