package unnamed;

public final class ValueListBuilder extends MessageBuilder implements kdk {
    public ValueListBuilder() {
        super(ValueList.DEFAULT_INSTANCE);
    }
}
