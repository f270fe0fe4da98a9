/*
 * Exposes an executor provider through the renderer's executor interface, with each method
 * forwarding to one provider method, so the threading policy lives in the provider. The shared
 * background and scheduled executors come from the provider's getters. The two per-tag methods
 * pass their tag unchanged to the provider's create methods.
 */
package unnamed;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/** Adapter for the {@link ProtoTilesExecutors}. */
public final class ExecutorsAdapter implements ProtoTilesExecutors {
  private final ExecutorProvider executorFactory;

  public ExecutorsAdapter(ExecutorProvider executorFactory) {
    this.executorFactory = executorFactory;
  }

  @Override
  public final ExecutorService getBackgroundExecutor() {
    return executorFactory.getBackgroundExecutor();
  }

  @Override
  public final ScheduledExecutorService getScheduledBackgroundExecutor() {
    return executorFactory.getScheduledExecutor();
  }

  @Override
  public final ExecutorService newSingleThreadBackgroundExecutor(String tag) {
    return executorFactory.createSerialExecutor(tag);
  }

  @Override
  public final ExecutorService newUiExecutor(String tag) {
    return executorFactory.createHandlerExecutor(tag);
  }
}
