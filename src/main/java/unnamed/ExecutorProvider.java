/*
 * Contract for a source of executors: five shared ListeningExecutorServices, factories for named
 * serial, user serial and handler executors, a scheduler, a listing of them all and a call to
 * shrink pool sizes; implementers also dump state.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public interface ExecutorProvider extends StateDumpable {
  ListeningExecutorService getBackgroundExecutor();

  ListeningExecutorService getDaemonExecutor();

  ListeningExecutorService getAsyncTaskExecutor();

  ListeningExecutorService getUiExecutor();

  ListeningExecutorService getUserExecutor();

  ListeningExecutorService createSerialExecutor(String name);

  ListeningExecutorService createUserSerialExecutor(String name);

  ListeningExecutorService createHandlerExecutor(String name);

  List getAllExecutors();

  ScheduledExecutorService getScheduledExecutor();

  void limitPoolSizes();
}
