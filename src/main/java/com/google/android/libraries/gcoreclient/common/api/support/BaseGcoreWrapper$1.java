/*
 * Adapts GMS Core connection callbacks to a Gcore connection listener. On connect, a
 * ClearcutLogRunnable built from that listener is queued on the background executor of the
 * listener's backend. A suspended connection starts no work.
 */
package com.google.android.libraries.gcoreclient.common.api.support;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.gcoreclient.common.api.GcoreGoogleApiClient;
import com.google.frameworks.client.logging.android.flogger.backend.ClearcutLogRunnable;

final class BaseGcoreWrapper$1 implements GoogleApiClient.ConnectionCallbacks {
  private final GcoreGoogleApiClient.GcoreConnectionCallbacks listener;

  BaseGcoreWrapper$1(GcoreGoogleApiClient.GcoreConnectionCallbacks listener) {
    this.listener = listener;
  }

  /**
   * Ignores the bundle and hands the listener's work to its backend's background executor.
   */
  public final void onConnected(Bundle bundle) {
    listener.backend.backgroundExecutor.execute(new ClearcutLogRunnable(listener));
  }

  /**
   * The suspension cause is dropped, and nothing is retried or queued here.
   */
  public final void onConnectionSuspended(int cause) {}
}
