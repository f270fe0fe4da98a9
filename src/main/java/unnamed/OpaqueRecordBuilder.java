package unnamed;

public final class OpaqueRecordBuilder extends kby implements kdk {
    public OpaqueRecordBuilder() {
        super(Envelope2.DEFAULT_INSTANCE);
    }
}
