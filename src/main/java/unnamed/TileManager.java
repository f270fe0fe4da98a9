/*
 * Holds the collaborators and shared state for tile data work and queues writes of the available
 * tiles. Construction only stores dependencies and creates the shared map, the counter and a
 * main-thread handler. scheduleTileWrite passes a WriteAvailableTilesTask bound to this manager to
 * the supplied executor, and that task runs whenever the executor schedules it.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class TileManager {
  public static final Long TIMEOUT_MILLIS;
  /**
   * The constructor does not set it, so it stays null until assigned elsewhere.
   */
  public ImmutableList tileListener;
  public final ConcurrentHashMap pendingRequests;
  public final AtomicInteger requestCounter;
  public final Handler mainHandler;
  public final ListenableDataApiWriter dataClient;
  public final LocalNodeIdProvider accountStore;
  public final NoCacheTileStore nodeClient;
  public final ElapsedTimes clock;
  public final DataItemReader ioExecutorHolder;
  public final Executor executor;
  public final Shim appContext;
  public final CapacityHint logger;
  public final TileScreenshotStore screenshotTracker;
  public final int maxRetries;

  public TileManager(Shim appContext, ListenableDataApiWriter dataClient, LocalNodeIdProvider accountStore, NoCacheTileStore nodeClient, TileScreenshotStore screenshotTracker, CapacityHint logger, ElapsedTimes clock, DataItemReader ioExecutorHolder, Executor executor, int maxRetries) {
    this.pendingRequests = new ConcurrentHashMap();
    this.requestCounter = new AtomicInteger();
    // Bound to the main looper, so posted work runs on the main thread whatever thread builds the
    // manager.
    this.mainHandler = new Handler(Looper.getMainLooper());
    // Only dataClient, accountStore, nodeClient and appContext are null-checked; a null one throws
    // NullPointerException at construction, while the other arguments may be null.
    Preconditions.checkNotNull(dataClient);
    this.dataClient = dataClient;
    Preconditions.checkNotNull(accountStore);
    this.accountStore = accountStore;
    Preconditions.checkNotNull(nodeClient);
    this.nodeClient = nodeClient;
    this.clock = clock;
    this.ioExecutorHolder = ioExecutorHolder;
    this.executor = executor;
    Preconditions.checkNotNull(appContext);
    this.appContext = appContext;
    this.screenshotTracker = screenshotTracker;
    this.logger = logger;
    this.maxRetries = maxRetries;
  }

  public final void scheduleTileWrite() {
    // Returns at once; each call queues a separate task.
    this.executor.execute(new WriteAvailableTilesTask(this));
  }

  static {
    // One minute, which is 60000 ms.
    Long timeoutMillis = TimeUnit.MINUTES.toMillis(1L);
    TIMEOUT_MILLIS = timeoutMillis;
  }
}
