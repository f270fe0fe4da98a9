/*
 * Meant to run only once the future has completed, since run reads it with Futures.getDone. An
 * execution failure's cause, or any runtime exception or error from reading the future, such as a
 * cancellation, goes to onFailure.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Runs when a future is done and hands its value or its failure to a callback. */
public final class FutureListener implements Runnable {
    private final Future future;
    private final FutureCallback callback;

    public FutureListener(Future future, FutureCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object value;
        try {
            value = Futures.getDone(this.future);
        } catch (ExecutionException e) {
            this.callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            this.callback.onFailure(e);
            return;
        }
        // onSuccess runs outside the try, so an exception it throws propagates to the caller
        // instead of reaching onFailure.
        this.callback.onSuccess(value);
    }
}
