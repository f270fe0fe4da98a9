/*
 * Turns the result of a connected phone node lookup into a status code for a deep link request
 * callback: 0 when a node is present, -1 otherwise.
 */
package unnamed;

import java.util.Optional;

import java.util.concurrent.Future;
import com.google.common.util.concurrent.FutureCallback;

/**
 * FutureCallback that handles the result from the ConnectedNodes future to determine if there is a
 * connected phone node.
 */
public final class OpenDeepLinkCallback extends NamedFutureCallback {

  final DeepLinkRequestCallback listener;
  /**
   * A fixed request name, used only in log messages.
   */
  final String requestType;

  public OpenDeepLinkCallback(Future future, DeepLinkRequestCallback listener) {
    super("OpenDeepLink.checkConnectedPhoneNode", future);
    this.listener = listener;
    this.requestType = "ConnectedPhoneStatusRequest";
  }

  @Override
  public void onFailure(Throwable throwable) {
    LogUtil.errorWithThrowable("OpenDeepLink", throwable,
            "Failed to get info about connected phone nodes when service called with requestType: "
                    + requestType);
    // A failed lookup and an absent phone both give -1, so the callback cannot tell them apart;
    // only the log differs.
    this.listener.onError(-1);
  }

  @Override
  public void onSuccess(Object nodeId) {
    if (((Optional) nodeId).isPresent()) {
      this.listener.onResult(0);
    } else {
      LogUtil.warn("OpenDeepLink","Phone device not connected when service called with requestType: "
                      + this.requestType);
      this.listener.onError(-1);
    }
  }
}
