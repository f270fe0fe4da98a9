package unnamed;

public final class CounterRecordBuilder extends kby implements kdk {
    public CounterRecordBuilder() {
        super(CounterRecord.DEFAULT_INSTANCE);
    }
}
