/*
 * Creates and tracks tile renderers, grouped per provider component in renderersByComponent, and
 * routes system events to them. getTileRendererFor builds a renderer with settings from the
 * optional flag provider and stores it. findTileInstances queries the stored renderers under the
 * map's lock and returns a fresh list. Package changes are handled directly, while configuration,
 * permission and theme-resolver callbacks post work to the main thread. requestTileContentsUpdate
 * uses usage statistics to decide whether an update counts as important to the user, then tells
 * each renderer of the component to update.
 */
package unnamed;

import android.content.pm.PackageManager;
import java.util.concurrent.Executor;
import com.google.common.util.concurrent.ListeningExecutorService;
import androidx.collection.ArrayMap;
import androidx.core.content.PermissionChecker;

import com.google.android.libraries.clock.Clock;
import com.google.android.clockwork.common.time.DefaultClock;

import android.app.AlarmManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesFlagProvider;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesManager;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesManager.ProtoTilesManagerConfig;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesTileRenderer;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesUpdateRequester;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVersion;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesViewLifecycleCallbacks;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVisibilityEventSender;
import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi.SinceApiVersion;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

public final class ProtoTilesManagerImpl implements ProtoTilesManager, ProtoTilesUpdateRequester {

    /**
     * 200 when AnimatorResources.isAndroid13OrLater() returns true, otherwise 0. The same value is passed
     * as the connection manager's delayMillis, so with 0 enter events are posted without delay.
     */
    public static final int MAX_TILES = true != AnimatorResources.isAndroid13OrLater() ? 0 : 200;
    /**
     * Default in ms for long flag 1 of each new renderer, and the next two constants are the
     * defaults for long flags 2 and 3. A flag provider value overrides them.
     */
    private static final long RENDERER_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(20);
    private static final long IMPORTANCE_WINDOW_MILLIS = TimeUnit.SECONDS.toMillis(20);
    private static final long USAGE_WINDOW_MILLIS = TimeUnit.SECONDS.toMillis(20);
    /**
     * Look-back span for the usage query in requestTileContentsUpdate: a package last visible
     * within the past 10 000 ms counts as recently visible.
     */
    private static final long RECENT_VISIBLE_WINDOW_MILLIS = TimeUnit.SECONDS.toMillis(10);

    private final ProtoTilesViewLifecycleCallbacks lifecycleCallbacks;
    /**
     * Maps a ComponentName to its List of renderers. It is also the lock that the code here
     * synchronizes on around each map access, and findRenderer relies on its callers holding it.
     */
    public final Map renderersByComponent;
    private final Resources resources;
    private final ProtoTilesManagerConfig config;
    private final ProtoTilesVersion version;
    private final ProtoTilesConnectionManager visibilitySender;
    private final ListeningExecutorService uiExecutor;
    private final HomeHelper resourceLoader;
    public final Context context;
    private final Clock settings;
    private final PackageThemeResolver themeResolver;
    private final UsageStatsManager usageStats;

    @SinceApiVersion(1)
    public ProtoTilesManagerImpl(ProtoTilesManagerConfig config) {
        // Uses the resources of the configured UI context.
        this(config, config.getUiContext().getResources());
    }

    @SinceApiVersion(1)
    public ProtoTilesManagerImpl(ProtoTilesManagerConfig config, Resources resources) {
        this.lifecycleCallbacks = new EmptyViewLifecycleCallbacks(0);
        this.renderersByComponent = new ArrayMap();
        this.version = new ProtoTilesVersionImpl();
        this.config = config;
        this.context = config.getUiContext();
        this.visibilitySender = new ProtoTilesConnectionManager(new ExpandableView(this.context.getApplicationContext(), null), config.getExecutors(), MAX_TILES);
        this.settings = (Clock) ClockSupplier.INSTANCE.get(this.context);
        this.resourceLoader = new HomeHelper(this.context.getApplicationContext(), this.settings);
        this.uiExecutor = WireCodec.wrapExecutorService(config.getExecutors().newUiExecutor("ProtoTilesRenderer"));
        this.resources = resources;
        // The kind-5 runnable given to the theme resolver, when run, hops to the main thread and
        // applies SwitchConsumer.action11 to every tile instance.
        this.themeResolver = new PackageThemeResolver(this.context, this.resources, config.getThemeResolver(), new DispatchRunnable5(this, 5));
        this.usageStats = this.context.getSystemService(UsageStatsManager.class);
        if (config.getVendorExtensionFactory() != null) {
            LogUtil.debug("ProtoTilesManagerImpl", "Vendor extension is provided.");
        }
    }

