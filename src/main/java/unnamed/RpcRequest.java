package unnamed;

/**
 * One request to a peer over an RPC sender: the payload, the send options and the callback that
 * hears the outcome. MultiTargetHolder sends it on a path (Z) and reports success, result 0, to
 * its callback (Y).
 */
public final class RpcRequest {
  /** Hears the outcome of a request; 0 is success. */
  public interface Callback {
    void onResult(int result);
  }

  public final RpcSender sender;
  public final Object payload;
  public final Object options;
  public final Callback callback;

  public RpcRequest(RpcSender sender, Object payload, Object options, Callback callback) {
    this.sender = sender;
    this.payload = payload;
    this.options = options;
    this.callback = callback;
  }
}
