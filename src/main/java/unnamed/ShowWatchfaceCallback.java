/*
 * Finishes a show-watchface debug broadcast once the posted event has been dispatched. If it was
 * not cancelled, the host is told to exit and the result is code 1. If it was cancelled, the
 * result is code 5.
 */
package unnamed;

import android.content.BroadcastReceiver;

/** The callback executed after broadcasting showing the watchface. */
public final class ShowWatchfaceCallback implements PostDispatchCallback {
  public final BroadcastReceiver.PendingResult pendingResult;
  public final DebugSysUiReceiver receiver;

  public ShowWatchfaceCallback(
      DebugSysUiReceiver receiver, BroadcastReceiver.PendingResult pendingResult) {
    this.receiver = receiver;
    this.pendingResult = pendingResult;
  }

  @Override
  public void onDispatched(Object event, boolean cancelled) {
    DebugSysUiReceiver receiver = this.receiver;
    BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
    if (!cancelled) {
      // Requires the controller's host to be set; attachUiModeController sets it before the
      // receiver can be registered.
      receiver.debugController.host.notifyExit();
      receiver.finishResult(
          1, null, "Jumped to the watch face.", null, pendingResult);
    } else {
      receiver.finishResult(
          5, null, "Cancelled.", null, pendingResult);
    }
  }
}
