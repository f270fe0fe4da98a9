package unnamed;

/** A client for requests to the phone; the commute send service keeps one for its requests. */
public interface RpcClient {
}
