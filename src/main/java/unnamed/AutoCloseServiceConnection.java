/*
 * Binds a service in this app's own package and hands its binder out as a HunLocalBinder through a
 * future. A small state machine tracks the binding: connect() starts a bind or reuses the pending
 * or completed future. disconnect() unbinds at once, or, during a pending bind, waits until the
 * binder arrives. Each connection, and each connect() while connected, cancels and reschedules
 * autoCloseTask to run AUTO_CLOSE_DELAY_MS later on the given executor.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AutoCloseServiceConnection implements ServiceConnection {
    private final Context context;
    private final ScheduledExecutorService executor;
    private final NamedRunnable autoCloseTask;
    /**
     * Handle of the scheduled autoCloseTask; it starts as an already completed future, so the
     * first cancel does nothing.
     */
    private Future closeFuture;
    private SettableFuture connectFuture;
    /**
     * 0 is unbound, 1 is a bind in progress, 2 is connected, and 3 means disconnect() was called
     * while a bind was in progress.
     */
    private int state;
    static final long AUTO_CLOSE_DELAY_MS;
    
    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        // Restarting the timer here makes the delay count from the moment the binder arrives.
        this.closeFuture.cancel(true);
        this.closeFuture = this.executor.schedule(this.autoCloseTask, AutoCloseServiceConnection.AUTO_CLOSE_DELAY_MS, TimeUnit.MILLISECONDS);
        // The old state is read before state becomes 2. A disconnect requested during the bind (3)
        // then runs with state 2 and unbinds at once, after the binder has been set on the future.
        final int state = this.state;
        this.connectFuture.set((HunLocalBinder)binder);
        this.state = 2;
        if (state == 3) {
            this.disconnect();
        }
    }
    
    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        final int state = this.state;
        if (state == 1) {
            this.connect();
        }
        else if (state == 3) {
            // A deferred disconnect ends here without ever connecting: state goes back to 0 and
            // the timer is cancelled without interrupting it.
            this.state = 0;
            this.closeFuture.cancel(false);
        }
        else {
            // Any other state, including connected (2), is logged and reset to 0.
            LogUtil.warn("AutoClosableServiceConnection", TimerEvent.wrapInt(state, "onServiceDisconnected is called with connection status [", "]"));
            this.state = 0;
        }
    }
    
    public final ListenableFuture connect() {
        final int state = this.state;
        // While connected, each call pushes the timeout two minutes further out and returns the
        // completed future.
        if (state == 2) {
            this.closeFuture.cancel(true);
            this.closeFuture = this.executor.schedule(this.autoCloseTask, AutoCloseServiceConnection.AUTO_CLOSE_DELAY_MS, TimeUnit.MILLISECONDS);
            return this.connectFuture;
        }
        if (state == 1) {
            return this.connectFuture;
        }
        // The intent is limited to this package. On failure the state
        // stays unchanged and a future holding null is returned.
        if (!this.context.bindService(new Intent("com.google.android.wearable.action.BIND_HEADS_UP_NOTIFICATION_SERVICE").setPackage(this.context.getPackageName()), this, Context.BIND_AUTO_CREATE)) {
            return CommonUtils.immediateFuture(null);
        }
        // States 0 and 3 reach this point. A new future replaces the old one, and
        // onServiceConnected completes it.
        this.state = 1;
        return this.connectFuture = SettableFuture.create();
    }
    
    public final void disconnect() {
        final int state = this.state;
        // Connected: cancel the future and the timer, unbind, and return to 0. Bind in progress:
        // only mark the disconnect as deferred. In states 0 and 3 the call does nothing.
        if (state == 2) {
            this.connectFuture.cancel(true);
            this.closeFuture.cancel(false);
            this.context.unbindService(this);
            this.state = 0;
        }
        else if (state == 1) {
            this.state = 3;
        }
    }
    
    public AutoCloseServiceConnection(final Context context, final ScheduledExecutorService executor) {
        // The application context keeps the binding from holding on to a shorter-lived context
        // such as an Activity.
        this.context = context.getApplicationContext();
        this.executor = executor;
        this.connectFuture = SettableFuture.create();
        this.state = 0;
        this.autoCloseTask = new NamedRunnable("ServiceConnectionAutoClose", new DispatchRunnable3(this, 1));
        this.closeFuture = CommonUtils.immediateFuture(null);
    }
    
    static {
        // Two minutes, which is 120000 ms.
        AUTO_CLOSE_DELAY_MS = TimeUnit.MINUTES.toMillis(2L);
    }
}
