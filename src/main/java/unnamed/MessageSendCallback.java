/*
 * Completion callback for one send attempt of a message. On failure it logs and calls
 * PhoneActionHelper.sendRequest again with the same path, node, payload and both requests, one
 * fewer retry and the next attempt number. On success it records a tile request built for this
 * attempt under the request endpoint and logs the returned message id.
 */
package unnamed;

import java.util.concurrent.Future;

public final class MessageSendCallback extends NamedFutureCallback {
  final PhoneActionHelper helper;
  final WcsApiEndpoint request;
  final int attempt;
  final String path;
  final String nodeId;
  final byte[] payload;
  final int retriesLeft;
  final WcsApiEndpoint retryRequest;

  @Override
  public final void onFailure(Throwable t) {
    LogUtil.errorWithThrowable("PhoneActionHelper",
        t,
        "Failed to send message.");
    // Example: retriesLeft 3 and attempt 1 become 2 and 2 in the next call; this class does not
    // check for zero retries itself.
    this.helper.sendRequest(this.path, this.nodeId, this.payload, this.retriesLeft - 1, this.attempt + 1, this.request, this.retryRequest);
  }

  @Override
  public final void onSuccess(Object result) {
    Integer messageId = (Integer) result;
    PhoneActionHelper helper = this.helper;

    Object provider = helper.provider;
    WcsApiEndpoint endpoint = this.request;

    Envelope4 tileRequest = helper.buildTileRequest(this.attempt);

    ((TileWrapper) provider).addItemWithValue(endpoint, tileRequest);

    StringBuilder message = new StringBuilder();

    LogUtil.info("PhoneActionHelper", message.append("Sent message with id: ").append(messageId).toString());
  }

  public MessageSendCallback(PhoneActionHelper helper, Future future, WcsApiEndpoint request, int attempt, String path, String nodeId, byte[] payload, int retriesLeft, WcsApiEndpoint retryRequest) {
    super("PhoneActionHelpersendMessageWithRetry", future);

    this.helper = helper;
    this.request = request;
    this.attempt = attempt;
    this.path = path;
    this.nodeId = nodeId;
    this.payload = payload;
    this.retriesLeft = retriesLeft;
    this.retryRequest = retryRequest;
  }
}
