/*
 * Relays a connection's stop notification to its ServiceController by logging it and invoking the
 * controller's stop callback.
 */
package com.google.android.clockwork.common.accountsync;

import com.google.android.clockwork.common.accountsyncsink.ChannelAccountSinkService$$ExternalSyntheticLambda0;

/**
 * Receives callbacks from the current connection.
 */
final class ConnectionCallback {
  final ServiceController serviceController;

  public final void onStopped() {
    serviceController.logD("connect - onStopped");
    ServiceController serviceController = this.serviceController;
    ChannelAccountSinkService$$ExternalSyntheticLambda0 stopCallback = serviceController.stopCallback;
    // The controller may hold no stop callback, in which case the stop is only logged.
    if (stopCallback != null) {
      stopCallback.onStop();
    }
  }

  public ConnectionCallback(ServiceController serviceController) {
    this.serviceController = serviceController;
  }
}
