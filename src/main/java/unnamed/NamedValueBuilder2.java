package unnamed;

public final class NamedValueBuilder2 extends MessageBuilder implements kdk {
    public NamedValueBuilder2() {
        super(NamedValue2.DEFAULT_INSTANCE);
    }
}
