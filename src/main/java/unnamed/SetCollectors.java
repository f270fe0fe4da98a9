/*
 * Returns a new SetCollector on each call.
 */
package unnamed;

import java.util.stream.Collector;

public final class SetCollectors {
    public static Collector create() {
        return new SetCollector();
    }
}
