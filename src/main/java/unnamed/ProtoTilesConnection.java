package unnamed;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ServiceConnection;
import android.provider.Settings;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Manages the lifecycle of a service connection. */
public final class ProtoTilesConnection {
  public final Context context;
  public final ComponentName componentName;
  public final Executor2 executor;
  public final ScheduledExecutorService scheduledExecutor;
  private final ContentResolver contentResolver;
  /**
   * The provider and the binding are cleared together by unbind.
   */
  public TileProviderStub tileProvider = null;
  public ListenableFuture reconnectFuture = null;
  public ServiceConnection serviceConnection = null;
  public ScheduledFuture timeoutFuture = null;
  public int attempts = 0;

  public ProtoTilesConnection(Context context, ComponentName componentName, Executor2 executor, ScheduledExecutorService scheduledExecutor) {
    this.context = context;
    this.contentResolver = context.getContentResolver();
    this.componentName = componentName;
    this.executor = executor;
    this.scheduledExecutor = scheduledExecutor;
  }

  @SuppressWarnings("nullness")
  public final ListenableFuture getTileProvider(AsyncTransformer asyncTransformer, String callerClassName) {
    // The provider fetch runs as a task on this connection's executor; the caller's transformer is
    // then chained on the same executor with the caller's class name.
    ListenableFuture fut = DataMapHelper.chainWithPathFilter(
      FutureUtils.submitTask(
        new DeferredTask(
          this,
          3
        ),
        DataMapHelper.wrapWithPath(
          this.executor,
          "ProtoTilesConnection.getTileProvider"
        )
      ),
      asyncTransformer,
      this.executor,
      callerClassName
    );
    // Once the returned future finishes, a follow-up task runs on the same executor.
    fut.addListener(
      new NamedRunnableTask(
        "ProtoTilesConnection",
        new DelayedRunnable(
          this,
          20
        )
      ),
      this.executor
    );
    return fut;
  }

  public final void unbind() {
    // unbindService is called only while a connection is stored, so repeated calls do nothing
    // more; both fields are reset either way.
    if (this.serviceConnection != null) {
      this.context.unbindService(this.serviceConnection);
    }
    this.serviceConnection = null;
    this.tileProvider = null;
  }

  /**
   * True when the global wear_debug_app setting names this provider's package; an unset setting
   * gives false.
   */
  public final boolean isWearDebugApp() {
    return (
      this.componentName.getPackageName().equals(Settings.Global.getString(this.contentResolver, "wear_debug_app"))
    );
  }

  /**
   * In milliseconds: 5000 to connect, a retry delay of 60000 with a maximum of 1200000, and an
   * idle timeout of 1200000.
   */
  public static final long CONNECT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5L);
  public static final long MAX_RETRY_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(20L);
  public static final long RETRY_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(1L);
  public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(20L);
}
