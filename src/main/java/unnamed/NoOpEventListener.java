package unnamed;

/**
 * Ignores every ConnectionInfo it receives.
 */
public final class NoOpEventListener implements ConnectionInfoCallback {
  @Override
  public final void accept(ConnectionInfo info) {}
}
