package unnamed;

/** Drops every line: the backend used when logging is switched off. */
public final class NoopLogBackend implements LogBackend {
  @Override
  public void log(int priority, String tag, String message, Throwable throwable) {}
}
