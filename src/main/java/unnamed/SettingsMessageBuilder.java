package unnamed;

public final class SettingsMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public SettingsMessageBuilder() {
        super(SettingsMessage.DEFAULT_INSTANCE);
    }
}
