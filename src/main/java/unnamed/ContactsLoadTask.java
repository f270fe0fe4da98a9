package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Starts a contacts load when made and hands its outcome to the callback on the given executor.
 * After cancel() the callback hears nothing more, so a newer load replacing this one is the only
 * one that delivers.
 */
public final class ContactsLoadTask {
    private final ContactsLoadCallback callback;
    private final ListenableFuture future;
    /** Written and read on the delivering executor's thread, like the callback's calls. */
    private boolean cancelled;

    public ContactsLoadTask(Executor executor, ContactsLoadCallback callback) {
        this.callback = callback;
        this.future = callback.load();
        Futures.addCallback(future, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (!cancelled) {
                    ContactsLoadTask.this.callback.onResult(result);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (!cancelled && !(t instanceof CancellationException)) {
                    ContactsLoadTask.this.callback.onError();
                }
            }
        }, executor);
    }

    /** Stops the load; its result, if it still comes, is dropped. */
    public final void cancel() {
        cancelled = true;
        future.cancel(false);
    }
}
