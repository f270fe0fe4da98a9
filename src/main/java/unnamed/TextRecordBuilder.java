package unnamed;

public final class TextRecordBuilder extends kby implements kdk {
    public TextRecordBuilder() {
        super(TextRecord.DEFAULT_INSTANCE);
    }
}
