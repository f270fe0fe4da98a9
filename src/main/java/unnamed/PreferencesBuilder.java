package unnamed;

public final class PreferencesBuilder extends MessageBuilder implements MessageOrBuilder {
    public PreferencesBuilder() {
        super(Preferences.DEFAULT_INSTANCE);
    }

}
