/*
 * Base for logging policies with no-op listener registration that always reports itself active.
 */
package unnamed;

abstract class AbstractLoggingPolicy implements LoggingPolicy {

  public AbstractLoggingPolicy() {}

  @Override
  public final void addListener(Action action) {}

  @Override
  public final void removeListener(Action action) {}

  @Override
  public final boolean isActive() {
    return true;
  }
}
