package unnamed;

/**
 * Supplies a primary and a secondary CounterSink.
 */
public interface DualSource {
   CounterSink getPrimary();

   CounterSink getSecondary();
}
