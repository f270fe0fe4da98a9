package unnamed;

public final class EntryValueBuilder extends kby implements kdk {
    public EntryValueBuilder() {
        super(EntryValue.DEFAULT_INSTANCE);
    }
}
