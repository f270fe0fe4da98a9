package unnamed;

/**
 * The sensor side that a tile's health sensor registrations talk to: drops one consumer, pauses
 * all updates, and releases the gateway.
 */
public interface SensorListener {
    void remove(DependencyBundle dependencyBundle);

    void disable();

    void close();
}
