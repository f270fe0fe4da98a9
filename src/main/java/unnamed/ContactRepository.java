/*
 * Holds a ContactDataSource over the context's ContentResolver plus a listening executor.
 * loadContact submits a task labelled "loadContactByLookupKey" that wraps DrawableLoader2 with
 * this repository and the given key, and returns its future without waiting for it.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import android.content.Context;
import com.google.common.util.concurrent.ListenableFuture;

public final class ContactRepository {
    public final ContactDataSource dataSource;
    public final ListeningExecutorService executor;

    public ContactRepository(Context context, ListeningExecutorService executor) {
        dataSource = new ContactDataSource(context.getContentResolver());
        this.executor = executor;
    }

    public final ListenableFuture loadContact(TimestampedValue lookupKey) {
        return executor.submit(new NamedTask("loadContactByLookupKey", new DrawableLoader2(this, lookupKey, 13)));
    }
}
