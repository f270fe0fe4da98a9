package com.google.android.clockwork.common.accountsyncsink;

/**
 * The sink service's account transfer callback. The ServiceController keeps it, and the account
 * sync controller reaches the service through this$0 when the phone starts or completes a transfer.
 */
public final class ChannelAccountSinkService$1 {
  public final ChannelAccountSinkService this$0;

  public ChannelAccountSinkService$1(ChannelAccountSinkService service) {
    this.this$0 = service;
  }
}
