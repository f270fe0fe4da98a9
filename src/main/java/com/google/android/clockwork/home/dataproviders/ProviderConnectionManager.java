/*
 * Keeps a binding to a provider service open only while work is outstanding. Callers queue
 * ProviderActions through enqueueProviderAction, which starts a bind and its connection timeout if
 * the ServiceBinder is unbound, or drains the queue on the background executor if it is already
 * connected. The drain runs actions in FIFO order and stops at the first one doProviderAction
 * reports as failed, leaving it at the head. The queue, update callbacks, timeout runnables and
 * maintainConnection are guarded by lock, and unbindIfNothingInProgress releases the binding once
 * the queue and callbacks are empty and maintainConnection is false.
 */
package com.google.android.clockwork.home.dataproviders;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.gsf.GservicesValue;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/** Binds to a provider service and runs queued provider actions while connected. */
public abstract class ProviderConnectionManager {
  /**
   * FIFO of actions waiting for a connection; the head is removed only after it succeeds.
   */
  public final Queue pendingActions = new ArrayDeque();
  /**
   * While true, the binding is kept even with no queued actions or updates.
   */
  public boolean maintainConnection;
  public final Object lock = new Object();
  /**
   * Keyed by update id; any entry counts as an update in progress and blocks unbinding.
   */
  public final SparseArray updateCallbacks = new SparseArray();
  /**
   * Keyed by the same id as updateCallbacks; TimeoutExpiryRunnable checks its own identity against
   * its entry here.
   */
  public final SparseArray timeoutRunnables = new SparseArray();
  public final ServiceBinder serviceBinder;
  private final Executor backgroundExecutor;
  public final MinimalHandler timeoutHandler;
  public final GservicesValue timeoutDurationGkey;
  /**
   * Handed to each new service connection created in enqueueProviderAction.
   */
  private final ServiceBinder$OnConnectedCallback onConnectedCallback;

  /** Callback fired when an update has ended. */
  public interface OnUpdateEndedCallback {
    void onUpdateEnded();
  }

  public abstract ProviderAction getActivationAction(int i, int j, IBinder binder);

  public abstract ProviderAction getBlurAction(int i);

  public abstract ProviderAction getDeactivationAction(int i);

  public abstract ProviderAction getFocusAction$514KIJ31DPI74RR9CGNMUSPF9516IRJ4CLP3MAACCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR8DTMMABR4C5Q62S3IDTR6IP35E9PIUK3IDTR6IP35E90M6T39DTN3M___0(
      int i, IBinder binder);

  public abstract ProviderAction getUpdateAction(int i, int j, IBinder binder);

  public ProviderConnectionManager(
      ServiceBinder serviceBinder,
      MinimalHandler timeoutHandler,
      Executor backgroundExecutor,
      GservicesValue timeoutDurationGkey) {
        this.onConnectedCallback = new ServiceBinder$OnConnectedCallback(this);
    this.serviceBinder = serviceBinder;
    this.timeoutHandler = timeoutHandler;
    this.backgroundExecutor = backgroundExecutor;
    this.timeoutDurationGkey = timeoutDurationGkey;
  }

  /**
   * Clears the callback and cancels the timeout under the lock, then calls the callback after the
   * synchronized block. A second call for the same id finds nothing and only re-checks whether to
   * unbind.
   */
  final void doUpdateFinished(int i) {
    OnUpdateEndedCallback onUpdateEndedCallback = null;
    synchronized (this.lock) {
      OnUpdateEndedCallback onUpdateEndedCallback2 = (OnUpdateEndedCallback) this.updateCallbacks.get(i);
      this.updateCallbacks.remove(i);
      Runnable runnable = (Runnable) this.timeoutRunnables.get(i);
      if (runnable != null) {
        this.timeoutHandler.removeCallbacks(runnable);
        this.timeoutRunnables.remove(i);
      }
      onUpdateEndedCallback = onUpdateEndedCallback2;
    }
    if (onUpdateEndedCallback != null) {
      onUpdateEndedCallback.onUpdateEnded();
    }
    this.unbindIfNothingInProgress();
  }

  /**
   * For example, an empty queue with one update callback still registered keeps the binding.
   */
  final void unbindIfNothingInProgress() {
    synchronized (this.lock) {
        if (this.pendingActions.isEmpty() && this.updateCallbacks.size() == 0 && !this.maintainConnection) {
            if (Log.isLoggable("ProviderConnMgr", Log.DEBUG)) {
                Log.d("ProviderConnMgr", "Unbinding from service");
            }
            this.serviceBinder.unbind();
        }
    }
  }

    final void enqueueProviderAction(ProviderAction providerAction) {
        synchronized (this.lock) {
            // Added before binding so the action waits in the queue; if bound but not yet
            // connected, nothing else happens here.
            this.pendingActions.add(providerAction);
            if (!this.serviceBinder.isBound()) {
                ServiceBinder binder = this.serviceBinder;
                synchronized (binder.lock) {
                    // A non-null connection means a bind is already pending, so a second bind is
                    // not started.
                    if (binder.serviceConnection == null) {
                        binder.serviceConnection =
                                new ProviderServiceBinder$ProviderServiceConnection(binder, this.onConnectedCallback);
                        Intent intent = new Intent(binder.getBindIntentAction());
                        intent.setComponent(binder.providerComponent);
                        try {
                            if (!binder.context.bindService(intent, binder.serviceConnection,
                                    Context.BIND_AUTO_CREATE)) {
                                Log.w("ProviderServiceBinder", "Could not bind to provider "
                                        + binder.providerComponent.flattenToShortString());
                                // Clearing the connection lets a later enqueue retry the bind.
                                binder.context.unbindService(binder.serviceConnection);
                                binder.serviceConnection = null;
                            }
                        } catch (SecurityException e) {
                            Log.w("ProviderServiceBinder", "Security exception binding to provider "
                                    + binder.providerComponent.flattenToShortString(), e);
                            // On a SecurityException only the connection field is cleared; no
                            // unbind call is made.
                            binder.serviceConnection = null;
                        }
                        // Only start the timeout when a bind is actually in progress.
                        if (binder.serviceConnection != null) {
                            binder.startConnectionTimeout();
                        }
                    }
                }
            } else if (this.serviceBinder.isConnected()) {
            // Already connected, so the new action can be drained now.
            doActionsInBackground();
            }
        }
    }

    final void doActionsInBackground() {
        this.backgroundExecutor.execute(new AbstractCwRunnable("ProviderConnectionManager") {
            @Override
            public final void run() {
                // Each pass peeks the head under the lock and loops only on success. With queue
                // [A, B], A succeeding and B failing, A is removed, B stays at the head and the
                // loop exits; the non-empty queue then keeps the binding.
                while (true) {
                    synchronized (lock) {
                        if (!pendingActions.isEmpty() && serviceBinder.isConnected()) {
                            if (serviceBinder.doProviderAction((ProviderAction) pendingActions.peek())) {
                                pendingActions.remove();
                                continue;
                            }
                        }
                    }
                    // Reached on an empty queue, a lost connection or a failed action.
                    unbindIfNothingInProgress();
                    return;
                }
            }
        });
  }
}
