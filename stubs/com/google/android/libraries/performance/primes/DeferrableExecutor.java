// Stand-in for the performance-monitoring library's deferrable executor (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import java.util.concurrent.Executor;

/** Runs metric work on the metric executor; the lifecycle monitor tells when the app is in use. */
public class DeferrableExecutor implements Executor {
  private final ListeningScheduledExecutorService executorService;
  private final AppLifecycleMonitor appLifecycleMonitor;

  public DeferrableExecutor(ListeningScheduledExecutorService executorService, AppLifecycleMonitor appLifecycleMonitor) {
    this.executorService = executorService;
    this.appLifecycleMonitor = appLifecycleMonitor;
  }

  @Override
  public void execute(Runnable command) {
    executorService.execute(command);
  }
}
