package unnamed;

public final class PlaceholderMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public PlaceholderMessageBuilder() {
        super(SettingsMessage2.DEFAULT_INSTANCE);
    }
}
