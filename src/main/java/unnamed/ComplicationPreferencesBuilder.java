package unnamed;

public final class ComplicationPreferencesBuilder extends MessageBuilder implements MessageOrBuilder {

    public ComplicationPreferencesBuilder() {
        super(ComplicationPreferences.DEFAULT_INSTANCE);
    }
}
