package unnamed;

public final class FlagRecordBuilder extends kby implements kdk {
    public FlagRecordBuilder() {
        super(FlagRecord.DEFAULT_INSTANCE);
    }
}
