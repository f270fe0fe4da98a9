package unnamed;

/**
 * A log event held by BufferingLoggingEndpoint until the logging policy is ready: the event and
 * the flags it was logged with.
 */
public final class BufferedLogEvent {
    public final Object payload;
    public final int slot;

    public BufferedLogEvent(Object payload, int slot) {
        this.payload = payload;
        this.slot = slot;
    }
}
