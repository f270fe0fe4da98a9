package unnamed;

public final class ObjectValueBuilder extends kby implements kdk {
    public ObjectValueBuilder() {
        super(ObjectValue.DEFAULT_INSTANCE);
    }
}
