package unnamed;

public final class SettingsMessageBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public SettingsMessageBuilder2() {
        super(EmptyMessage.DEFAULT_INSTANCE);
    }
}
