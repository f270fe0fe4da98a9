package unnamed;

/**
 * Stateless shared instance; a canceled removal is only logged.
 */
public final class LocalCapabilityCanceled implements LocalCapabilityListener {
  public static final LocalCapabilityCanceled INSTANCE = new LocalCapabilityCanceled();

  private LocalCapabilityCanceled() {}

  @Override
  public final void onCanceled() {
    LogUtil.info("MediaReceiver", "removeLocalCapability canceled");
  }
}
