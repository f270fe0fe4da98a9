package unnamed;

public final class EventBuilder extends kby implements kdk {
    public EventBuilder() {
        super(Event.DEFAULT_INSTANCE);
    }
}
