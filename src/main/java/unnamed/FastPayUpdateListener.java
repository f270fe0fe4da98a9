package unnamed;

/** Listener that refreshes the pay app state of the {@link FastPayModule}. */
final class FastPayUpdateListener implements GservicesFlagListener {

  /**
   * Module refreshed when the flag turns on.
   */
  final FastPayModule owner;

  FastPayUpdateListener(FastPayModule owner) {
    this.owner = owner;
  }

  @Override
  public void onFlagEnabled() {
    // Runs on the caller's thread, not the module's background executor.
    owner.refreshPayApp();
  }

  /**
   * Disabling the flag leaves the current state as it is.
   */
  @Override
  public void onFlagDisabled() {}
}
