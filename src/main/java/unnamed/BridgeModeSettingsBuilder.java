package unnamed;

public final class BridgeModeSettingsBuilder extends MessageBuilder implements MessageOrBuilder {
    public BridgeModeSettingsBuilder() {
        super(BridgeModeSettings.defaultInstance);
    }
}
