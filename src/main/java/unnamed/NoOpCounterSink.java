/*
 * Singleton sink whose close does nothing; the default provider hands it out for both of its
 * sinks.
 */
package unnamed;

public final class NoOpCounterSink implements CounterSink {
  public static final NoOpCounterSink INSTANCE = new NoOpCounterSink();
  private NoOpCounterSink() {
  }
  @Override
  public final void close() {
  }
}
