/*
 * Runs a deferred step that stores a loaded service in a holder. The switch has only a default
 * branch, so every op code takes it. That branch reads the service from the payload future and
 * assigns it to the holder under the holder's lock. It then drops the holder's pending future, but
 * only when that future is still the payload.
 */
package unnamed;

import com.google.common.base.Optional;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.wearable.internal.AmsEntityUpdateParcelable;
import com.google.android.gms.wearable.internal.AncsNotificationParcelable;
import com.google.android.gms.wearable.internal.CapabilityInfoParcelable;
import com.google.android.gms.wearable.internal.ChannelEventParcelable;
import com.google.android.gms.wearable.internal.MessageEventParcelable;
import com.google.android.gms.wearable.internal.NodeParcelable;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * The TaskRunnable5 default branch that no existing class constructs (storing a loaded service in
 * an async service holder; both types are declared nowhere), split from it. Out of the build.
 */
public final class TaskRunnable5Orphans implements Runnable {
    private final int opCode;
    public final Object target;
    /**
     * The future that yields the service; it is also compared by identity against the holder's
     * pending future.
     */
    public final Object payload;

    public TaskRunnable5Orphans(Object target, Object payload, int opCode) {
        this.opCode = opCode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (opCode) {
            default:
                AsyncServiceHolder holder = (AsyncServiceHolder)this.target;
                // Holding the lock keeps the service and pendingFuture assignments consistent with
                // other code that locks the same object.
                synchronized (holder.lock) {
                    try {
                        LoadedService loadedService = (LoadedService)CommonUtils.getDoneUnchecked((Future)this.payload);
                        holder.service = loadedService;
                        throw null;
                    } catch (Exception exception) {
                        // The identity check leaves alone a newer future that was set as pending
                        // while this one ran.
                        if (holder.pendingFuture == this.payload) {
                            holder.pendingFuture = null;
                        }
                    } catch (Throwable throwable) {
                        if (holder.pendingFuture == this.payload) {
                            holder.pendingFuture = null;
                        }
                        // Errors get the same pendingFuture cleanup and are then rethrown to the
                        // caller of run.
                        throw throwable;
                    }
                }
                return;
        }
    }
}
