package unnamed;

public final class SampleBuilder extends MessageBuilder implements kdk {
    public SampleBuilder() {
        super(EntryState.DEFAULT_INSTANCE);
    }
}
