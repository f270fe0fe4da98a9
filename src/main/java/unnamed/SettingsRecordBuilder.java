package unnamed;

public final class SettingsRecordBuilder
        extends MessageBuilder
        implements MessageOrBuilder {
    public SettingsRecordBuilder() {
        super(ConfigRecord.DEFAULT_INSTANCE);
    }
}
