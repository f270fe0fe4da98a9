/*
 * Initializer whose initialize does nothing; it backs Initializer.NO_OP.
 */
package unnamed;

final class NoOpInitializer implements Initializer {

    @Override
    public final void initialize() {}

    public NoOpInitializer() {
    }
}
