package unnamed;

public final class FlagSnapshotBuilder extends MessageBuilder implements MessageView
{
    public FlagSnapshotBuilder() {
        super(FlagSnapshot.DEFAULT_INSTANCE);
    }
}
