/*
 * A stateless LogSink singleton whose log call ignores its arguments.
 */
package unnamed;

public final class NoOpLogSink implements LogSink {
  public static final NoOpLogSink INSTANCE = new NoOpLogSink();

  private NoOpLogSink() {}

  @Override
  public final void log(int level, String label) {
  }
}
