// Stand-in for the internal wear IPC client library's ConnectionManager (not served by any registry).
package com.google.android.libraries.wear.ipc.client.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;

/**
 * Binds to remote services on demand and runs queued operations against their binders, one
 * connection per service, all on the given looper. Listener registrations are kept and replayed
 * when a dropped connection is bound again.
 */
public class ConnectionManager {
  private static final String TAG = "WearIpcConnection";

  private final Context context;
  private final Handler handler;
  private final Map<ConnectionConfiguration, Connection> connections = new HashMap<>();
  private volatile boolean bindToSelf;

  public ConnectionManager(Context context, Looper looper) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    this.handler = new Handler(looper);
  }

  /** Makes later bindings go to this app's own package instead of each service's package. */
  public void setBindToSelf(boolean bindToSelf) {
    this.bindToSelf = bindToSelf;
  }

  public void scheduleForExecution(QueueOperation operation) {
    handler.post(() -> connectionFor(operation).enqueue(operation));
  }

  public void registerListener(String listenerKey, QueueOperation operation) {
    handler.post(
        () -> {
          Connection connection = connectionFor(operation);
          connection.listeners.put(listenerKey, operation);
          connection.enqueue(operation);
        });
  }

  public void unregisterListener(String listenerKey, QueueOperation operation) {
    handler.post(
        () -> {
          Connection connection = connectionFor(operation);
          connection.listeners.remove(listenerKey);
          connection.enqueue(operation);
        });
  }

  private Connection connectionFor(QueueOperation operation) {
    ConnectionConfiguration config = operation.getConnectionConfiguration();
    Connection connection = connections.get(config);
    if (connection == null) {
      connection = new Connection(config);
      connections.put(config, connection);
    }
    return connection;
  }

  /** One bound (or binding) service. Touched only on the handler's thread. */
  private final class Connection implements ServiceConnection {
    final ConnectionConfiguration config;
    final Queue<QueueOperation> pending = new ArrayDeque<>();
    final Map<String, QueueOperation> listeners = new LinkedHashMap<>();
    final ExecutionTracker tracker = new ExecutionTracker();
    IBinder binder;
    boolean binding;

    Connection(ConnectionConfiguration config) {
      this.config = config;
    }

    void enqueue(QueueOperation operation) {
      pending.add(operation);
      if (binder != null) {
        flush();
      } else if (!binding) {
        bind();
      }
    }

    void bind() {
      Intent intent = new Intent(config.getBindAction())
          .setPackage(bindToSelf ? context.getPackageName() : config.getPackageName());
      boolean bound;
      try {
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
      } catch (SecurityException e) {
        bound = false;
      }
      if (!bound) {
        failAll(new IllegalStateException("Service not available: " + config));
        return;
      }
      binding = true;
    }

    void flush() {
      while (binder != null && !pending.isEmpty()) {
        QueueOperation operation = pending.remove();
        try {
          operation.trackExecution(tracker).execute(binder);
        } catch (RemoteException | RuntimeException e) {
          operation.setException(e);
        }
      }
    }

    void failAll(Throwable throwable) {
      while (!pending.isEmpty()) {
        pending.remove().setException(throwable);
      }
      tracker.cancelPendingFutures(throwable);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      handler.post(
          () -> {
            binding = false;
            binder = service;
            flush();
          });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      handler.post(
          () -> {
            Log.w(TAG, "Disconnected from " + config);
            binder = null;
            tracker.cancelPendingFutures(new RemoteException("Disconnected from " + config));
            // The system binds again by itself; registered listeners are replayed then.
            binding = true;
            pending.addAll(listeners.values());
          });
    }

    @Override
    public void onBindingDied(ComponentName name) {
      handler.post(
          () -> {
            binder = null;
            binding = false;
            context.unbindService(this);
            failAll(new RemoteException("Binding died: " + config));
            connections.remove(config);
          });
    }
  }
}
