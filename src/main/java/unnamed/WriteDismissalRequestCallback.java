/*
 * Logs the result of a future that writes a dismissal request to a data item: success at debug
 * level, failure as a warning, and a failure with a null throwable is not logged at all.
 */
package unnamed;

import java.util.concurrent.Future;

/** Callback to log the result of writing a dismissal request. */
final class WriteDismissalRequestCallback extends NamedFutureCallback {
  public WriteDismissalRequestCallback(Future future) {
    super("WBridgedItemsController.writeRemoteDismissalRequest", future);
  }

  @Override
  public final void onSuccess(Object result) {
    LogUtil.debugLoggable("WBridgedItemsController", "Could write dismissal request successfully");
  }

  @Override
  public final void onFailure(Throwable t) {
    if (t != null) {
      LogUtil.warnWithThrowable("WBridgedItemsController", t,
          "Couldn't write dismissal request to data item");
    }
  }
}
