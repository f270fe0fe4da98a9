package unnamed;

public final class HeartbeatBuilder extends kby implements kdk {
    public HeartbeatBuilder() {
        super(Heartbeat.DEFAULT_INSTANCE);
    }
}
