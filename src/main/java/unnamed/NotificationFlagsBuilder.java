package unnamed;

public final class NotificationFlagsBuilder extends kby implements kdk {
    public NotificationFlagsBuilder() {
        super(NotificationFlags.defaultInstance);
    }
}
