package unnamed;

public final class NestedRecordBuilder extends kby implements kdk {
    public NestedRecordBuilder() {
        super(NestedRecord.DEFAULT_INSTANCE);
    }
}
