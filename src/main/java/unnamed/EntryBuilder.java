package unnamed;

public final class EntryBuilder extends kby implements kdk {
    public EntryBuilder() {
        super(Envelope.DEFAULT_INSTANCE);
    }
}
