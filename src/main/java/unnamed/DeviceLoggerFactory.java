package unnamed;

import com.google.android.libraries.performance.primes.Primes;

/**
 * Makes the device loggers of the newer component graph (split from WearUtils: only
 * DefaultConfigProvider uses it).
 */
public final class DeviceLoggerFactory {

  public static CounterSink createDeviceLogger(AccountableComponent accountableComponent) {
    return new ConnectionTask(Primes.get().startTimer(), accountableComponent);
  }
}
