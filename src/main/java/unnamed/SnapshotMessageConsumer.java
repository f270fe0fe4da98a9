package unnamed;

/**
 * Marker type for snapshot sinks. It adds no methods of its own.
 */
public interface SnapshotMessageConsumer extends MessageConsumer {
}
