/*
 * Creates threads from the JVM default factory, with each task wrapped in a CwPriorityRunnable
 * carrying this factory's fixed priority and policy. Every thread it makes gets exactly the same
 * name, with no counter added.
 */
package com.google.android.clockwork.common.concurrent;

import com.google.common.base.Preconditions;

import java.util.concurrent.ThreadFactory;

/** A ThreadFactory that gives worker threads human readable names. */
public final class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory defaultFactory = java.util.concurrent.Executors.defaultThreadFactory();
    private final String name;
    private final int priority;
    private final CwStrictMode$Policy policy;

    public NamedThreadFactory(String name, int priority, CwStrictMode$Policy policy) {
        this.name = Preconditions.checkNotNull(name, "Name must not be null");
        this.priority = priority;
        this.policy = policy;
    }

    @Override
    public final Thread newThread(Runnable task) {
        // Renaming after creation replaces the default factory's numbered pool-and-thread name.
        Thread thread = defaultFactory.newThread(new CwPriorityRunnable(task, priority, policy));
        thread.setName(name);
        return thread;
    }
}
