/*
 * Handle returned for timers the policy drops; stopping it records nothing.
 */
package unnamed;

final class NoOpEndpointHandle implements TimerStopper {
    @Override
    public final void stop() {
    }
}
