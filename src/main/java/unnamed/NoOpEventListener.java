package unnamed;

/**
 * Ignores every CompanionConnectionInfo it receives.
 */
public final class NoOpEventListener implements ConnectionInfoCallback {
  @Override
  public final void accept(CompanionConnectionInfo info) {}
}
