package unnamed;

public final class SettingsBuilder extends MessageBuilder implements MessageOrBuilder {
    public SettingsBuilder() {
        super(Settings3.DEFAULT_INSTANCE);
    }
}
