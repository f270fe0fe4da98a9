package unnamed;

public final class MediumRecordBuilder extends kby implements kdk {
    public MediumRecordBuilder() {
        super(MediumRecord.DEFAULT_INSTANCE);
    }
}
