package unnamed;

public final class ListRecordBuilder extends kby implements kdk {
    public ListRecordBuilder() {
        super(ListRecord.DEFAULT_INSTANCE);
    }
}
