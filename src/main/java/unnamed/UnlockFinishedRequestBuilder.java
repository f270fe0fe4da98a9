package unnamed;

public final class UnlockFinishedRequestBuilder extends kby implements kdk {
    public UnlockFinishedRequestBuilder() {
        super(UnlockFinishedRequest.DEFAULT_INSTANCE);
    }
}
