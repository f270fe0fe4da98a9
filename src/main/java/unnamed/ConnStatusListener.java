package unnamed;

/**
 * A listener for changes in companion connection status.
 *
 * <p>This listener posts changes in companion connection status to the connection status
 * module's executor.
 */
public final class ConnStatusListener implements ConnectionInfoCallback {

  public final ConnectionStatusModule statusModule;

  public ConnStatusListener(ConnectionStatusModule module) {

    this.statusModule = module;
  }

  /**
   * The update is posted to the module's UI executor, so the module handles it there rather than
   * on the caller's thread.
   */
  @Override
  public void accept(CompanionConnectionInfo connectionInfo) {
    LogUtil.verboseObjects("Updating connection status to %s", connectionInfo);

    statusModule.executor.execute(new NamedRunnable("ConnStatusModule#updateConnectionStatus",
        new SwitchRunnable(statusModule,connectionInfo,20)));
  }
}
