package unnamed;

public final class MultiRecordBuilder extends kby implements kdk {
    public MultiRecordBuilder() {
        super(MultiRecord.DEFAULT_INSTANCE);
    }
}
