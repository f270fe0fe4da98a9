package unnamed;

/** Stream logging policy that is enabled by a flag while the system state is active. */
public final class EnabledStreamLoggingPolicy implements StreamLoggingPolicy {
  private final SyncManager systemState;

  public EnabledStreamLoggingPolicy(SyncManager systemState) {
    this.systemState = systemState;
  }

  @Override
  public boolean isEnabled() {
    // Both must hold. The flag is checked first, so systemState is not queried while it is off.
    return (Boolean) WearFlags.streamletLifecycleEventLogging.get() && systemState.isActive();
  }
}
