package unnamed;

public final class TypedRecordBuilder extends kby implements kdk {
    public TypedRecordBuilder() {
        super(TypedRecord.DEFAULT_INSTANCE);
    }
}
