/*
 * Keeps one connection to an account sync service at a time and passes its outcome to listeners.
 * start stops whatever is running, has the factory create a fresh connection that reports back
 * through the one shared Connection$Callback, and starts it. stopInternal moves the live
 * connection into previousConnections and cancels any posted retryRunnable. RetryRunnable reads
 * retryCount, config, results and stopCallback from here: below the configured count it increments
 * retryCount and calls start again; otherwise it records a connection lost error if results is
 * still null and calls the stop callback. setResults stores a result list and tells each listener.
 */
package com.google.android.clockwork.accountsync;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.os.MinimalHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ServiceController {
    public Connection currentConnection;
    public final MinimalHandler handler;
    /**
     * Null until setResults runs; RetryRunnable tests it for null to decide whether to record a
     * connection lost error before stopping.
     */
    public List results;
    public final ServiceController$StopCallback stopCallback;
    public final ServiceController$Config config;
    public final Connection$Factory factory;
    private final Connection$Callback connectionCallback;
    /**
     * Each connection that stopInternal stops is appended here; nothing in this class removes
     * entries.
     */
    public final List previousConnections;
    public final List listeners;
    /**
     * One instance is built per controller, so removeCallbacks in stopInternal can find and cancel
     * it once it has been posted to the handler.
     */
    public final Runnable retryRunnable;
    /**
     * Starts at 0 and only goes up; RetryRunnable increments it once per retry and nothing in this
     * class resets it.
     */
    public int retryCount;
    private final String logId;

    public ServiceController(final MinimalHandler handler, final ServiceController$Config config, final Connection$Factory factory, final ServiceController$StopCallback stopCallback) {
        this.previousConnections = new ArrayList();
        this.listeners = new ArrayList();
        this.retryRunnable = new RetryRunnable(this);
        this.connectionCallback = new Connection$Callback(this);
        this.handler = handler;
        this.config = config;
        this.factory = factory;
        this.stopCallback = stopCallback;
        this.logId = CalendarFilter.instancePrefix(this);
    }

    public final void start() {
        this.logIUncond("start");
        // Stopping first means at most one connection is live and no earlier retry can fire while
        // the new one starts.
        this.stopInternal();
        final Connection$Factory factory = this.factory;
        final Connection$Callback connectionCallback = this.connectionCallback;
        this.currentConnection = factory.createConnection(connectionCallback);
        this.currentConnection.start();
    }

    /** Stops the current connection and any pending retry; the stop callback is not called. */
    public final void stop() {
        this.logIUncond("stop");
        this.stopInternal();
    }

    public final void stopInternal() {
        if (this.currentConnection != null) {
            this.previousConnections.add(this.currentConnection);
            this.currentConnection.stop();
            this.currentConnection = null;
        }
        // Runs even when there is no connection, so stop always cancels a pending retry.
        this.handler.removeCallbacks(this.retryRunnable);
    }

    final void setResults(final List results) {
        this.results = results;
        this.logD("setResult - num listeners: %d", this.listeners.size());
        final Iterator<IAccountSyncServiceListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            try {
                iterator.next().onCompleted();
            } catch (RemoteException ex) {
                this.logD("could not send result to listener");
            }
        }
    }

    public final void logD(final String s, final Object... array) {
        CalendarFilter.pLogDOrNotUser("AccountSyncSvcCtrl", this.logId, s, array);
    }

    public final void logIUncond(final String s, final Object... array) {
        // Logs at info level whatever the CalendarFilter rules would allow, with the instance
        // prefix in front of the formatted text.
        Log.i("AccountSyncSvcCtrl", this.logId.concat(String.format(s, array)));
    }
}
