package unnamed;

/**
 * Builds a listener when it is first needed. WearableHost asks its registry's storage and battery
 * suppliers for their listener the first time a message arrives for that feature.
 */
public interface ListenerSupplier {
    Object get();
}
