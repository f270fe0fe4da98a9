/*
 * Bound service that hands out a PackageServiceBinder and can hold a binding to another service
 * through its ServiceConnection. The connectionState and pendingRequests fields track that link,
 * and lock guards changes to them. onCreate builds the TaskRunner on the default executor.
 * onDestroy unbinds only if a connection is recorded, then resets the state.
 */
package com.google.android.clockwork.home.localedition.packages;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.LinkedList;
import java.util.Queue;

import unnamed.ExecutorProvider;
import unnamed.PackageServiceBinder;
import unnamed.PackageServiceConnection;
import unnamed.RemotePackageService;
import unnamed.TaskRunner;

public class PackageService extends Service {
    public final Object lock;
    public int connectionState;
    public Queue pendingRequests;
    public RemotePackageService serviceHelper;
    public TaskRunner localPackages;
    private final PackageServiceBinder binder;
    public final ServiceConnection connection;

    public PackageService() {
        super();
        this.lock = new Object();
        // State 1 means not bound. onDestroy calls unbindService for any other value.
        this.connectionState = 1;
        this.pendingRequests = new LinkedList();
        this.binder = new PackageServiceBinder(this);
        this.connection = new PackageServiceConnection(this);
    }

    @Override  // android.app.Service
    public final void onCreate() {
        super.onCreate();
        // Created in onCreate rather than the constructor, so it is null until the service has
        // been created.
        this.localPackages = new TaskRunner(ExecutorProvider.getDefault());
    }

    @Override  // android.app.Service
    public final void onDestroy() {
        // The check and the reset happen under the same lock, so unbindService runs once for a
        // recorded binding.
        synchronized(this.lock) {
            if(this.connectionState != 1) {
                this.connectionState = 1;
                this.unbindService(this.connection);
            }
        }
        super.onDestroy();
    }

    @Override  // android.app.Service
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }
}
