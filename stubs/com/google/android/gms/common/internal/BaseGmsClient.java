// Stand-in for the Play services client library's BaseGmsClient: the client of one Play
// services API, which binds to the API's service in the Play services package and talks to it
// through the binder interface the subclass makes. Play services is absent on these machines,
// so the bind fails and the client stays disconnected.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;

public abstract class BaseGmsClient<T extends IInterface> implements Api.Client {
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    protected final Context mContext;
    protected final Looper mLooper;
    private final Object lock = new Object();
    private T service;
    private ServiceConnection connection;

    protected BaseGmsClient() {
        this(null, null);
    }

    protected BaseGmsClient(Context context, Looper looper) {
        this.mContext = context;
        this.mLooper = looper;
    }

    /** The intent action the API's service is bound with. */
    protected String getStartServiceAction() {
        return null;
    }

    /** The interface descriptor of the API's service binder. */
    protected String getServiceDescriptor() {
        return null;
    }

    /** The binder interface of the service, made from its binder. */
    protected T createServiceInterface(IBinder binder) {
        return null;
    }

    public Feature[] getApiFeatures() {
        return new Feature[0];
    }

    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    public int getMinApkVersion() {
        return 0;
    }

    public boolean usesClientTelemetry() {
        return false;
    }

    /** Told when the bind ends: connected when service is not null. */
    protected void onConnectionChanged(boolean connected) {}

    @Override
    public void connect() {
        String action = getStartServiceAction();
        if (mContext == null || action == null) {
            onConnectionChanged(false);
            return;
        }
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                T made = createServiceInterface(binder);
                synchronized (lock) {
                    service = made;
                }
                onConnectionChanged(made != null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                synchronized (lock) {
                    service = null;
                }
                onConnectionChanged(false);
            }
        };
        Intent intent = new Intent(action).setPackage(GOOGLE_PLAY_SERVICES_PACKAGE);
        boolean bound;
        try {
            bound = mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (bound) {
            synchronized (lock) {
                connection = conn;
            }
        } else {
            onConnectionChanged(false);
        }
    }

    @Override
    public void disconnect() {
        ServiceConnection conn;
        synchronized (lock) {
            conn = connection;
            connection = null;
            service = null;
        }
        if (conn != null) {
            mContext.unbindService(conn);
        }
    }

    @Override
    public boolean isConnected() {
        synchronized (lock) {
            return service != null;
        }
    }

    /** Throws when the client is not connected to its service. */
    public void checkConnected() {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    /** The features the connected service offers; null while not connected. */
    public Feature[] getAvailableFeatures() {
        return isConnected() ? getApiFeatures() : null;
    }

    public T getService() {
        synchronized (lock) {
            if (service == null) {
                throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
            }
            return service;
        }
    }
}
