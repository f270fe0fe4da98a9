package unnamed;

public final class TagRecordBuilder extends kby implements kdk {
    public TagRecordBuilder() {
        super(TagRecord.DEFAULT_INSTANCE);
    }
}
