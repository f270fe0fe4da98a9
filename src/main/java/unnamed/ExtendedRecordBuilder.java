package unnamed;

public final class ExtendedRecordBuilder extends kby implements kdk {
    public ExtendedRecordBuilder() {
        super(ExtendedRecord.DEFAULT_INSTANCE);
    }
}
