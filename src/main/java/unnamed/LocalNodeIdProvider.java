/*
 * Holds a lazily created future for the local node id and a blocking getter on top of it.
 * getNodeFuture starts one LocalNodeIdTask through CallbackToFutureAdapter the first time it runs
 * and returns the same future afterwards, and getLocalNodeId waits up to ten seconds on it. The
 * fields are plain Objects: the first constructor stores an executor provider, a client and an
 * AtomicBoolean, and the second stores an image view, an image cache and a StreamImageListener.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.common.api.GoogleApi;
import android.widget.ImageView;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

public final class LocalNodeIdProvider {
    public final Object view;
    public Object nodeFuture;
    public final Object source;

    /**
     * Only this constructor sets initialized to an AtomicBoolean, the type getNodeFuture casts it
     * to.
     */
    public LocalNodeIdProvider(GoogleApi client, ExecutorProvider executorProvider) {
        this.initialized = new AtomicBoolean(false);
        this.view = executorProvider;
        this.source = client;
    }

    public final Object initialized;

    public LocalNodeIdProvider(ImageCache imageCache, ImageView imageView) {
        this.view = imageView;
        this.source = imageCache;
        this.initialized = new StreamImageListener(this, imageView, 0);
    }

    // Lazily starts the node id lookup on first use.
    public final synchronized ListenableFuture getNodeFuture() {
        // synchronized plus compareAndSet mean only the first caller creates the task; later
        // callers get the stored future, including a failed or cancelled one, which is never
        // restarted.
        if (((AtomicBoolean) this.initialized).compareAndSet(false, true)) {
            LocalNodeIdTask task = new LocalNodeIdTask(this);
            this.nodeFuture = CallbackToFutureAdapter.getFuture(task);
        }
        Object obj = this.nodeFuture;
        Preconditions.checkNotNull(obj);
        return (ListenableFuture) obj;
    }

    /**
     * Must be called off the main thread. A timeout or cancellation, the cause of an execution
     * failure, and an interruption (after the thread's interrupt flag is restored) all become an
     * IOException, which the outer catch rethrows without the method declaring it.
     */
    @Deprecated
    public final String getLocalNodeId() {
        try {
            ThreadUtils.checkNotMainThread();
            try {
                ListenableFuture future = getNodeFuture();

                return (String) future.get(10000L, TimeUnit.MILLISECONDS);
            } catch (CancellationException | TimeoutException e) {
                throw new IOException("Failed to get the localNodeId.", e);
            } catch (ExecutionException e2) {
                throw new IOException("Failed to get the localNodeId.", e2.getCause());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("Failed to get the localNodeId.", e);
            }

        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable passes through unchanged; the RuntimeException
        // return type only lets callers write throw, and the method never returns.
        throw (T) thrown;
    }
}
