package unnamed;

public final class RecordBuilder3 extends kby implements kdk {
    public RecordBuilder3() {
        super(Record3.DEFAULT_INSTANCE);
    }
}
