package unnamed;

public final class PairRecordBuilder extends kby implements kdk {
    public PairRecordBuilder() {
        super(PairRecord.DEFAULT_INSTANCE);
    }
}
