package unnamed;

public final class ComplexRecordBuilder extends kby implements kdk {
    public ComplexRecordBuilder() {
        super(ComplexRecord.DEFAULT_INSTANCE);
    }
}
