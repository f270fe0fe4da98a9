package com.google.android.clockwork.common.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.common.base.Preconditions;

/** Pure abstract binder class for use with TypedBinder$Callback objects. */
public abstract class TypedBinder {
    private final Context context;
    /**
     * One connection object serves both bind and unbind; unbindService matches the binding by this
     * instance, so it must not be replaced.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            TypedBinder.this.callback.onServiceConnected(TypedBinder.this.wrapBinder(iBinder));
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            TypedBinder.this.callback.onServiceDisconnected();
        }
    };
    /**
     * Volatile so that a callback set in bind is seen by connection events arriving on another
     * thread.
     */
    public volatile TypedBinder$Callback callback;

    /** Attempts to bind to the Service. Returns {@code true} if we attempted to trigger a bind. */
    public final boolean bind(TypedBinder$Callback callback) {
        this.callback = (TypedBinder$Callback) Preconditions.checkNotNull(callback);
        // Context.BIND_AUTO_CREATE starts the service if it is not running.
        boolean rval = this.context.bindService(createIntent(), this.serviceConnection, Context.BIND_AUTO_CREATE);
        if (!rval) {
            CalendarFilter.logW("TypedBinder", "Failed to bind to service");
            // Unbinds even when bindService returns false, so no half-made binding is left behind.
            unbind();
        }
        return rval;
    }

    /** Unbinds from the service. */
    public final void unbind() {
        this.context.unbindService(this.serviceConnection);
    }

    /** Override to return an intent that binds us to your service. */
    public abstract Intent createIntent();

    /**
     * Override this to return an instance of your custom AIDL interface, or a compatible proxy
     * object.
     */
    public abstract Object wrapBinder(IBinder iBinder);

    public TypedBinder(Context context) {
        this.context = (Context) Preconditions.checkNotNull(context);
    }
}
