/*
 * Runs a wrapped runnable at a given process thread priority and restores the thread's priority
 * and name afterwards. It reports the wrapped task's name when it has one.
 */
package com.google.android.clockwork.common.concurrent;

/**
 * The purpose of this class is to provide a nicer way to run {@link Runnable} at a specific
 * priority.
 */
public final class CwPriorityRunnable implements CwRunnable {
    private final Runnable runnable;
    private final int priority;
    public static final CwStrictMode$Policy DEFAULT_POLICY = new CwStrictMode$Policy();
    private final CwStrictMode$Policy policy;

    public CwPriorityRunnable(Runnable runnable, int priority, CwStrictMode$Policy policy) {
        this.runnable = runnable;
        this.priority = priority;
        this.policy = policy;
    }

    @Override
    public final void run() {

        // Saved so the finally block can undo any rename made by the wrapped runnable.
        String initialThreadName = Thread.currentThread().getName();

        // Cache the existing thread priority.
        final int initialThreadPriority =
                android.os.Process.getThreadPriority(android.os.Process.myTid());

        try {
            // Placed inside the try, so the finally restore still runs if this check throws.
            ThreadUtils.checkNotMainThread();

            android.os.Process.setThreadPriority(priority);
            runnable.run();
        } finally {
            // Restores the pooled thread's state even when run() throws, so the next task on this
            // thread does not inherit this priority.
            android.os.Process.setThreadPriority(initialThreadPriority);
            Thread.currentThread().setName(initialThreadName);
        }
    }

    @Override
    public final CwTaskName getName() {
        // Uses the wrapped CwRunnable's own name; for a plain Runnable it builds a name from its
        // class.
        return runnable instanceof CwRunnable
                ? ((CwRunnable) runnable).getName()
                : new CwTaskName("CwPriorityRunnable", runnable.getClass());
    }
}
