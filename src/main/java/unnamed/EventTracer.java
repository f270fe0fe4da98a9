/*
 * Times event dispatches and queue drains, and prints what it recorded to a Printer.
 */
package unnamed;

import android.util.Printer;

import java.util.Set;

public interface EventTracer {
    long now();

    void dump(Printer printer);

    void recordDispatch(long timeMs, EventPayload payload);

    void recordDrain(long timeMs, Set registrations);
}
