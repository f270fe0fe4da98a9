package unnamed;

/** No time limit: the call is made once and its result is awaited as long as it takes. */
public final class NoTimeoutPolicy extends TimeoutPolicy {
    public NoTimeoutPolicy() {
        super(0L);
    }
}
