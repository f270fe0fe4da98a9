/*
 * Renders one provider's tile into any number of container views and keeps its content fresh. Two
 * update schedulers drive fetching: the primary one's trigger requests new tile content, and the
 * secondary one's trigger requests resources. The secondary runs only when high-frequency updates
 * are both requested and permitted. A provider response goes through applyTileData, which rebuilds
 * the timeline alarm manager and the state store; attach then inflates a delegate per container,
 * reusing pooled delegates when it can. Entry points that assert the main thread mutate the shared
 * container map and the pending tasks, and isUpdateAllowed combines always-on mode, schema
 * readiness and visibility.
 */
package unnamed;

import androidx.wear.protolayout.expression.pipeline.StateStore;
import androidx.core.util.Pools;

import com.google.protobuf.GeneratedMessageLite;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.wear.ambient.AmbientModeSupport;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesSensorGatewayFactory;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesTheme;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesTileRenderer;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVendorExtensionFactory;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVersion;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVersion$VersionInfo;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Objects;
import java.util.Optional;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public final class ProtoTileRenderer implements ProtoTilesTileRenderer {
    private static final ProtoTilesVersion SCHEMA_VERSION = new ProtoTilesVersionImpl();
    /**
     * Used only as the floor for impLongInterval in the constructor.
     */
    private static final long MIN_PERIOD_MILLIS = TimeUnit.SECONDS.toMillis(1L);
    /**
     * Retry bounds for scheduleRetry: 60,000 ms is the base wait when a response gives no
     * freshness interval, and 3,600,000 ms caps every computed wait.
     */
    static final long MIN_RETRY_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(1L);
    static final long MAX_RETRY_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(60L);
    public static final long DEFAULT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10L);
    /**
     * Caller's high-frequency request; the secondary timer and the newest schema version need both
     * this and highFrequencyAllowed.
     */
    private final boolean allowHighFrequency;
    public final Resources appResources;
    public boolean attached;
    /**
     * Maps each attached container to the Optional delegate inflated for it. The Optional is empty
     * when there was no entry, no resources or no state store, so a stored value is never null.
     */
    public final Map attachedContainers;
    private final AlarmManager alarmManager;
    /**
     * Pool of at most two delegates; attach takes one when it can inflate, and releaseAllDelegates
     * drains it.
     */
    public final Pools.Pool delegatePool;
    public final ProtoTilesConnectionManager connManager;
    public final ElapsedTimes clock;
    /**
     * The primary scheduler fires periodicUpdateTrigger to fetch tile content; the secondary fires
     * connectionTrigger to request resources.
     */
    public final UpdateScheduler primaryTimer;
    public final UpdateScheduler secondaryTimer;
    public final ListeningExecutorService executor;
    public StateStore tileExtras;
    public SettingsListMessage tileResources;
    public final int tileId;
    public final ComponentName componentName;
    public final ProtoTilesTheme theme;
    public final Optional sensorGatewayFactory;
    public final ListeningExecutorService uiExecutor;
    public final boolean throttleEnabled;
    public final boolean lowPowerMode;
    private final TileLoader connectionTrigger;
    private final Consumer onDestroy;
    public float fontScale;
    public final Optional vendorExtensionFactory;
    public TileResponse tileData;
    public final int priority;
    public final long timeoutMillis;
    public final boolean throttleOverride;
    /**
     * True in always-on mode, or on Android R and later when the provider package holds the
     * high-frequency permission.
     */
    private final boolean highFrequencyAllowed;
    private final Handler mainHandler;
    /**
     * Timeline manager built from the latest response; it is closed and replaced on each
     * applyTileData and closed on destroy or on a dynamic refetch.
     */
    private TimelineAlarmManager activeUpdate;
    public final boolean sensorEnabled;
    public EntryMessage timelineEntry;
    private final ThrottleState throttleState;
    /**
     * Starts at 2; only the value 0 lets isUpdateAllowed return true.
     */
    public int visibility;
    /**
     * Deferred task posted by setTileVisibility(0); it is non-null while that change is waiting
     * out timeoutMillis.
     */
    Runnable pendingVisibilityTask;
    /**
     * Deferred task posted by setUpdatesEnabled(true); it is non-null while enabling is waiting
     * out timeoutMillis.
     */
    public Runnable pendingUpdatesTask;
    private final TileLoader periodicUpdateTrigger;
    /**
     * Number of retries scheduled so far; it sets the exponential factor in scheduleRetry.
     */
    public int retryCount;
    public LocaleList locales;
    public final Context context;

    public ProtoTileRenderer(Context context, Resources appResources, ProtoTilesConnectionManager connManager, AlarmManager alarmManager, ElapsedTimes clock, HomeHelper homeHelper, ListeningExecutorService executor, ListeningExecutorService uiExecutor, ProtoTilesTheme theme, ProtoTilesSensorGatewayFactory sensorGatewayFactory, boolean allowHighFrequency, long normalInterval, long shortInterval, long impLongInterval, long impShortInterval, boolean sensorEnabled, boolean throttleEnabled, int priority, long timeoutMillis, boolean lowPowerMode, boolean alwaysOn, ProtoTilesVendorExtensionFactory vendorExtensionFactory, int tileId, ComponentName componentName, Consumer onDestroy) {
        this.delegatePool = new Pools.SimplePool(2);
        this.attachedContainers = new ArrayMap();
        // Kind 1 makes the trigger request new tile content; kind 0 makes it request resources.
        this.periodicUpdateTrigger = new TileConnectionTrigger(this, 1);
        this.connectionTrigger = new TileConnectionTrigger(this, 0);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.visibility = 2;
        this.retryCount = 0;
        this.context = context;
        this.appResources = appResources;
        this.connManager = connManager;
        this.alarmManager = alarmManager;
        this.clock = clock;
        this.tileId = tileId;
        this.componentName = componentName;
        if (AnimatorResources.isAndroid13OrLater()) {
            // On Android 13 or later this interval is at least 1,000 ms.
            impLongInterval = Math.max(impLongInterval, MIN_PERIOD_MILLIS);
        }
        // The secondary scheduler uses impShortInterval for both of its first two intervals, while
        // both schedulers share the possibly raised impLongInterval.
        this.primaryTimer = homeHelper.createUpdateScheduler(normalInterval, shortInterval, impLongInterval, componentName);
        this.secondaryTimer = homeHelper.createUpdateScheduler(impShortInterval, impShortInterval, impLongInterval, componentName);
        this.executor = executor;
        this.uiExecutor = uiExecutor;
        this.theme = theme;
        this.sensorGatewayFactory = Optional.ofNullable(sensorGatewayFactory);
        this.allowHighFrequency = allowHighFrequency;
        // A result of 0 is PackageManager.PERMISSION_GRANTED; the result matters only when not in
        // always-on mode.
        int permissionResult = context.getPackageManager().checkPermission("com.google.android.wearable.permission.USE_TILE_HIGH_FREQUENCY_STATE_UPDATE", componentName.getPackageName());
        // On Android 13 and later, throttleEnabled, throttleOverride and sensorEnabled are all
        // forced true. Earlier releases keep the caller's values, with throttleOverride following
        // alwaysOn.
        this.throttleEnabled = !throttleEnabled ? AnimatorResources.isAndroid13OrLater() : true;
        this.priority = priority;
        this.timeoutMillis = timeoutMillis;
        this.lowPowerMode = lowPowerMode;
        this.throttleOverride = !alwaysOn ? AnimatorResources.isAndroid13OrLater() : true;
        boolean highFrequencyAllowed;
        if (!alwaysOn) {
            highFrequencyAllowed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissionResult == 0;
        } else {
            highFrequencyAllowed = true;
        }
        this.highFrequencyAllowed = highFrequencyAllowed;
        this.sensorEnabled = !sensorEnabled ? AnimatorResources.isAndroid13OrLater() : true;
        this.vendorExtensionFactory = Optional.ofNullable(vendorExtensionFactory);
        // Font scale is the ratio of scaled density to plain density, e.g. 2.2 / 2.0 gives 1.1.
        this.fontScale = context.getResources().getDisplayMetrics().scaledDensity / context.getResources().getDisplayMetrics().density;
        this.locales = context.getResources().getConfiguration().getLocales();
        this.throttleState = new ThrottleState(alwaysOn);
        this.onDestroy = onDestroy;
        // Scheduler listeners run on the background executor, not on the main handler.
        this.primaryTimer.setListener(this.periodicUpdateTrigger, executor);
        this.secondaryTimer.setListener(this.connectionTrigger, executor);
        this.primaryTimer.resume();
        // The primary scheduler always starts; the secondary needs both high-frequency flags.
        if (highFrequencyAllowed && allowHighFrequency) {
            this.secondaryTimer.resume();
        }
        this.attached = true;
    }

    /**
     * When updates are allowed, resets the primary delay to its effective interval; otherwise it
     * leaves the scheduler untouched. It is called after attach and after each visibility change.
     */
    private final void rescheduleFetch() {
        if (isUpdateAllowed()) {
            this.primaryTimer.setUpdateDelay(this.primaryTimer.getEffectiveInterval(true));
        }
    }

    /**
     * Builds the device configuration sent with each tile request: screen size in dp, density,
     * shape, font scale, platform, renderer schema version and current update interval.
     */
    public final BoundsValue buildScreenInfo() {
        Resources resources = this.context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        boolean screenRound = this.context.getResources().getConfiguration().isScreenRound();
        GeneratedMessageLite.Builder timeValueBuilder = new TimeValueBuilder();
        // The interval depends on isUpdateAllowed, so it differs between visible and hidden
        // states.
        long interval = this.primaryTimer.getInterval(this.isUpdateAllowed());
        // Before every field write, the builder calls copyOnWrite when the top bit of
        // memoizedState is clear; the same guard precedes each write below.
        if ((timeValueBuilder.instance.memoizedState & 0x80000000) == 0) {
            timeValueBuilder.copyOnWrite();
        }
        ((TimeValue) timeValueBuilder.instance).value = interval;
        TimeValue timeValue = (TimeValue) timeValueBuilder.build();
        GeneratedMessageLite.Builder boundsValueBuilder = new BoundsValueBuilder();
        // Pixels are divided by density in float and then rounded, e.g. 454 px at density 2.0
        // gives 227 dp.
        int round = Math.round(displayMetrics.widthPixels / displayMetrics.density);
        if ((boundsValueBuilder.instance.memoizedState & 0x80000000) == 0) {
            boundsValueBuilder.copyOnWrite();
        }
        ((BoundsValue) boundsValueBuilder.instance).screenWidthDp = round;
        int round2 = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        if ((boundsValueBuilder.instance.memoizedState & 0x80000000) == 0) {
            boundsValueBuilder.copyOnWrite();
        }
        ((BoundsValue) boundsValueBuilder.instance).screenHeightDp = round2;
        float density = displayMetrics.density;
        if ((boundsValueBuilder.instance.memoizedState & 0x80000000) == 0) {
            boundsValueBuilder.copyOnWrite();
        }
        ((BoundsValue) boundsValueBuilder.instance).screenDensity = density;
        // Round screens send 3 and others send 4, each converted by toProtoNumber.
        int screenShape = screenRound ? 3 : 4;
        if ((boundsValueBuilder.instance.memoizedState & 0x80000000) == 0) {
            boundsValueBuilder.copyOnWrite();
        }
        ((BoundsValue) boundsValueBuilder.instance).screenShape = AnimatorResources.toProtoNumber(screenShape);
        float fontScale = displayMetrics.scaledDensity / displayMetrics.density;
        if ((boundsValueBuilder.instance.memoizedState & 0x80000000) == 0) {
            boundsValueBuilder.copyOnWrite();
        }
        ((BoundsValue) boundsValueBuilder.instance).fontScale = fontScale;
        if ((boundsValueBuilder.instance.memoizedState & 0x80000000) == 0) {
            boundsValueBuilder.copyOnWrite();
        }
        ((BoundsValue) boundsValueBuilder.instance).devicePlatform = 1;
        // The newest supported schema is advertised only when both high-frequency flags hold and
        // the SDK is R or later; otherwise the minimum supported version is sent.
        ProtoTilesVersion$VersionInfo versionInfo = this.highFrequencyAllowed && this.allowHighFrequency && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? SCHEMA_VERSION.getMaxSupportedSchemaVersion()
                : ProtoTilesVersionImpl.minSupportedVersion;
        GeneratedMessageLite.Builder versionBuilder = new BoundsBuilder();
        if ((versionBuilder.instance.memoizedState & 0x80000000) == 0) {
            versionBuilder.copyOnWrite();
        }
        ((Bounds) versionBuilder.instance).c = 1;
        // Field c is fixed at 1 and field d takes the minor version from versionInfo, which must
        // be a FixedVersionInfo or the cast throws ClassCastException.
        int minorVersion = ((FixedVersionInfo) versionInfo).minorVersion;
        if ((versionBuilder.instance.memoizedState & 0x80000000) == 0) {
            versionBuilder.copyOnWrite();
        }
        ((Bounds) versionBuilder.instance).d = minorVersion;
        Bounds bounds = (Bounds) versionBuilder.build();
        if ((boundsValueBuilder.instance.memoizedState & 0x80000000) == 0) {
            boundsValueBuilder.copyOnWrite();
        }
        BoundsValue boundsValue = (BoundsValue) boundsValueBuilder.instance;
        // getClass() only forces a NullPointerException if the nested message is null; the same
        // holds for timeValue below.
        bounds.getClass();
        boundsValue.rendererSchemaVersion = bounds;
        if ((boundsValueBuilder.instance.memoizedState & 0x80000000) == 0) {
            boundsValueBuilder.copyOnWrite();
        }
        BoundsValue boundsValue2 = (BoundsValue) boundsValueBuilder.instance;
        timeValue.getClass();
        boundsValue2.updateInterval = timeValue;
        return (BoundsValue) boundsValueBuilder.build();
    }

    @Override
    public final void attach(ViewGroup viewGroup) {
        MainThread.assertMainThread();
        LogUtil.debug("ProtoTilesTileRenderer", "Attaching Tile " + this.componentName + " to a container.");
        boolean canInflate = this.timelineEntry != null && this.tileResources != null;
        // The pool may be empty, in which case acquire returns null and inflateLayout builds a
        // fresh delegate instead.
        Optional delegate = inflateLayout(Optional.ofNullable(canInflate ? (TileRendererDelegate) this.delegatePool.acquire() : null), viewGroup);
        delegate.ifPresent(new ActionDispatcher(this, 6));
        this.attachedContainers.put(viewGroup, delegate);
        // Resets the primary fetch delay if updates are currently allowed.
        rescheduleFetch();
    }

    /**
     * Returns empty without rendering when the entry or the resources are missing. Otherwise it
     * uses the given delegate, mapped through MAP_TOPIC_16, or builds one with TileSupplier, and
     * starts rendering into the container.
     */
    public final Optional inflateLayout(Optional optional, ViewGroup viewGroup) {
        EntryMessage timelineEntry = this.timelineEntry;
        SettingsListMessage tileResources = this.tileResources;
        if (timelineEntry == null) {
            LogUtil.warn("ProtoTilesTileRenderer", "inflateLayout called for " + this.componentName + ", but no valid timelineEntry has been set");
            return Optional.empty();
        }
        if (tileResources == null) {
            LogUtil.warn("ProtoTilesTileRenderer", "Resources are null when inflating ".concat(String.valueOf(String.valueOf(this.componentName))));
            return Optional.empty();
        }
        // A fresh delegate from TileSupplier can itself be empty when no state store exists yet.
        Optional delegate = (Optional) optional.map(MappingFunction.MAP_TOPIC_16).orElseGet(new TileSupplier(this, 0));

        LogUtil.debug("ProtoTilesTileRenderer", "Rendering tile: ".concat(String.valueOf(String.valueOf(this.componentName))));
        // Only synchronous RuntimeExceptions from starting the render are caught here. The
        // delegate is returned even then, and later outcomes arrive through the render future.
        try {
            delegate.ifPresent(new TileRenderConsumer(this, timelineEntry, tileResources, viewGroup));
        } catch (RuntimeException e) {
            LogUtil.errorWithThrowable("ProtoTilesTileRenderer", e, "Failed to render and attach the tile ".concat(String.valueOf(String.valueOf(this.componentName))));
        }
        return delegate;
    }

    public final void applyTileData(TileResponse tileData) {
        ThrottleState throttleState = this.throttleState;
        // A missing schema version falls back to the default instance.
        Bounds version = tileData.schemaVersion;
        if (version == null) {
            version = Bounds.DEFAULT_INSTANCE;
        }
        int major = version.c;
        Bounds minimum = ThrottleVersions.MINIMUM;
        int minimumMajor = minimum.c;
        // Compares field c first, then d, against ThrottleVersions.MINIMUM; with a minimum of 1.2,
        // a response at 1.3 or 2.0 sets ready, while 1.1 clears it.
        throttleState.ready = major > minimumMajor || major == minimumMajor && version.d >= minimum.d;
        TimelineAlarmManager timelineController = this.activeUpdate;
        // The previous timeline manager is closed before the new one is built, so at most one is
        // held.
        if (timelineController != null) {
            timelineController.close();
            this.activeUpdate = null;
        }
        // Clearing the entry makes attach skip inflation until timelineEntry is set again.
        this.timelineEntry = null;
        this.tileData = tileData;
        AlarmManager alarmManager = this.alarmManager;
        ElapsedTimes clock = this.clock;
        Objects.requireNonNull(clock);
        MultiTargetHolder timelineListener = new MultiTargetHolder(clock);
        EntryListMessage timeline = tileData.timeline;
        EntryListMessage currentTimeline = timeline == null ? EntryListMessage.DEFAULT_INSTANCE : timeline;
        long interval = this.primaryTimer.getInterval(isUpdateAllowed());
        ListeningExecutorService executor = this.executor;
        MultiTargetHolder updateListener = new MultiTargetHolder(this);
        // The current primary interval is passed in; setVisibilityState later overwrites
        // lookaheadMs with a fresh interval.
        TimelineAlarmManager timelineAlarmManager = this.activeUpdate = new TimelineAlarmManager(alarmManager,
                timelineListener,
                currentTimeline,
                interval,
                executor, updateListener);
        StateStore tileExtras = this.tileExtras;
        // State storage is created once; later responses update it in place through setStateEntryValues.
        if (tileExtras == null) {
            ItemListMessage state = tileData.state;
            Map map = Collections.unmodifiableMap((state == null ? ItemListMessage.DEFAULT_INSTANCE : state).d);
            this.tileExtras = new StateStore(map);
        } else {
            ItemListMessage state = tileData.state;
            tileExtras.setStateEntryValues(Collections.unmodifiableMap((state == null ? ItemListMessage.DEFAULT_INSTANCE : state).d));
        }
        // A positive freshness interval schedules the next primary fetch relative to the clock,
        // e.g. updatedAt 100,000 plus 30,000 requests one at 130,000. Zero or a negative value
        // schedules nothing here.
        if (tileData.freshnessIntervalMillis > 0L) {
            this.primaryTimer.requestUpdate(this.clock.getUpdatedAt() + tileData.freshnessIntervalMillis, isUpdateAllowed());
        }
        // High-frequency intervals feed the secondary scheduler in the same way.
        if (tileData.highFrequencyIntervalMillis > 0L) {
            this.secondaryTimer.requestUpdate(this.clock.getUpdatedAt() + tileData.highFrequencyIntervalMillis, isUpdateAllowed());
        }
        // Called only after the state store and both schedules are updated.
        timelineAlarmManager.updateCurrentTimeline();
    }

    /**
     * Cancels pending fires on both schedulers, then sends a request carrying the given state and
     * fresh device configuration. The reply is handled by SwitchRunnable with selector 11 on the
     * background executor.
     */
    public final void requestTileUpdate(ItemListMessage state) {
        this.primaryTimer.cancelPending();
        this.secondaryTimer.cancelPending();
        GeneratedMessageLite.Builder requestBuilder = new TileRequestBuilder();
        if ((requestBuilder.instance.memoizedState & 0x80000000) == 0) {
            requestBuilder.copyOnWrite();
        }
        TileRequest request = (TileRequest) requestBuilder.instance;
        // A null state throws NullPointerException here, after the timers were cancelled but
        // before any request is sent.
        state.getClass();
        request.state = state;
        BoundsValue screenInfo = buildScreenInfo();
        if ((requestBuilder.instance.memoizedState & 0x80000000) == 0) {
            requestBuilder.copyOnWrite();
        }
        TileRequest request2 = (TileRequest) requestBuilder.instance;
        screenInfo.getClass();
        request2.deviceConfiguration = screenInfo;
        TileRequest tileRequest = (TileRequest) requestBuilder.build();
        LogUtil.debug("ProtoTilesTileRenderer", "Requesting update from Tile ".concat(String.valueOf(String.valueOf(this.componentName))));
        ProtoTilesConnectionManager connectionManager = this.connManager;
        int tileId = this.tileId;
        ComponentName componentName = this.componentName;
        ListeningExecutorService executor = this.executor;
        MultiTargetHolder contentUpdateListener = new MultiTargetHolder(this, null);
        LogUtil.debug("ProtoTilesConnManager", "Fetching Tile Contents for ".concat(String.valueOf(String.valueOf(componentName))));
        ListenableFuture future = connectionManager.getConnection(tileId, componentName).getTileContents(tileRequest);
        future.addListener(new NamedRunnable("ProtoTilesConnManager", new SwitchRunnable(contentUpdateListener, future, 11)), executor);
    }

    @Override
    public final void destroy() {
        // Tears down in order: cancels any pending enable and pauses the timers, closes the
        // timeline manager, and applies SwitchConsumer.action13 to every attached delegate. It
        // then clears the containers, drains the pool and reports to onDestroy.
        MainThread.assertMainThread();

        LogUtil.debug("ProtoTilesTileRenderer", "Destroying renderer for Tile ".concat(String.valueOf(String.valueOf(this.componentName))));
        this.setUpdatesEnabled(false);
        TimelineAlarmManager timelineAlarmManager = this.activeUpdate;
        if (timelineAlarmManager != null) {
            timelineAlarmManager.close();
            this.activeUpdate = null;
        }
        for (Optional optional : (Collection<Optional>) this.attachedContainers.values()) {
            optional.ifPresent(SwitchConsumer.action13);
        }
        this.attachedContainers.clear();
        // Only pooled delegates get D() here; attached ones were handled by the loop above.
        this.releaseAllDelegates();
        this.onDestroy.accept(this);
    }

    @Override
    public final void detach(ViewGroup viewGroup) {
        MainThread.assertMainThread();
        LogUtil.debug("ProtoTilesTileRenderer", "Detaching Tile " + this.componentName + " from a container.");
        // Stored values are never null, so null means the container was never attached or was
        // already detached.
        Optional optional = (Optional) this.attachedContainers.get(viewGroup);
        if (optional == null) {
            LogUtil.error("ProtoTilesTileRenderer", TimerEvent.wrapObject(viewGroup, "Detach called with container ", ", but no attached tile found"));
        } else {
            this.attachedContainers.remove(viewGroup);
            // The container is removed from the map before its delegate is handed to
            // DispatchingConsumer.
            optional.ifPresent(new DispatchingConsumer(this, viewGroup, 10));
        }
    }

    @Override
    public final void fetchTileContents(boolean includesDynamicData) {
        MainThread.assertMainThread();
        if (includesDynamicData) {
            TimelineAlarmManager timelineAlarmManager = this.activeUpdate;
            if (timelineAlarmManager != null) {
                timelineAlarmManager.close();
                this.activeUpdate = null;
            }
            this.tileData = null;
            this.tileResources = null;
            this.timelineEntry = null;
        }
        this.primaryTimer.update(includesDynamicData, this.isUpdateAllowed(), FetchReason.PERIODIC);
    }

    /**
     * Exponential backoff: e.g. retryCount 3 with no response gives 8 × 60,000 = 480,000 ms, while
     * retryCount 4 with a freshness interval of 300,000 gives 4,800,000, capped to 3,600,000.
     */
    public final void scheduleRetry(TileResponse response) {
        // For large counts, Math.pow exceeds int range and the cast saturates to
        // Integer.MAX_VALUE, so the cap of 32 still applies.
        int min = Math.min((int) Math.pow(2.0d, this.retryCount), 32);
        // A nonzero freshness interval raises the base to the larger of that interval and the
        // primary interval.
        long baseWaitMs = (response != null && response.freshnessIntervalMillis != 0L)
                ? Math.max(this.primaryTimer.getInterval(this.isUpdateAllowed()), response.freshnessIntervalMillis)
                : MIN_RETRY_DELAY_MILLIS;
        long waitMs = Math.min(baseWaitMs * min, MAX_RETRY_DELAY_MILLIS);
        LogUtil.debugFormat("ProtoTilesTileRenderer", "Scheduling retry for tile. Count=%d. waitFactor=%d. waitTime=%d.", this.retryCount, min, waitMs);
        this.primaryTimer.requestUpdate(this.clock.getUpdatedAt() + waitMs, this.isUpdateAllowed());
        // The count grows after scheduling, so the first retry uses factor 1.
        this.retryCount++;
    }

    /**
     * Switching on first cancels a pending deferred visibility change and applies visibility 0 at
     * once, then resumes the timers; switching off pauses both. Each attached delegate receives
     * the flag, and attached records it for delegates built later.
     */
    public final void setTimersActive(boolean z) {
        if (z) {
            Runnable runnable = this.pendingVisibilityTask;
            if (runnable != null) {
                this.mainHandler.removeCallbacks(runnable);
                this.pendingVisibilityTask = null;
                this.setVisibilityState(0);
            }
            this.primaryTimer.resume();
            if (this.highFrequencyAllowed && this.allowHighFrequency) {
                this.secondaryTimer.resume();
            }
        } else {
            this.primaryTimer.pause();
            this.secondaryTimer.pause();
        }
        for (Optional optional : (Collection<Optional>) this.attachedContainers.values()) {
            optional.ifPresent(new FlagConsumer(z, 3));
        }
        this.attached = z;
    }

    /**
     * Pushes the visibility to delegates. Because the primary interval depends on visibility
     * through isUpdateAllowed, it then gives the timeline manager that interval as its new
     * lookahead.
     */
    final void setVisibilityState(int i) {
        this.visibility = i;
        for (Optional optional : (Collection<Optional>) this.attachedContainers.values()) {
            optional.ifPresent(new IntSwitchConsumer(i, 3));
        }
        TimelineAlarmManager timelineAlarmManager = this.activeUpdate;
        if (timelineAlarmManager != null) {
            long interval = this.primaryTimer.getInterval(this.isUpdateAllowed());
            long lookaheadMs = timelineAlarmManager.lookaheadMs;
            timelineAlarmManager.lookaheadMs = interval;
            // Only a shorter lookahead re-evaluates the timeline at once, e.g. 600,000 dropping to
            // 60,000; a longer one does not trigger it here.
            if (interval < lookaheadMs) {
                timelineAlarmManager.updateCurrentTimeline();
            }
        }
        this.rescheduleFetch();
    }

    @Override
    public final void setTileVisibility(int visibility) {
        MainThread.assertMainThread();
        if (visibility == 0) {
            if (this.pendingVisibilityTask != null) {
                return;
            }
            NamedRunnable namedRunnable5 = new NamedRunnable("ProtoTilesTileRenderer", new DispatchRunnable5(this, 6));
            this.pendingVisibilityTask = namedRunnable5;
            this.mainHandler.postDelayed(namedRunnable5, this.timeoutMillis);
        } else {
            Runnable runnable = this.pendingVisibilityTask;
            if (runnable != null) {
                this.mainHandler.removeCallbacks(runnable);
                this.pendingVisibilityTask = null;
            }
            this.setVisibilityState(visibility);
        }
    }

    @Override
    public final void setUpdatesEnabled(boolean z) {
        MainThread.assertMainThread();
        if (z) {
            if (this.pendingUpdatesTask != null) {
                return;
            }
            NamedRunnable namedRunnable5 = new NamedRunnable("ProtoTilesTileRenderer", new DispatchRunnable5(this, 7));
            this.pendingUpdatesTask = namedRunnable5;
            this.mainHandler.postDelayed(namedRunnable5, this.timeoutMillis);
        } else {
            Runnable runnable = this.pendingUpdatesTask;
            if (runnable != null) {
                this.mainHandler.removeCallbacks(runnable);
                this.pendingUpdatesTask = null;
            }
            this.setTimersActive(false);
        }
    }

    /**
     * Applies SwitchConsumer.action14 to each attached delegate; containers holding empty
     * Optionals are skipped.
     */
    public final void resumeAll() {
        for (Optional optional : (Collection<Optional>) this.attachedContainers.values()) {
            optional.ifPresent(SwitchConsumer.action14);
        }
    }

    /**
     * Drains the pool until acquire returns null, calling D() on each delegate taken out; attached
     * delegates are not touched.
     */
    public final void releaseAllDelegates() {
        while (true) {
            TileRendererDelegate delegate = (TileRendererDelegate) this.delegatePool.acquire();
            if (delegate == null) {
                return;
            }
            delegate.D();
        }
    }

    /**
     * True only in always-on mode, after a response whose schema is at or above the minimum, and
     * while visibility is 0. This flag selects the intervals used throughout.
     */
    public final boolean isUpdateAllowed() {
        ThrottleState throttleState = this.throttleState;
        return throttleState.alwaysOn && throttleState.ready && this.visibility == 0;
    }

    @Override
    public final void resetInterUpdateThrottlingTimer() {
        // Asks both schedulers for an immediate update.
        this.primaryTimer.requestImmediateUpdate();
        this.secondaryTimer.requestImmediateUpdate();
    }

    @Override
    public final void trimMemory() {
        this.releaseAllDelegates();
    }
}
