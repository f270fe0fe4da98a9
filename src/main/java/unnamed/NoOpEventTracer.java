/*
 * Tracer that keeps nothing: now() always returns 0, and dispatches, drains and dumps are ignored,
 * so nothing is ever printed.
 */
package unnamed;

import android.util.Printer;

import java.util.Set;

final class NoOpEventTracer implements EventTracer {
    public NoOpEventTracer() {
    }

    @Override
    public final long now() {
        return 0;
    }

    @Override
    public final void dump(Printer printer) {

    }

    @Override
    public final void recordDispatch(long timeMs, EventPayload eventPayload) {

    }

    @Override
    public final void recordDrain(long now, Set registrations) {

    }
}
