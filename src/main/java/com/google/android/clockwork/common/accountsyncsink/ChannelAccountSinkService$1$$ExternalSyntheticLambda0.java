package com.google.android.clockwork.common.accountsyncsink;

/**
 * Posted when the Wi-Fi request for an account transfer is answered or times out; it may run
 * twice (network available, then the timeout), and only the first run starts the transfer on the
 * sink.
 */
public final class ChannelAccountSinkService$1$$ExternalSyntheticLambda0 implements Runnable {
  public final ChannelAccountSinkService$1 f$0;

  public ChannelAccountSinkService$1$$ExternalSyntheticLambda0(ChannelAccountSinkService$1 callback) {
    this.f$0 = callback;
  }

  @Override
  public final void run() {
    ChannelAccountSinkService service = f$0.this$0;
    if (service.wifiRequestActive) {
      return;
    }
    service.wifiRequestActive = true;
    if (service.sinkSession == null) {
      android.util.Log.w("ChannelAcctSinkService", "serviceController stopped unexpectedly!");
      return;
    }
    service.sinkSession.startAccountTransferOnSink();
  }
}
