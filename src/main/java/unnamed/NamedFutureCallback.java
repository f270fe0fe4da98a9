package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Future;

/**
 * A named completion listener of one future: added with the future's addListener, it reads the
 * finished future and hands its value to onSuccess, or the failure to onFailure.
 */
public abstract class NamedFutureCallback<T> implements Runnable, FutureCallback<T> {
    private final String name;
    private final Future<T> future;

    public NamedFutureCallback(String name, Future<T> future) {
        this.name = name;
        this.future = future;
    }

    /**
     * Failures while reading the future, including the not-done check, go to onFailure. onSuccess
     * runs outside the try, so an exception from it propagates instead of reaching onFailure.
     */
    @Override
    public void run() {
        T value;
        try {
            // Must only run as a completion callback; reading an unfinished future would block.
            Preconditions.checkState(future.isDone(), "Listener called before future was done.");
            value = Futures.getUnchecked(future);
        } catch (RuntimeException | Error e) {
            onFailure(e);
            return;
        }
        onSuccess(value);
    }

    public final String getName() {
        return name;
    }

    @Override
    public abstract void onSuccess(T result);

    @Override
    public abstract void onFailure(Throwable t);
}
