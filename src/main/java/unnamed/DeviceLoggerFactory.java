package unnamed;

/**
 * Makes the device loggers of the newer component graph (split from WearUtils: only
 * DefaultConfigProvider uses it).
 */
public final class DeviceLoggerFactory {

  public static ConnectionTaskInterface createDeviceLogger(AccountableComponent accountableComponent) {
    return new ConnectionTask(ConnectionDefaults.getInstance().getProvider(), accountableComponent);
  }
}
