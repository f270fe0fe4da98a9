package unnamed;

public final class CwSettingsBuilder extends MessageBuilder implements MessageOrBuilder {
    public CwSettingsBuilder() {
        super(QueryEntry.DEFAULT_INSTANCE);
    }
}
