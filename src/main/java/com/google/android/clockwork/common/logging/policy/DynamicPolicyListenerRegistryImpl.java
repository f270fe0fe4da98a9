/*
 * Keeps a list of policy listeners. When told that a policy has changed, it calls each listener's
 * policyReady on a separate executor rather than on the caller's thread. Listeners live in a
 * copy-on-write list, so adding or removing one while a notification runs does not disturb the
 * loop in progress. A shared factory builds an instance on the user executor obtained for a given
 * context.
 */
package com.google.android.clockwork.common.logging.policy;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.common.base.Preconditions;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class DynamicPolicyListenerRegistryImpl implements DynamicPolicyListenerRegistry {
    public static final LazyContextSupplier FACTORY_INSTANCE;
    public final CopyOnWriteArrayList<LoggingPolicy$PolicyListener> listeners = new CopyOnWriteArrayList();
    private final Executor listenerExecutor;

    static {
        FACTORY_INSTANCE = new LazyContextSupplier(context -> new DynamicPolicyListenerRegistryImpl(((IExecutors) Executors.INSTANCE.get(context)).getUserExecutor()), "PolicyListenerRegistry");
    }

    public DynamicPolicyListenerRegistryImpl(Executor executor) {
        this.listenerExecutor = (Executor) Preconditions.checkNotNull(executor);
    }

    public final void addListener(LoggingPolicy$PolicyListener listener) {
        // Duplicates are allowed: a listener added twice is called twice and needs two removals.
        this.listeners.add(listener);
    }

    public final void removeListener(LoggingPolicy$PolicyListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Returns before any listener runs; the policyReady calls happen later on the executor, in
     * list order.
     */
    public final void notifyOfChange() {
        this.listenerExecutor.execute(new AbstractCwRunnable("DynamicPolicyListenerNotify") {
            public final void run() {
                for (LoggingPolicy$PolicyListener listener : DynamicPolicyListenerRegistryImpl.this.listeners) {
                    listener.policyReady();
                }
            }
        });
    }
}
