package unnamed;

public final class ConfigSourceBuilder extends MessageBuilder implements kdk {
    public ConfigSourceBuilder() {
        super(EntryRecord.DEFAULT_INSTANCE);
    }
}
