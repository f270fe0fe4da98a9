package unnamed;

public final class ComplicationSettingsBuilder extends MessageBuilder implements MessageOrBuilder {

    public ComplicationSettingsBuilder() {
        super(ComplicationSettings.DEFAULT_INSTANCE);
    }
}
