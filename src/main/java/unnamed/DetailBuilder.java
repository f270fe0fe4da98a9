package unnamed;

public final class DetailBuilder extends MessageBuilder implements MessageOrBuilder {
    public DetailBuilder() {
        super(SettingsRecord.DEFAULT_INSTANCE);
    }
}
