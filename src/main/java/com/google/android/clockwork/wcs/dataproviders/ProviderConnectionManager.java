/*
 * Sends calls to one provider service in order over a ServiceBinder connection, binding on demand
 * and unbinding when idle. Actions enter a FIFO queue through enqueueProviderAction, which binds
 * if needed. Once the service is connected, a background task drains the queue in order. All
 * shared state, meaning the queue, the per-id update callbacks and timeouts and the
 * keep-connection flag, is guarded by lock. Subclasses supply the concrete actions for update,
 * activation, deactivation, focus and blur.
 */
package com.google.android.clockwork.wcs.dataproviders;

import android.os.IBinder;
import android.util.SparseArray;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.gsf.GservicesValue;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/** A class that sends messages to a provider. */
public abstract class ProviderConnectionManager {

  /**
   * Maps an update id to the callback to run when that update ends; any entry here keeps the
   * binding alive.
   */
  public final SparseArray updateCallbacks;
  public final ServiceBinder serviceBinder;
  /**
   * Maps an update id to its pending timeout Runnable on timeoutHandler; doUpdateFinished cancels
   * and removes it.
   */
  public final SparseArray timeoutRunnables;
  private final ServiceBinder$OnConnectedCallback onConnectedCallback;
  public final DefaultMinimalHandler timeoutHandler;
  public final Queue pendingActions;
  public final Object lock;
  private final Executor backgroundExecutor;
  public final GservicesValue timeoutDurationGkey;
  /**
   * Set by focus notices and cleared by blur notices; while true the connection is kept even when
   * idle.
   */
  public boolean maintainConnection;

  protected abstract ProviderAction getUpdateAction(int i, int i2, IBinder iBinder);

  /** Unbinds from service if there aren't any pending requests or updates in progress. */
  public final void unbindIfNothingInProgress() {
    synchronized (lock) {
      if (pendingActions.isEmpty()
          && updateCallbacks.size() == 0
          && !maintainConnection) {
        LogUtil.logD("ProviderConnMgr", "Unbinding from service");
        serviceBinder.unbind();
      }
    }
  }

  /** Handles execution of the pendingActions on a background thread. */
  public final void doActionsInBackground() {
    backgroundExecutor.execute(
        new AbstractCwRunnable("ProviderConnectionManager") {
          @Override
          public void run() {
            // The lock is taken once per action, so other threads can enqueue between actions; the
            // head is removed only after doProviderAction reports success.
            while (true) {
              synchronized (lock) {
                if (pendingActions.isEmpty()
                    || !serviceBinder.isConnected()) {
                  // Java monitors are reentrant, so this nested synchronized call on lock does not
                  // block.
                  unbindIfNothingInProgress();
                  return;
                } else {
                  ProviderAction providerAction = (ProviderAction) pendingActions.peek();
                  if (serviceBinder.doProviderAction(providerAction)) {
                    pendingActions.remove();
                  } else {
                    // On failure the action stays at the head of the queue and is tried again on
                    // the next drain, for example after a later enqueue while connected or after
                    // onConnected.
                    unbindIfNothingInProgress();
                    return;
                  }
                }
              }
            }
          }
        });
  }

  protected abstract ProviderAction getBlurAction(int i);

  /**
   * Ends the update for the id: drops its callback and timeout, notifies the callback and unbinds
   * if nothing else is in progress.
   */
  public final void doUpdateFinished(int id) {
    ProviderConnectionManager$OnUpdateEndedCallback callback;
    synchronized (lock) {
      callback = (ProviderConnectionManager$OnUpdateEndedCallback) updateCallbacks.get(id);
      updateCallbacks.remove(id);
      Runnable timeoutRunnable = (Runnable) timeoutRunnables.get(id);
      // An update that never had a timeout, or whose entry is already gone, has no runnable, so
      // the null check skips cancelling.
      if (timeoutRunnable != null) {
        timeoutHandler.removeCallbacks(timeoutRunnable);
        timeoutRunnables.remove(id);
      }
    }
    if (callback != null) {
      callback.onUpdateEnded();
    }
    unbindIfNothingInProgress();
  }

  protected abstract ProviderAction getFocusAction(int i, IBinder iBinder);

  protected abstract ProviderAction getActivationAction(int i, int i2, IBinder iBinder);

  /** Enqueues the action and binds when necessary. */
  public final void enqueueProviderAction(ProviderAction providerAction) {
    synchronized (lock) {
      pendingActions.add(providerAction);
      // If bound but not yet connected, the action just waits in the queue and onConnected starts
      // the drain.
      if (serviceBinder.isBound()) {
        if (serviceBinder.isConnected()) {
          doActionsInBackground();
        }
      } else {
        serviceBinder.bind(onConnectedCallback);
      }
    }
  }

  protected abstract ProviderAction getDeactivationAction(int i);

  public ProviderConnectionManager(
      ServiceBinder serviceBinder,
      DefaultMinimalHandler timeoutHandler,
      Executor backgroundExecutor,
      GservicesValue timeoutDurationGkey) {
    updateCallbacks = new SparseArray();
    timeoutRunnables = new SparseArray();
    pendingActions = new ArrayDeque();
    lock = new Object();
    onConnectedCallback =
        new ServiceBinder$OnConnectedCallback() {
          @Override
          public void onConnected(Object binder) {
            doActionsInBackground();
          }

          // A failed connection starts no drain, so queued actions stay queued.
          @Override
          public void onConnectionFailed(Exception e) {}
        };
    this.serviceBinder = serviceBinder;
    this.timeoutHandler = timeoutHandler;
    this.backgroundExecutor = backgroundExecutor;
    this.timeoutDurationGkey = timeoutDurationGkey;
  }
}
