package com.google.android.clockwork.common.accountsyncsink;

/**
 * The sink service's stop callback for its ServiceController: once the controller's connection
 * has stopped for good (stopped, or retries used up), the service stops itself.
 */
public final class ChannelAccountSinkService$$ExternalSyntheticLambda0 {
  public final ChannelAccountSinkService f$0;

  public ChannelAccountSinkService$$ExternalSyntheticLambda0(ChannelAccountSinkService service) {
    this.f$0 = service;
  }

  public final void onStop() {
    f$0.stopSelf();
  }
}
