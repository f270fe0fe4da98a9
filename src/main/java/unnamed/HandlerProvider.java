/*
 * Creates a pausable handler on the stored looper and publishes it in the shared reference of the
 * given CollectorHandler before returning it. Each call replaces whatever handler the reference
 * held before.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

public final class HandlerProvider implements HandlerFactory {
    public final CollectorHandler apiKey;
    public final Looper looper;

    public HandlerProvider(CollectorHandler apiKey, Looper looper) {
        this.apiKey = apiKey;
        this.looper = looper;
    }

    @Override
    public final Handler createHandler(Handler.Callback callback) {
        CollectorHandler apiKey = this.apiKey;
        Looper looper = this.looper;
        PausableHandler handler = new PausableHandler(looper, callback);
        ((AtomicReference) apiKey.handlerRef).set(handler);
        return (Handler) ((AtomicReference) apiKey.handlerRef).get();
    }
}
