/*
 * Timeout task that sendRpc posts 5000 ms ahead; it reports ERROR_TIMEOUT (1), which does nothing
 * if a result already removed the callback.
 */
package com.google.android.clockwork.actions;

final class WearableHostWithRpcCallback$3 implements Runnable {
  private final WearableHostWithRpcCallback outer;
  private final String invocationId;

  WearableHostWithRpcCallback$3(WearableHostWithRpcCallback outer, String invocationId) {
    this.outer = outer;
    this.invocationId = invocationId;
  }

  @Override
  public final void run() {
    this.outer.sendResult(this.invocationId, null, 1);
  }
}
