/*
 * Stores an IBinder passed to the constructor and returns that same reference from asBinder.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper implements ResultReceiverInterface {
    private final IBinder binder;

    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
