package unnamed;

public final class SettingsBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public SettingsBuilder2() {
        super(Settings4.DEFAULT_INSTANCE);
    }
}
