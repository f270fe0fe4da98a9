/*
 * Logs the outcome of a future that deletes a remote notification dismissal request, at debug
 * level on success and as an error with the throwable on failure; the name passed to the parent
 * identifies the operation.
 */
package unnamed;

import java.util.concurrent.Future;

/** Callback to log the result of deleting a remote dismissal request. */
final class DeleteDismissalRequestCallback extends NamedFutureCallback {
  public DeleteDismissalRequestCallback(Future future) {
    super("WBridgedItemsController.deleteRemoteDismissalRequest", future);
  }

  @Override
  public final void onSuccess(Object result) {
    LogUtil.debugLoggable(
        "WBridgedItemsController", "Successfully deleted remote notification " + "dismissal request.");
  }

  @Override
  public final void onFailure(Throwable t) {
    LogUtil.errorWithThrowable(
        "WBridgedItemsController", t, "Error occurred while deleted remote notification dismissal " + "request.");
  }
}
