/*
 * Bridges a Play services Task to a Guava ListenableFuture by registering a listener that settles
 * a SettableFuture. Because it uses the direct executor, the listener runs on the thread that
 * completes the task.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class TaskFutures {
    public static ListenableFuture toListenableFuture(Task task) {
        SettableFuture future = SettableFuture.create();
        task.addOnCompleteListener(MoreExecutors.directExecutor(),
                new TaskFutures$$ExternalSyntheticLambda1(future));
        return future;
    }
}
