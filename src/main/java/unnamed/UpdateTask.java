package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * One queued update of a stored value. Kind 0 updates a FileDataStore: the transform gets the
 * current value on executor, and a changed result is written to the file and becomes the cached
 * value. Kind 2 updates a DataStoreHolder's store once its initialization is done.
 */
public final class UpdateTask implements AsyncCallable {
    private final Object target;
    private final ListenableFuture input;
    private final AsyncFunction transform;
    private final Executor executor;
    private final int kind;

    public UpdateTask(FileDataStore store, ListenableFuture cachedData, AsyncFunction transform, Executor executor, int kind) {
        this.target = store;
        this.input = cachedData;
        this.transform = transform;
        this.executor = executor;
        this.kind = kind;
    }

    public UpdateTask(DataStoreHolder holder, ListenableFuture initialization, AsyncFunction transform, Executor executor, int kind) {
        this.target = holder;
        this.input = initialization;
        this.transform = transform;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture call() throws Exception {
        if (this.kind == 2) {
            DataStoreHolder holder = (DataStoreHolder) this.target;
            return Futures.transformAsync(this.input, ignored -> holder.store.updateData(this.transform, this.executor), MoreExecutors.directExecutor());
        }
        FileDataStore store = (FileDataStore) this.target;
        return Futures.transformAsync(this.input, current -> Futures.transformAsync(this.transform.apply(current), updated -> {
            // An unchanged value is neither written nor re-cached.
            if (Objects.equals(current, updated)) {
                return Futures.immediateFuture(current);
            }
            Uri uri = (Uri) CommonUtils.getDoneUnchecked(store.initialFuture);
            store.writeFile(uri, updated);
            ListenableFuture written = Futures.immediateFuture(updated);
            synchronized (store.lock) {
                store.cachedFuture = written;
            }
            return written;
        }, store.executor), this.executor);
    }
}
