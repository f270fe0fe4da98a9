/*
 * Single-method startup hook, with a shared no-op instance in NO_OP.
 */
package unnamed;

public interface Initializer {
    FeatureFlagsHolder EMPTY_SENTINEL = new FeatureFlagsHolder((byte[])null);
    Initializer NO_OP = new NoOpInitializer();

    void initialize();
}
