package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Binder base class for a {@link NotificationSideChannel}.
 */
public abstract class ServiceStub extends Binder implements NotificationSideChannel {

    public static final int NO_FLAGS = 0;

    /** Always throws a {@link NullPointerException}. */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Both methods are final, so no subclass can handle transactions or return a binder.
        throw null;
    }

    /** Always throws a {@link NullPointerException}. */
    @Override
    public final IBinder asBinder() {
        throw null;
    }
}
