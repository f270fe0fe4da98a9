/*
 * Queues Runnables until a service connection exists and starts the bind on demand. state tracks
 * the link: 1 before binding or after unbinding, 2 while a bind is pending, 3 when connected, 4
 * after a failed bind. runWhenConnected posts to the handler when connected, otherwise queues and
 * may bind, all under lock; connect() is one such caller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.common.base.Preconditions;
import java.util.ArrayDeque;
import java.util.Queue;

public final class OngoingChipClient {
    /**
     * Guards state, pendingActions, failureTime and service; the ArrayDeque behind pendingActions
     * is not thread-safe on its own.
     */
    public final Object lock = new Object();
    private final TypedServiceConnection connection = new TypedServiceConnection(this, 10);
    public final Handler handler;
    public final PackageManager packageManager;
    public final Intent bindIntent;
    public final String serviceName;
    public OngoingChipService service;
    public final Queue pendingActions;
    public long failureTime;
    public int state;
    private final MultiTargetHolder context;

    public OngoingChipClient(MultiTargetHolder context, String action,
                      Handler handler, PackageManager packageManager, Intent bindIntent) {
        this.pendingActions = new ArrayDeque();
        this.state = 1;
        this.context = context;
        // A null action string throws NullPointerException before serviceName is assigned.
        Preconditions.checkNotNull(action);
        serviceName = action;
        this.handler = handler;
        this.packageManager = packageManager;
        this.bindIntent = bindIntent;
    }

    public final void runWhenConnected(Runnable action) {
        synchronized (lock) {
            if (state == 3) {
                // Posting means the action runs on the handler's thread, never inline on the
                // caller's.
                handler.post(action);
            } else {
                pendingActions.add(action);
                // From state 4 a new bind is tried only after more than 1,800,000 ms, thirty
                // minutes: with a failure at uptime 100,000, a call at 1,000,000 only queues, one
                // at 2,000,000 rebinds.
                if (state != 4
                        || SystemClock.uptimeMillis() - failureTime > 1800000L) {
                    int state = this.state;
                    // State 2 means a bind is already pending, so the action just waits in the
                    // queue.
                    if (state != 2) {
                        if (state != 3) {
                            if (Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
                                Log.d("OngoingChipClient", "Binding to OngoingChip service");
                            }
                            MultiTargetHolder ctx = context;
                            Intent intent = bindIntent;
                            TypedServiceConnection conn = connection;
                            // Flag 0x1 is Context.BIND_AUTO_CREATE; the context is the holder's
                            // object cast to Context.
                            if (((Context) ctx.a).bindService(intent, conn, 0x1)) {
                                if (Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
                                    Log.d("OngoingChipClient",
                                            "Bound to OngoingChip service. Connecting...");
                                }
                                this.state = 2;
                            } else {
                                failureTime = SystemClock.uptimeMillis();
                                // States 2 and 3 were excluded above, so this runs only on a retry
                                // from state 4, unbinding the earlier connection before the new
                                // failure is recorded.
                                if (this.state != 1) {
                                    if (Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
                                        Log.d("OngoingChipClient", "Disconnecting...");
                                    }
                                    MultiTargetHolder ctx2 = context;
                                    TypedServiceConnection conn2 = connection;
                                    ((Context) ctx2.a).unbindService(conn2);
                                    this.state = 1;
                                    service = null;
                                    if (Log.isLoggable("OngoingChipClient", Log.DEBUG)) {
                                        Log.d("OngoingChipClient", "Disconnected.");
                                    }
                                }
                                // Queued actions remain in pendingActions after a failed bind.
                                this.state = 4;
                                Log.e("OngoingChipClient", "Failed to bind to OngoingChip service");
                            }
                        } else {
                            throw new IllegalStateException("State is STATE_CONNECTED");
                        }
                    }
                }
            }
        }
    }

    public final void connect() {
        // Queues a TaskRunnable5, which starts a bind when none is active.
        runWhenConnected(new TaskRunnable5(this, 19));
    }
}
