/*
 * Scheduled per update id to force that update to finish once its timeout fires.
 */
package com.google.android.clockwork.home.dataproviders;

import android.util.Log;

/** On timeout, finishes the update for the id if this runnable is still the registered one. */
final class TimeoutExpiryRunnable implements Runnable {
  private final int id;
  private final ProviderConnectionManager manager;

  TimeoutExpiryRunnable(ProviderConnectionManager manager, int id) {
    this.manager = manager;
    this.id = id;
  }

  @Override
  public final void run() {
    if (Log.isLoggable("ProviderConnMgr", Log.DEBUG)) {
      int i = this.id;
      StringBuilder sb = new StringBuilder(34);
      sb.append("Timeout expired for id ");
      sb.append(i);
      Log.d("ProviderConnMgr", sb.toString());
    }
    synchronized (this.manager.lock) {
      // A runnable whose entry was removed or replaced does nothing; doUpdateFinished re-enters
      // the same lock, which Java monitors allow.
      if (((Runnable) this.manager.timeoutRunnables.get(this.id)) == this) {
        this.manager.doUpdateFinished(this.id);
      }
    }
  }
}
