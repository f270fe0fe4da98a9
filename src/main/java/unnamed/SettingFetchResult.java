package unnamed;

/**
 * The one-shot result of a setting fetch that the newer settings code reads through getFuture (the
 * meaning of SysUiStateHolder's (byte[], byte[]) constructor, split from it; only
 * WearServiceProviders builds it).
 */
public final class SettingFetchResult {
    public final Object source;
    public Object state;

    public SettingFetchResult(byte[] marker1, byte[] marker2) {
        this.source = new PublishState();
        this.state = null;
    }
}
