/*
 * Returns the shared no-op sink for both the primary and secondary roles, so closing either one
 * does nothing.
 */
package unnamed;

final class DefaultCounterSinkProvider implements DualSource {
    private static final CounterSink noOpSink = NoOpCounterSink.INSTANCE;

    @Override
    public final CounterSink getPrimary() {
        return noOpSink;
    }

    @Override
    public final CounterSink getSecondary() {
        return noOpSink;
    }
}
