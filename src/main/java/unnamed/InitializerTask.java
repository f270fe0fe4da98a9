/*
 * Runs a DataStoreHolder's registered initializers and combines their futures. On the first call
 * it takes the owner's initializer list under the owner's lock. It then applies each initializer
 * to one MultiTargetHolder that wraps the owner. Once the resulting futures are combined,
 * SwitchTaskCallable(this, 14) follows them. The whole run is traced under the store's name.
 */
package unnamed;

import com.google.apps.tiktok.tracing.SpanAccess;
import com.google.apps.tiktok.tracing.TraceSpan;
import com.google.apps.tiktok.tracing.Tracer;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.MoreExecutors;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InitializerTask implements AsyncCallable {
    /**
     * Null until the first call. Afterwards it holds the taken list, so a repeated call runs the
     * same initializers again rather than an empty list.
     */
    public List initializers;
    public final DataStoreHolder owner;

    @Override
    public final ListenableFuture call() {
        final TraceSpan trace = Tracer.beginSpan("Initialize " + String.valueOf(owner.storeName), SpanAccess.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
        final ListenableFuture listenableFuture;
        try {
            synchronized (owner.lock) {
                // The owner's list is swapped for an immutable empty list, so any addInitializer
                // call after this point throws.
                if (initializers == null) {
                    DataStoreHolder dataStoreHolder = owner;
                    initializers = dataStoreHolder.initializers;
                    dataStoreHolder.initializers = Collections.emptyList();
                }
            }
            List list = new ArrayList<>(initializers.size());
            MultiTargetHolder storeWithInitializer2 = new MultiTargetHolder(owner);
            for (Object initializer : initializers) {
                try {
                    list.add(((AsyncFunction) initializer).apply(storeWithInitializer2));
                } catch (Exception ex2) {
                    // The exception is recorded as a failed future in the list rather than
                    // escaping call.
                    list.add(CommonUtils.immediateFailedFuture(ex2));
                    // Initializers after the first one that throws are not run.
                    break;
                }
            }
            listenableFuture = CommonUtils.combineIterable(list).call(new SwitchTaskCallable(this, 14), MoreExecutors.directExecutor());
            trace.attach(listenableFuture);
        } catch (Throwable ex) {
            try {
                trace.close();
            } catch (Throwable ex3) {
                ex.addSuppressed(ex3);
            }
            throw ex;
        }
        trace.close();
        return listenableFuture;
    }

    public InitializerTask(final DataStoreHolder owner) {
        super();
        this.owner = owner;
    }
}
