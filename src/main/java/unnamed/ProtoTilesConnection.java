/*
 * Sends requests and enter and leave events to one tile provider service. The public constructor
 * builds a second instance with the four-argument constructor, and every call is routed through
 * that inner instance's getTileProvider. That method obtains the provider on its executor, applies
 * the caller's async function to it, and then runs an idle-release task when the chained future
 * finishes. Requests hand the chained future to the caller; events attach a listener on the
 * callback executor and return nothing. The inner instance holds the binding state: the provider
 * proxy, the service connection, the reconnect and timeout futures, and an attempt count.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import java.util.concurrent.Executor;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import androidx.wear.tiles.proto.EventProto$TileEnterEvent;
import androidx.wear.tiles.proto.EventProto$TileLeaveEvent;
import androidx.wear.tiles.TileProvider$Stub$Proxy;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import android.content.ServiceConnection;
import java.util.concurrent.ScheduledFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Connection to one tile component. Every call goes through a single inner connection (the binding form of this class) that
 * shares this callback executor and scheduler.
 */
public final class ProtoTilesConnection implements ProtoTilesConnectionSource {

    public static final int DEFAULT_ID = 0;
    static final long LONG_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(20);
    static final long SHORT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(20);
    public int userId;
    private ComponentName component;
    public Executor callbackExecutor;
    private ProtoTilesConnection tileSender;
    public ScheduledExecutorService scheduler;
    private ContentResolver resolver;

    public ProtoTilesConnection(Context context, int userId, ComponentName component, ListeningExecutorService callbackExecutor, ScheduledExecutorService scheduler) {
        this.userId = userId;
        this.component = component;
        this.callbackExecutor = callbackExecutor;
        this.scheduler = scheduler;
        this.resolver = context.getContentResolver();
        // The inner instance shares this component, context and executors, so events and requests
        // go through one set of binding state.
        this.tileSender = new ProtoTilesConnection(context, component, callbackExecutor, scheduler);
    }

    @Override
    public final void sendTileEnterEvent(EventProto$TileEnterEvent event) {
        ListenableFuture listenableFuture = this.tileSender.getTileProvider(new DispatchFunction(event, 6), "ProtoTilesConnection.sendTileEnterEvent");
        // The listener runs on the callback executor once the event future completes, whether it
        // succeeded or failed.
        listenableFuture.addListener(new NamedRunnable("ProtoTilesConnection", new DispatchRunnable5(listenableFuture, 0)), this.callbackExecutor);
    }

    @Override
    public final void sendTileLeaveEvent(EventProto$TileLeaveEvent event) {
        ListenableFuture listenableFuture = this.tileSender.getTileProvider(new DispatchFunction(event, 7), "ProtoTilesConnection.sendTileLeaveEvent");
        listenableFuture.addListener(new NamedRunnable("ProtoTilesConnection", new DispatchRunnable5(listenableFuture, 2)), this.callbackExecutor);
    }

    @Override
    public final ComponentName getComponent() {
        return this.component;
    }

    @Override
    public final ListenableFuture getTileContents(TileRequest request) {
        return this.tileSender.getTileProvider(new ConnectionFunction(this, request, 6), "ProtoTilesConnection.getTileContents");
    }

    @Override
    public final ListenableFuture requestResources(ResourcesRequest request) {
        return this.tileSender.getTileProvider(new ConnectionFunction(this, request, 7), "ProtoTilesConnection.requestResources");
    }

    /**
     * Returns 1,200,000 ms when the component's package equals the wear_debug_app global setting,
     * and 20,000 ms otherwise; an unset setting reads as null, which never equals a package name,
     * so the short timeout applies.
     */
    public final long getTimeoutMillis() {
        return this.component.getPackageName().equals(Settings.Global.getString(this.resolver, "wear_debug_app")) ? LONG_TIMEOUT_MILLIS : SHORT_TIMEOUT_MILLIS;
    }

  public Context context;
  public ComponentName componentName;
  public ListeningExecutorService executor;
  public ScheduledExecutorService scheduledExecutor;
  private ContentResolver contentResolver;
  /**
   * Binding state of the inner instance; it all starts empty, and unbind resets the connection and
   * the provider.
   */
  public TileProvider$Stub$Proxy tileProvider = null;
  public ListenableFuture reconnectFuture = null;
  public ServiceConnection serviceConnection = null;
  public ScheduledFuture timeoutFuture = null;
  public int attempts = 0;

  public ProtoTilesConnection(Context context, ComponentName componentName, ListeningExecutorService executor, ScheduledExecutorService scheduledExecutor) {
    this.context = context;
    this.contentResolver = context.getContentResolver();
    this.componentName = componentName;
    this.executor = executor;
    this.scheduledExecutor = scheduledExecutor;
  }

  /**
   * The DeferredTask runs on an executor wrapped with the path
   * "ProtoTilesConnection.getTileProvider", and callerClassName labels the chained step; the
   * idle-release listener is added to the chained future, so it fires only after the caller's
   * function has finished too.
   */
  @SuppressWarnings("nullness")
  public final ListenableFuture getTileProvider(AsyncFunction asyncTransformer, String callerClassName) {
    ListenableFuture fut = WearUtils.chainWithPathFilter(
      Futures.submitAsync(
        new DeferredTask(
          this,
          3
        ),
        WearUtils.wrapWithPath(
          this.executor,
          "ProtoTilesConnection.getTileProvider"
        )
      ),
      asyncTransformer,
      this.executor,
      callerClassName
    );
    fut.addListener(
      new NamedRunnable(
        "ProtoTilesConnection",
        new ConnectionIdleRelease(
          this
        )
      ),
      this.executor
    );
    return fut;
  }

  /**
   * Unbinds only when a connection exists, then clears both the connection and the provider in
   * every case, so a second call does nothing more.
   */
  public final void unbind() {
    if (this.serviceConnection != null) {
      this.context.unbindService(this.serviceConnection);
    }
    this.serviceConnection = null;
    this.tileProvider = null;
  }

  public final boolean isWearDebugApp() {
    return (
      this.componentName.getPackageName().equals(Settings.Global.getString(this.contentResolver, "wear_debug_app"))
    );
  }

  /**
   * In milliseconds: 5,000 for the connect timeout, 60,000 for the retry delay, and 1,200,000 for
   * both the retry ceiling and the idle timeout.
   */
  public static final long CONNECT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5L);
  public static final long MAX_RETRY_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(20L);
  public static final long RETRY_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(1L);
  public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(20L);
}
