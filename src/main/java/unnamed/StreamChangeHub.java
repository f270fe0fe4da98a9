/*
 * Wires the stream's command pipeline. It builds a StreamDbSyncTask on its own executor, wraps it
 * with the database state in a WatchStreamManager, and points the state's scheduler back at that
 * queue. It then registers the counting and notifying observers and sets the revision publisher as
 * the queue's inner fallback listener.
 */
package unnamed;

import com.google.android.clockwork.common.time.DefaultClock;

import android.content.Context;

import com.google.android.libraries.wear.wcs.contract.notification.NotificationListener;

import java.util.concurrent.ScheduledExecutorService;

public final class StreamChangeHub {

  /**
   * Volatile, so writes from one thread are visible to readers on others. The same applies to
   * activeCount and paused.
   */
  public volatile int pendingCount = 0;

  public volatile int activeCount = 0;

  public volatile boolean paused = false;

  public final Context context;

  public final WatchStreamManager commandQueue;

  public final StreamRevisionPublisher promises;

  /**
   * Not final. MigrationStreamManager's constructor assigns its StreamChangeForwarder here.
   */
  public NotificationListener listener;

  public StreamChangeHub(Context context, StreamDbState database, StreamRevisionPublisher promises) {
    ScheduledExecutorService executor;
    StreamDbSyncTask streamDbSyncTask;
    Context context2 = context;
    this.context = context2;
    ExecutorProvider executorProvider = (ExecutorProvider) ExecutorManager.flags.get(context2);
    streamDbSyncTask = new StreamDbSyncTask(context2, executorProvider.createSerialExecutor("StreamDBCommandQueue"), database);
    executor = executorProvider.getScheduledExecutor();
    WatchStreamManager queue = new WatchStreamManager(streamDbSyncTask, database, ((ElapsedTimes) DefaultClock.INSTANCE.get(context2)), executor);
    this.commandQueue = queue;
    // The state and the queue refer to each other, so the queue must be assigned before the state
    // is used.
    database.scheduler = queue;
    // Observers are added in this order: counter first, then notifier.
    queue.addObserver(new StreamChangeCounter(this));
    this.commandQueue.addObserver(new StreamChangeNotifier(this, context2));
    this.promises = promises;
    queue.queue.fallbackListener = promises;
  }
}
