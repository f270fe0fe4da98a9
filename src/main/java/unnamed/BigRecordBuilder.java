package unnamed;

public final class BigRecordBuilder extends kby implements kdk {
    public BigRecordBuilder() {
        super(BigRecord.DEFAULT_INSTANCE);
    }
}
