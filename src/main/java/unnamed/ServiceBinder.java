/*
 * Binds a Context to the service named by the subclass's createIntent(), using BIND_AUTO_CREATE,
 * and keeps the caller's callbacks in a volatile field; subclasses also supply wrapBinder() to
 * turn an IBinder into a typed object.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import com.google.common.base.Preconditions;

public abstract class ServiceBinder implements ServiceBinding {
    public volatile ServiceConnectionCallbacks callbacks;
    private final ServiceConnection connection;
    private final Context context;

    public ServiceBinder(Context context) {
        this.connection = new TypedServiceConnection(this, 1);
        this.context = (Context) Preconditions.checkNotNull(context);
    }

    protected abstract Intent createIntent();

    @Override
    public final boolean bind(ServiceConnectionCallbacks serviceConnectionCallbacks) {
        Preconditions.checkNotNull(serviceConnectionCallbacks);
        // Stored before bindService runs, so the callbacks are already set when any connection
        // callback arrives.
        this.callbacks = serviceConnectionCallbacks;
        boolean bindService = this.context.bindService(createIntent(), this.connection, Context.BIND_AUTO_CREATE);
        if (!bindService) {
            LogUtil.warn("TypedBinder", "Failed to bind to service");
            // Unbinds even after a failed bind, releasing any connection the platform may still
            // hold.
            unbind();
        }
        return bindService;
    }

    @Override
    public final void unbind() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, such
        // as on a second unbind; this is logged, not rethrown.
        try {
            this.context.unbindService(this.connection);
        } catch (RuntimeException e) {
            LogUtil.errorWithThrowable("TypedBinder", e, "Exception thrown while unbinding");
        }
    }

    public abstract Object wrapBinder(IBinder binder);
}