    /**
     * The map lock is held while streaming, and Collectors.toList builds a new list, so callers
     * iterate the result without the lock. The caller's predicate, wrapped in a DispatchPredicate
     * of kind 18, filters map entries, whose values are then mapped by MAP_TOPIC_12 and flattened
     * by MAP_TOPIC_13.
     */
    public final List findTileInstances(Predicate predicate) {
        synchronized (this.renderersByComponent) {
            return (List) this.renderersByComponent.entrySet().stream()
                    .filter(new DispatchPredicate(predicate, 18))
                    .map(MappingFunction.MAP_TOPIC_12)
                    .flatMap(MappingFunction.MAP_TOPIC_13)
                    .collect(Collectors.toList());
        }
    }

    public final List getAllTileInstances() {
        return findTileInstances(ItemPredicate.test18);
    }

    /**
     * Returns the provider's value for boolean flag i, and false when there is no flag provider or
     * it has no value for this component.
     */
    private boolean readBoolFlag(ComponentName componentName, int i) {
        ProtoTilesFlagProvider flagProvider = this.config.getFlagProvider();
        Boolean boolFlag;
        if (flagProvider != null) {
            boolFlag = flagProvider.getBoolFlag(componentName, i);
        } else {
            boolFlag = null;
        }
        if (boolFlag != null) {
            return boolFlag;
        }
        return false;
    }

    /**
     * Callers must hold the renderersByComponent lock. Returns the first renderer in the
     * component's list whose tileId equals i, or null when the component has no list or no
     * renderer matches.
     */
    private ProtoTileRenderer findRenderer(int i, ComponentName componentName) {
        List list = (List) this.renderersByComponent.get(componentName);
        if (list == null) {
            return null;
        }
        Stream filter = list.stream().filter(new IdMatchPredicate(i, 0));
        return (ProtoTileRenderer) filter.findFirst().orElse(null);
    }

    /**
     * Same lookup as readBoolFlag for long flags, falling back to defaultValue: long flag 4
     * defaults to 1000 and flag 5 to 4.
     */
    private long readLongFlag(ComponentName witness, int flagBefore, long defaultValue) {
        ProtoTilesFlagProvider flagProvider = this.config.getFlagProvider();
        Long longFlag;
        if (flagProvider != null) {
            longFlag = flagProvider.getLongFlag(witness, flagBefore);
        } else {
            longFlag = null;
        }
        if (longFlag != null) {
            return longFlag;
        }
        return defaultValue;
    }

