/*
 * Future callback for an asynchronous message send that discards the result and logs any failure
 * with its throwable.
 */
package unnamed;

import java.util.concurrent.Future;

final class SendMessageCallback extends NamedFutureCallback {
  public SendMessageCallback(Future<Integer> future) {
    super("WifiSettings.Listener.sendMessageAsync", future);
  }

  @Override
  public void onSuccess(Object result) {
    // ignored
  }

  @Override
  public void onFailure(Throwable t) {
    LogUtil.errorWithThrowable("WifiSettings.Listener", t, "Failed to send out message.");
  }
}
