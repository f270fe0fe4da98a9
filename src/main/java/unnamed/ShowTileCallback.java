/*
 * Completes a show-tile debug request once its future resolves. If the returned index matches the
 * requested one, the broadcast finishes with code 1. A different index, or a failed future,
 * finishes with error code 2 through finishWithError. Both paths finish the stored pendingResult.
 */
package unnamed;

import android.content.BroadcastReceiver;

import java.util.concurrent.Future;

/** The callback to execute after broadcasting showing a tile. */
public final class ShowTileCallback extends NamedFutureCallback {
  final int index;
  final BroadcastReceiver.PendingResult pendingResult;
  final DebugSysUiReceiver receiver;

  public ShowTileCallback(
          DebugSysUiReceiver receiver, Future future, int index, BroadcastReceiver.PendingResult pendingResult) {
    super("DebugSysUiReceiver.showTile", future);
    this.receiver = receiver;
    this.index = index;
    this.pendingResult = pendingResult;
  }

  @Override
  public void onSuccess(Object result) {
    // Unboxes the result, so a null result throws NullPointerException.
    int resultIndex = (int) result;
    // For example, a request for 3 answered with 3 succeeds, while an answer of 5 is logged and
    // reported as an internal error.
    if (resultIndex == index) {
      receiver.finishResult(
          1, null, "Jumped to the tile.", null, pendingResult);
    } else {
      LogUtil.debugLoggableFormat("DebugSysUiReceiver", "Expected show-tile result for index %d, but received it for index %d", index, (Integer) result);
      DebugSysUiReceiver.finishWithError(
              receiver, "Failed jumping to the tile: Internal error.", null, pendingResult);
    }
  }

  @Override
  public void onFailure(Throwable failure) {
    // The failure message is appended to the text, giving for example "Failed jumping to the tile:
    // Unknown error.".
    DebugSysUiReceiver.finishWithError(
            receiver.debugController.receiver, "Failed jumping to the tile:", failure, pendingResult);
  }
}
