/*
 * Callable that runs a CwAsyncTask's background work and posts its result, sharing the task's
 * name.
 */
package com.google.android.clockwork.common.concurrent;

import android.os.Binder;

/* package */ final class CwAsyncTask$WorkerRunnable implements CwCallable {
    private CwAsyncTask asyncTask;
    public Object[] params;

    CwAsyncTask$WorkerRunnable() {
    }

    /* package */ CwAsyncTask$WorkerRunnable(CwAsyncTask asyncTask) {
        this();
        this.asyncTask = asyncTask;
    }

    @Override
    public final Object call() {
        // Set before any work starts so the future's done() knows the worker will post the result
        // itself and does not post a second one.
        asyncTask.taskInvoked.set(true);

        Object result = asyncTask.doInBackground(params);

        Binder.flushPendingCommands();

        // Posts the result to the main thread and also returns it, so it becomes the future's
        // value that done() later reads.
        return asyncTask.postResult(result);
    }

    @Override
    public final CwTaskName getName() {
        return asyncTask.name;
    }
}
