package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** One load run by a ContactsLoadTask: starts the load and takes its outcome. */
interface ContactsLoadCallback {
    /** Starts the load; the result arrives through the returned future. */
    ListenableFuture load();

    /** Takes the loaded value. */
    void onResult(Object result);

    /** Told when the load failed. */
    void onError();
}
