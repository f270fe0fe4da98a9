package unnamed;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Source of the app's shared executors. Each create call builds and returns a new executor.
 */
public interface ExecutorProvider extends StateDumpable {
  TaskExecutor getBackgroundExecutor();

  TaskExecutor getDaemonExecutor();

  TaskExecutor getAsyncTaskExecutor();

  TaskExecutor getUiExecutor();

  TaskExecutor getUserExecutor();

  TaskExecutor createSerialExecutor(String name);

  TaskExecutor createUserSerialExecutor(String name);

  TaskExecutor createHandlerExecutor(String name);

  List getAllExecutors();

  ScheduledExecutorService getScheduledExecutor();

  /**
   * Adjusts the shared pools that every provided executor runs on.
   */
  void limitPoolSizes();
}
