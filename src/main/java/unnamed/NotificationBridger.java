/*
 * Wires up notification bridging. It builds a DataToStreamConverter and an ItemsController around
 * the shared Shim, the RemoteItemIdMapper and the AlertingRegulator, plus a Handler2 scheduler on
 * the given looper that holds a wake lock. requestFullSync resets the items controller and
 * schedules a startup with a growing, randomized delay, unless a full sync message is already
 * queued. dumpState runs the dump on the scheduler's thread with a three-second limit and reports
 * the executor as unresponsive if the dump doesn't finish in time.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.android.clockwork.common.time.DefaultClock;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.stream.bridger.Bridger;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationListener;

import java.util.Random;
import java.util.concurrent.TimeUnit;
import com.google.common.base.Preconditions;
import javax.inject.Provider;

/**
 * Bridges notifications into the Wear stream and schedules full sync retries on its own handler.
 */
public final class NotificationBridger implements StateDumpable, Bridger {
    /**
     * Each retry adds one second to the base delay, and the randomized delay never exceeds ten
     * seconds.
     */
    private static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);
    private static final long MAX_RETRY_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(10);
    private static final int DUMP_TIMEOUT_MILLIS =
            (int) TimeUnit.SECONDS.toMillis(3L);

    public final Shim shim;
    public final LocalNodeIdProvider localNodeIdProvider;
    public final RemoteIntentRegistry remoteIntentRegistry;
    public final RemoteItemIdMapper remoteItemIdMapper;
    public final ItemsController itemsController;
    public final Provider provider;
    public final Shim clientHolder;
    public final StreamTimelineLogger timelineLogger;
    public final Handler2 bridgerScheduler;
    public final hcj dataClient;
    public final AlertingRegulator alertingRegulator;
    public final Intent bridgerIntent;
    /**
     * Incremented by each scheduled full sync. Nothing shown here resets it.
     */
    public int retryCount = 0;
    public boolean started;
    public StreamManager streamManager;
    public String pendingAction;

    public final NotificationListener notificationListener =
            new BridgerStreamListener(this, 1);

    public NotificationBridger(
            Context context,
            Looper looper,
            LocalNodeIdProvider localNodeIdProvider,
            Shim shim,
            ListenableDataApiWriter dataItemService,
            Shim clientHolder,
            SyncManager syncManager,
            Intent bridgerIntent,
            Provider provider,
            AlertingRegulator alertingRegulator,
            RemoteIntentRegistry remoteIntentRegistry,
            StreamTimelineLogger timelineLogger,
            WearUtils wearUtils,
            Provider placeholder) {
        Preconditions.checkNotNull(shim);
        this.shim = shim;
        this.localNodeIdProvider = localNodeIdProvider;
        this.remoteIntentRegistry = remoteIntentRegistry;
        // The mapper is built here and passed to the ItemsController, so both work from the same
        // id mapping.
        this.remoteItemIdMapper = new RemoteItemIdMapper(Shim.fromContext(context));
        Preconditions.checkNotNull(bridgerIntent);
        this.bridgerIntent = bridgerIntent;
        Preconditions.checkNotNull(alertingRegulator);
        this.alertingRegulator = alertingRegulator;
        this.provider = provider;
        this.clientHolder = clientHolder;
        this.timelineLogger = timelineLogger;

        // Uses the Context, SyncManager and Clock constructor, whose field types are the ones
        // addAction casts to.
        DataToStreamConverter converters =
                new DataToStreamConverter(context, syncManager, (Clock) DefaultClock.INSTANCE.get(context));
        this.itemsController =
                new ItemsController(
                        shim,
                        dataItemService,
                        converters,
                        alertingRegulator,
                        syncManager,
                        new MultiTargetHolder(this, null),
                        remoteItemIdMapper,
                        provider,
                        timelineLogger,
                        ((SharedComponent) ComponentHolder.INSTANCE.forContext(context)).get(),
                        wearUtils,
                        placeholder);

        // Level 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running while the handler
        // works.
        BridgerWakeLock wakeLocks =
                new BridgerWakeLock(
                        ((PowerManager) context.getSystemService("power"))
                                .newWakeLock(1, "Home:NotificationBridger"),
                        (Clock) DefaultClock.INSTANCE.get(context));
        this.bridgerScheduler =
                new Handler2(
                        new MultiTargetHolder(this),
                        looper,
                        wakeLocks,
                        (Clock) DefaultClock.INSTANCE.get(context));

        this.dataClient = hqm.b(context);
    }

    public final void requestFullSync() {
        timelineLogger.logEvent(TimelineEvent.BRIDGER_REQUEST_FULL_SYNC);
        HandlerExecutor b = (HandlerExecutor) bridgerScheduler.executor;
        // The pending message is found by BridgerEventType.FULL_SYNC's ordinal, so reordering that
        // enum changes which message this check sees.
        if (((Handler) b.handler).hasMessages(BridgerEventType.FULL_SYNC.ordinal())) {
            return;
        }
        // The reset happens only when a new startup is actually scheduled, not while one is still
        // pending.
        itemsController.resetState();

        // Linear backoff with a random factor between 0.5 and 1.5, capped.
        long delay = ONE_SECOND_MILLIS * retryCount++;
        float multiplier = new Random().nextFloat() + 0.5f;
        delay = Math.min((long) (delay * multiplier), MAX_RETRY_DELAY_MILLIS);
        LogUtil.info("NotificationBridger", TimerEvent.wrapObject(delay, "Retry startup in ", " ms"));
        bridgerScheduler.scheduleStartup(delay);
    }

    @Override
    public final void dumpState(IndentingPrinter w, boolean dumpAll) {
        Handler2 scheduler = bridgerScheduler;
        long timeoutMillis = DUMP_TIMEOUT_MILLIS;

        try {
            // runAndAwait returns false when the dump hasn't finished within the timeout, and then
            // the executor's own state is printed instead.
            if (!((HandlerExecutor) scheduler.executor).runAndAwait(
                    new BridgerDumpRunnable(scheduler, w), timeoutMillis, TimeUnit.MILLISECONDS)) {
                ((HandlerExecutor) scheduler.executor).dumpUnresponsive(w, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException iex) {
            LogUtil.errorWithThrowable("WatchBridgerHandler", iex, "Interrupted while awaiting bridger dump");
            w.println("Interrupted while awaiting bridger dump");
        }
    }
}
