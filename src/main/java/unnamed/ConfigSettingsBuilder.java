package unnamed;

public final class ConfigSettingsBuilder
        extends kby
        implements kdk {

    public ConfigSettingsBuilder() {
        super(ConfigSettings.defaultInstance);
    }
}
