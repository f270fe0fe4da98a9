package unnamed;

public final class CompanionTimestampBuilder extends kby implements kdk {
    public CompanionTimestampBuilder() {
        super(CompanionTimestamp.DEFAULT_INSTANCE);
    }
}
