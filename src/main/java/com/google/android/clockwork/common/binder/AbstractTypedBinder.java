/*
 * Binds to an Android service and hands the connected binder, wrapped by the subclass into a typed
 * object, to a registered callback. setCallback must be called before bind, which checks this; the
 * shared ServiceConnection then forwards connect and disconnect events to that callback.
 * Subclasses supply the Intent to bind with and the wrapping of the raw IBinder.
 */
package com.google.android.clockwork.common.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.common.base.Preconditions;

public abstract class AbstractTypedBinder {
    /**
     * Volatile so a callback set on one thread is visible to the connection callbacks that read
     * it.
     */
    public volatile TypedBinder$Callback mCallback;
    public final Context mContext;
    public final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            AbstractTypedBinder.this.mCallback.onServiceConnected(AbstractTypedBinder.this.wrapBinder(iBinder));
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            AbstractTypedBinder.this.mCallback.onServiceDisconnected();
        }
    };

    public AbstractTypedBinder(Context context) {
        this.mContext = (Context) Preconditions.checkNotNull(context);
    }

    public abstract Intent createIntent();

    public final void bind() {
        Preconditions.checkState(this.mCallback != null, "Expected setCallback to be called");
        // Context.BIND_AUTO_CREATE creates the service if it is not already
        // running.
        this.mContext.bindService(createIntent(), this.mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Passes the same ServiceConnection instance that bind registered, which unbindService needs
     * to match the binding.
     */
    public final void unbind() {
        this.mContext.unbindService(this.mServiceConnection);
    }

    public final void setCallback(TypedBinder$Callback callback) {
        this.mCallback = (TypedBinder$Callback) Preconditions.checkNotNull(callback);
    }

    public abstract Object wrapBinder(IBinder iBinder);
}
