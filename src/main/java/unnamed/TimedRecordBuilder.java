package unnamed;

public final class TimedRecordBuilder extends kby implements kdk {
    public TimedRecordBuilder() {
        super(TimedRecord.DEFAULT_INSTANCE);
    }
}
