package unnamed;

public final class AssetSyncStateBuilder extends MessageBuilder implements MessageOrBuilder {
    public AssetSyncStateBuilder() {
        super(AssetSyncState.DEFAULT_INSTANCE);
    }
}