    @Override
    public final ProtoTilesTileRenderer getTileRendererFor(int tileId, ComponentName component) {
        // First check under the lock, which returns an existing renderer for this id and component
        // without building a new one.
        synchronized (this.renderersByComponent) {
            ProtoTileRenderer rendererFor = findRenderer(tileId, component);
            if (rendererFor != null) {
                LogUtil.debugLoggable("ProtoTilesManagerImpl", MessageFormatter.appendObject(component, "Returning existing ProtoTilesTileRenderer for "));
                return rendererFor;
            }
        }
        LogUtil.debugLoggable("ProtoTilesManagerImpl", "Creating new ProtoTilesTileRenderer for ".concat(String.valueOf(String.valueOf(component))));
        // The renderer is built outside the lock, so other threads can use the map meanwhile.
        // Boolean and long flags with the same number, such as 4, are read through separate
        // getters.
        ProtoTileRenderer renderer = new ProtoTileRenderer(this.config.getUiContext(),
                this.resources,
                this.visibilitySender,
                this.config.getUiContext().getSystemService(AlarmManager.class),
                (ElapsedTimes) DefaultClock.INSTANCE.get(this.context),
                this.resourceLoader,
                this.uiExecutor,
                WireCodec.wrapExecutorService(this.config.getExecutors().getBackgroundExecutor()),
                this.themeResolver.resolveTheme(component),
                this.config.getSensorGatewayFactory(),
                readBoolFlag(component, 4),
                readLongFlag(component, 1, RENDERER_TIMEOUT_MILLIS),
                readLongFlag(component, 2, IMPORTANCE_WINDOW_MILLIS),
                readLongFlag(component, 3, USAGE_WINDOW_MILLIS),
                readLongFlag(component, 4, 1000),
                readBoolFlag(component, 1),
                readBoolFlag(component, 2),
                (int) readLongFlag(component, 5, 4),
                MAX_TILES,
                readBoolFlag(component, 5),
                readBoolFlag(component, 3),
                this.config.getVendorExtensionFactory(),
                tileId,
                component,
                new ActionDispatcher(this, 5));
        synchronized (renderersByComponent) {
            // Second check: if another thread stored a renderer for this id and component during
            // construction, that one is returned and the new renderer is dropped.
            ProtoTileRenderer existingRenderer = findRenderer(tileId, component);
            if (existingRenderer != null) {
                return existingRenderer;
            }
            // On API levels above R, the permissions listener is registered while the map is still
            // empty, just before the first renderer is stored.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                try {
                    if (renderersByComponent.isEmpty()) {
                        context.getPackageManager().addOnPermissionsChangeListener(new PermissionsChangeListener(this));
                    }
                } catch (SecurityException securityException) {
                    // Without the permission only an error is logged, and the renderer is still
                    // stored and returned.
                    LogUtil.error("ProtoTilesManagerImpl", "Missing permission OBSERVE_GRANT_REVOKE_PERMISSIONS. Could not register onPermissionsChangeListener");
                }
            }
            ((List) this.renderersByComponent.computeIfAbsent(component, MappingFunction.MAP_TOPIC_11)).add(renderer);
            return renderer;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration paramConfiguration) {
        // The change is handled on the main thread by a SwitchRunnable of kind 12 carrying the new
        // configuration.
        MainThread.runOnMainThread(new SwitchRunnable(this, paramConfiguration, 12));
    }

    @Override
    public final void onPackageStatusChanged(String packageName, String details, boolean changed) {
        MainThread.assertMainThread();
        // Renderers are selected by a DispatchPredicate built from packageName, and the returned
        // list is a copy, so the loop runs without the map lock.
        List findTileInstances = findTileInstances(new DispatchPredicate(packageName, 17));
        Iterator it = findTileInstances.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            if (hasNext) {
                ProtoTileRenderer protoTileRenderer = (ProtoTileRenderer) it.next();
                // Each match is resumed, its attached containers get SwitchConsumer.action15, its
                // delegates are released, and only then are its contents fetched again.
                protoTileRenderer.resumeAll();
                protoTileRenderer.attachedContainers.values().forEach(SwitchConsumer.action15);
                protoTileRenderer.releaseAllDelegates();
                protoTileRenderer.fetchTileContents(true);
            } else {
                return;
            }
        }
    }

    @Override
    public final ProtoTilesUpdateRequester getUpdateRequester() {
        // The manager itself serves as the update requester, so updates arrive at
        // requestTileContentsUpdate.
        return this;
    }

    @Override
    public final void requestTileContentsUpdate(ComponentName componentName) {
        List arrayList;
        MainThread.assertMainThread();
        // The component's list is copied under the lock so the importance check and renderer calls
        // below run without holding it. An unknown component only logs a warning.
        synchronized (this.renderersByComponent) {
            List list = (List) this.renderersByComponent.get(componentName);
            if (list == null) {
                LogUtil.warn("ProtoTilesManagerImpl", MessageFormatter.appendObject(componentName, "No tile renderer found during update for "));
                return;
            } else {
                arrayList = new ArrayList(list);
            }
        }
        String packageName = componentName.getPackageName();
        // Updates count as important only when the provider's app was visible to the user recently
        FetchReason fetchReason = FetchReason.IMPORTANT_FOR_USER;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            fetchReason = FetchReason.PROVIDER_TRIGGERED;
        } else {
            try {
                // Any other result skips the usage query.
                if (PermissionChecker.checkSelfPermission(context, "android.permission.PACKAGE_USAGE_STATS") != PackageManager.PERMISSION_GRANTED) {
                    LogUtil.warn("ProtoTilesManagerImpl", "PACKAGE_USAGE_STATS permission not granted.");
                    fetchReason = FetchReason.PROVIDER_TRIGGERED;
                } else {
                    // Queries usage from 10 s ago to now. For example, at now = 100 000 ms the
                    // window starts at 90 000, so a lastTimeVisible of 95 000 keeps
                    // IMPORTANT_FOR_USER, while 85 000 or a missing stats entry gives
                    // PROVIDER_TRIGGERED.
                    long currentTimeMillis = System.currentTimeMillis() - RECENT_VISIBLE_WINDOW_MILLIS;
                    long currentTimeMillis2 = System.currentTimeMillis();
                    UsageStats usageStats = (UsageStats) this.usageStats.queryAndAggregateUsageStats(currentTimeMillis, currentTimeMillis2).get(packageName);
                    if (usageStats != null) {
                        boolean lastTimeVisible = usageStats.getLastTimeVisible() > currentTimeMillis;
                        LogUtil.debugFormat("ProtoTilesManagerImpl", "UsageStats lastVisible=%s totalF=%s wasRecentlyVisible=%s", Long.valueOf(usageStats.getLastTimeVisible()), Long.valueOf(usageStats.getTotalTimeInForeground()), Boolean.valueOf(lastTimeVisible));
                        if (!lastTimeVisible) {
                            fetchReason = FetchReason.PROVIDER_TRIGGERED;
                        }
                    } else {
                        fetchReason = FetchReason.PROVIDER_TRIGGERED;
                    }
                }
            } catch (RuntimeException e) {
                // Any runtime failure of the check falls back to PROVIDER_TRIGGERED instead of
                // aborting the update.
                LogUtil.errorWithThrowable("ProtoTilesManagerImpl", e, "Failed to check request importance for ".concat(String.valueOf(packageName)));
                fetchReason = FetchReason.PROVIDER_TRIGGERED;
            }
        }
        int size = arrayList.size();
        // Every renderer of the component gets the same reason, passed with false and the
        // renderer's current isUpdateAllowed() result.
        for (int i = 0; i < size; i++) {
            ProtoTileRenderer protoTileRenderer = (ProtoTileRenderer) arrayList.get(i);
            LogUtil.debugFormat("ProtoTilesManagerImpl", "requestUpdate for %s with %s importance ", componentName, fetchReason);
            protoTileRenderer.primaryTimer.update(false, protoTileRenderer.isUpdateAllowed(), fetchReason);
        }
    }

    @Override
    public final ProtoTilesVersion getVersion() {
        return this.version;
    }

    @Override
    public final ProtoTilesViewLifecycleCallbacks getViewLifecycleCallbacks() {
        return this.lifecycleCallbacks;
    }

    @Override
    public final ProtoTilesVisibilityEventSender getVisibilityEventSender() {
        return this.visibilitySender;
    }
}
