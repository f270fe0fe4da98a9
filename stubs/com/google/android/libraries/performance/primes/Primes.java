// Stand-in for the internal performance library's Primes (not served by any registry).
package com.google.android.libraries.performance.primes;

/** The process-wide entry point for performance measurements. */
public class Primes {
  /** Until initialize is called, measurements go to an unconfigured PrimesApi. */
  public static volatile Primes primes = new Primes(new PrimesApi(null));

  /** An unconfigured instance: measurements go nowhere. */
  public static final Primes Primes$ar$NoOp = new Primes(new PrimesApi(null));

  public final PrimesApi primesApi;

  public Primes(PrimesApi primesApi) {
    this.primesApi = primesApi;
  }

  public static synchronized Primes initialize(PrimesApiProvider provider) {
    primes = new Primes(provider.create());
    return primes;
  }

  /** Makes the supplied instance the process-wide one. */
  public static synchronized void initialize(com.google.common.base.Supplier<Primes> supplier) {
    primes = supplier.get();
  }

  public static Primes get() {
    return primes;
  }

  public com.google.android.libraries.performance.primes.metrics.timer.TimerEvent startTimer() {
    return new com.google.android.libraries.performance.primes.metrics.timer.TimerEvent();
  }

  public void stopTimer(TimerEvent event, NoPiiString name) {
    stopTimer(event, String.valueOf(name));
  }

  public void stopTimer(TimerEvent event, String name) {
    if (event == null) {
      return;
    }
    event.stop();
    primesApi.recordDuration(name, event.getDurationMillis());
  }

  public void startJankRecorder(NoPiiString name) {
    primesApi.startJankRecorder(String.valueOf(name));
  }

  public void startJankRecorder(String name) {
    primesApi.startJankRecorder(name);
  }

  public void stopJankRecorder(NoPiiString name) {
    primesApi.stopJankRecorder(String.valueOf(name));
  }

  public void stopJankRecorder(String name) {
    primesApi.stopJankRecorder(name);
  }

  public void recordBatterySnapshot(NoPiiString name) {
    primesApi.recordBatterySnapshot(String.valueOf(name));
  }
}
