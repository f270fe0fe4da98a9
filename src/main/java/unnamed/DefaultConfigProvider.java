/*
 * Supplies two counter sinks, each obtained from DeviceLoggerFactory on every call: the primary
 * uses the async flush trace name and the secondary the sync one.
 */
package unnamed;

/** Provides the primary and secondary device loggers. */
public final class DefaultConfigProvider
        implements DualSource
{

  @Override
  public final CounterSink getPrimary() {
    return DeviceLoggerFactory.createDeviceLogger(StartupTraceNames.homeClearcutFlushAsync);
  }

  @Override
  public final CounterSink getSecondary() {
    return DeviceLoggerFactory.createDeviceLogger(StartupTraceNames.homeClearcutFlushSync);
  }
}
