package unnamed;

public final class ConfigOptionsBuilder
        extends kby
        implements kdk {

    public ConfigOptionsBuilder() {
        super(ConfigOptions.defaultInstance);
    }
}
