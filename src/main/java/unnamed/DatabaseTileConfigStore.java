/*
 * Keeps the user's ordered tile list, backed by a Room tile_config table, an id counter held in
 * preferences and a single executor created as serial. initialize() first discovers installed tile
 * services into the available list. It then queues a pass that reads the stored rows, maps them
 * onto available providers (applying replacements, or defaults on first setup) and publishes the
 * result. The editing methods change writePending under lock, queue a full table rewrite, push the
 * new id list to the tile manager and log a before/after event. Listeners hear of changes on the
 * main thread, and whether any are registered decides if the "tiles" data subscription is active.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwTilesManagementLog$Builder;
import com.google.common.logging.Cw$CwTilesManagementLog$ManagementTile$Builder;
import com.google.common.logging.Cw$CwTilesManagementLog$ManagementTile;
import com.google.common.logging.Cw$CwTilesManagementLog;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import com.google.common.collect.Lists;

import javax.inject.Provider;

import com.google.android.clockwork.common.concurrent.CwPriorityRunnable;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.wcs.tiles.dataproviders.TileServicesSupplier$_CC;
import com.google.common.util.concurrent.SettableFuture;
import com.google.android.clockwork.common.time.DefaultClock;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;
import android.util.ArraySet;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import com.google.android.clockwork.wcs.tiles.database.TileConfigDao;
import com.google.android.clockwork.wcs.tiles.database.TileConfigDao_Impl;
import com.google.android.clockwork.wcs.tiles.database.TileConfigEntity;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotDao;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ListenableFuture;
import googledata.experiments.mobile.wear.features.NewsTile;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DatabaseTileConfigStore implements StateDumpable {
    /**
     * Set by determineJoviTile with id -1 and handed out by sendCurrentConfig; it stays null until
     * that runs, so sendCurrentConfig sends nothing before then.
     */
    public TileInstanceConfig defaultTile;
    /**
     * Holds the sorted provider list from the latest loadAvailableTiles; it is null until that
     * first runs, which getAvailableTiles turns into an empty list.
     */
    private final AtomicReference availableTiles = new AtomicReference<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Becomes true on the first notifyListeners call; each dispatch carries the value seen before
     * that call, so listeners can tell the first publication from later ones.
     */
    private volatile boolean hasNotified = false;
    /**
     * Snapshot of the last list passed to notifyListeners, read by dumpState; it can lag
     * writePending while a database rewrite is still queued.
     */
    public ImmutableList visibleTiles;
    /**
     * Replaced as a whole on every add or remove rather than mutated, so a set read earlier never
     * changes under an iteration.
     */
    private ImmutableSet listeners;
    /**
     * Guards writePending and the read-modify-write sequences on it; syncTileConfig and
     * hasRoomForTile take it again from inside locked callers, which works because Java monitors
     * are reentrant.
     */
    public final Object lock;
    /**
     * Working copy of the ordered tile list: determineVisibleTiles rebuilds it, the editing
     * methods change it in place, and saveVisibleTiles writes it out with each tile's position as
     * its index.
     */
    public ArrayList writePending;
    /**
     * True from the moment a rewrite is queued until that rewrite finishes, so
     * determineVisibleTiles defers instead of reading rows that are about to be replaced.
     */
    public final AtomicBoolean writeInProgress;
    public final SharedPreferences preferences;
    private final TileWrapper previewProvider;
    public DefaultTilesConfig defaultTiles;
    public final Provider defaultTilesProvider;
    private final PackageManager packageManager;
    public final PackageHelper packageHelper;
    public final TileConfigDao tileConfigDao;
    public final ListeningExecutorService executor;
    private final ElapsedTimes clock;
    public final Provider2 loggerProvider;
    private final TileComponentResolver componentResolver;
    private final Provider3 unlimitedFlag;
    private final String[] prioritizedTiles;
    private final int maxTileCount;
    private final TilesDataReader tilesDataReader;
    private final TileManager tileManager;
    public final TileDiscoverer tileDiscoverer;

    public DatabaseTileConfigStore(final Context context, final TileConfigDao tileConfigDao, final TileScreenshotDao screenshotDao, final Provider defaultTilesProvider, final NoCacheTileStore noCacheTileStore, final TileWrapper previewProvider, final Shim shim, final ListenableDataApiWriter dataItemService, final LocalNodeIdProvider localNodeIdProvider, final Provider2 loggerProvider, final TileComponentResolver componentResolver, final HomeComponents homeComponents, final Provider3 unlimitedFlag) {
        this.visibleTiles = ImmutableList.of();
        this.listeners = ImmutableSet.of();
        this.lock = new Object();
        this.writePending = new ArrayList<>();
        this.writeInProgress = new AtomicBoolean(false);
        final FeatureManager homePackageInfo = (FeatureManager) FeatureManager.LOG.get(context);
        final PackageManager packageManager = context.getPackageManager();
        // The resource value is capped at 15: a value of 20 yields 15, a value of 10 stays 10.
        // getMaxTileCount can still lift the limit entirely through the unlimited flag.
        final int maxTileCount = Math.min(context.getResources().getInteger(2131492975), 15);
        final SharedPreferences openMigratingPreferences = HomePrefsMigrations.openMigratingPreferences(context, "database_tile_config_store");
        final ElapsedTimes clock = (ElapsedTimes) DefaultClock.INSTANCE.get(context);
        final ExecutorProvider executorFactory = (ExecutorProvider) ExecutorManager.flags.get(context);
        final String[] stringArray = WearUtils.getStringArrayResource(context, 2130903097);
        this.preferences = openMigratingPreferences;
        this.previewProvider = previewProvider;
        final DefaultTilesConfig defaultTiles = (DefaultTilesConfig) defaultTilesProvider.get();
        Preconditions.checkNotNull(defaultTiles);
        this.defaultTiles = defaultTiles;
        this.defaultTilesProvider = defaultTilesProvider;
        Preconditions.checkNotNull(packageManager);
        this.packageManager = packageManager;
        this.packageHelper = new PackageHelper(this.packageManager);
        this.tileConfigDao = tileConfigDao;
        // Database rewrites, deferred visible-tile passes and ResetStoreTask all go to this one
        // executor in submission order.
        this.executor = executorFactory.createSerialExecutor("TilesSingleThreadExecutor");
        this.clock = clock;
        Preconditions.checkNotNull(loggerProvider);
        this.loggerProvider = loggerProvider;
        this.componentResolver = componentResolver;
        this.unlimitedFlag = unlimitedFlag;
        String[] prioritizedTiles;
        // A missing string array becomes an empty one, so sorting and dumpState can use the field
        // without null checks.
        if (stringArray == null) {
            prioritizedTiles = new String[0];
        }
        else {
            prioritizedTiles = stringArray;
        }
        this.prioritizedTiles = prioritizedTiles;
        this.maxTileCount = maxTileCount;
        // The reader gets this store and the shared preferences; updateDataListenerRegistration
        // later opens and cancels its subscription.
        this.tilesDataReader = new TilesDataReader(homeComponents.primaryTask, localNodeIdProvider, this, this.preferences, this.clock, executorFactory);
        this.tileManager = new TileManager(shim, dataItemService, localNodeIdProvider, noCacheTileStore, new TileScreenshotStore(screenshotDao, this.clock), new CapacityHint(1), this.clock, new DataItemReader(executorFactory.getScheduledExecutor(), executorFactory.getBackgroundExecutor()), executorFactory.getBackgroundExecutor(), this.maxTileCount);
        this.tileDiscoverer = new TileDiscoverer(context, this.defaultTiles, this.packageManager, homePackageInfo, context.getResources().getBoolean(2131034131), unlimitedFlag);
    }

    /**
     * Turns each tile instance into a ManagementTile message holding its component as a short
     * flattened string plus its id, keeping list order; an empty list gives an empty result.
     */
    private static List toTileInstanceInfos(final List list) {
        final List infos = new ArrayList<>(list.size());
        for (final TileInstance tileInstance : (List<TileInstance>) list) {
            final Cw$CwTilesManagementLog$ManagementTile defaultInstance = Cw$CwTilesManagementLog$ManagementTile.DEFAULT_INSTANCE;
            final GeneratedMessageLite.Builder builder = new Cw$CwTilesManagementLog$ManagementTile$Builder();
            final String flattenToShortString = tileInstance.getTileProvider().getComponentName().flattenToShortString();
            // Makes sure the builder owns a writable instance before fields are assigned on it
            // directly; the same check guards each later direct write in this file.
            if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0x0) {
                builder.copyOnWrite();
            }
            final Cw$CwTilesManagementLog$ManagementTile componentInfo = (Cw$CwTilesManagementLog$ManagementTile) builder.instance;
            // getClass() acts as a null check, so a null component string throws here instead of
            // being stored.
            flattenToShortString.getClass();
            // Each bit in bitField0_ marks a field as set: 0x1 for the component here, 0x2 for the
            // id below.
            componentInfo.bitField0_ |= 0x1;
            componentInfo.tileComponent_ = flattenToShortString;
            final int id = tileInstance.getId();
            if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0x0) {
                builder.copyOnWrite();
            }
            final Cw$CwTilesManagementLog$ManagementTile idInfo = (Cw$CwTilesManagementLog$ManagementTile) builder.instance;
            idInfo.bitField0_ |= 0x2;
            idInfo.tileId_ = id;
            infos.add((Cw$CwTilesManagementLog$ManagementTile) builder.build());
        }
        return infos;
    }

    // Keeps the "tiles" data listener registered only while there are listeners.
    private final void updateDataListenerRegistration() {
        final TilesDataReader reader = this.tilesDataReader;
        if (reader != null) {
            if (!this.listeners.isEmpty()) {
                final Cancellable registration = reader.tileConfigCache;
                // Subscribes only when there is no live subscription, so a second listener does
                // not open a second one.
                if (registration == null || registration.isCancelled()) {
                    reader.tileConfigCache = reader.nodeConverter.subscribe("tiles", reader);
                    return;
                }
            }
            else {
                // With no listeners left, a live subscription is cancelled and cleared, so the
                // next addListener creates a fresh one.
                final Cancellable registration = reader.tileConfigCache;
                if (registration != null && !registration.isCancelled()) {
                    reader.tileConfigCache.cancel();
                    reader.tileConfigCache = null;
                    return;
                }
            }
        }
    }

    /**
     * Sends the pending list to the tile manager as (component, id) configs, first stamping the
     * reader's last-modified time with the clock. The configs are built under the lock, but
     * sending waits for the local node id future and then runs TileLocalNodeIdCallback on the tile
     * manager's executor. If the reader, manager or list is null, nothing is stamped or sent.
     */
    private final void syncTileConfig() {
        synchronized (this.lock) {
            final TileManager tileManager = this.tileManager;
            final TilesDataReader reader = this.tilesDataReader;
            final List tiles = this.writePending;
            if (reader != null && tileManager != null && tiles != null) {
                reader.saveLastModified(this.clock.now());
                final ImmutableList.Builder builder = new ImmutableList.Builder();
                for (final TileInstance tileInstance : (List<TileInstance>) tiles) {
                    builder.add(TileInstanceConfig.create(tileInstance.getTileProvider().getComponentName(), tileInstance.getId()));
                }
                final ImmutableList configs = builder.build();
                final ListenableFuture future = tileManager.accountStore.getNodeFuture();
                future.addListener(new TileLocalNodeIdCallback(tileManager, future, configs), tileManager.executor);
            }
        }
    }

    /**
     * Returns a copy, so callers may keep or iterate it while loadAvailableTiles swaps in a new
     * list.
     */
    public final ImmutableList getAvailableTiles() {
        if (this.availableTiles.get() != null) {
            return ImmutableList.copyOf((Collection) this.availableTiles.get());
        }
        return ImmutableList.of();
    }

    /**
     * Inserts a new instance of an installed provider and returns the future of the queued
     * rewrite. Integer.MIN_VALUE means append; otherwise index may be at most the list size, where
     * size itself also appends. It fails at once when the provider is no longer available, when
     * the index is past the end, or when hasRoomForTile reports the list full.
     */
    public final ListenableFuture addTile(final TileProvider tileProvider, final int index) {
        synchronized (this.lock) {
            int position = index;
            if (position == Integer.MIN_VALUE) {
                position = this.writePending.size();
            }
            final ArrayList tiles = this.writePending;
            if (tiles != null && position <= tiles.size() && this.hasRoomForTile()) {
                // Looks the provider up in the current available list, so the stored instance
                // carries the freshly discovered metadata rather than the caller's object.
                final Optional first = this.getAvailableTiles().stream().filter(new MatchPredicate(tileProvider.getComponentName(), 0)).findFirst();
                if (!first.isPresent()) {
                    return CommonUtils.immediateFailedFuture(new IllegalStateException("Tile isn't installed anymore."));
                }
                // Taken before the insert so the log event can show the list both before and
                // after.
                final ImmutableList previousTiles = ImmutableList.copyOf(this.writePending);
                final int nextTileId = this.getNextTileId();
                final TileInstance tileInstance = TileInstance.create((TileProvider) first.get(), nextTileId);
                this.writePending.add(position, tileInstance);
                // The new tile takes the counter's value and the counter moves one past it: with a
                // counter of 7 the tile gets id 7 and the counter becomes 8.
                this.saveTileIdCounter(nextTileId + 1);
                // Only queued here; the returned future completes after the executor has rewritten
                // the table and notified listeners.
                final ListenableFuture saveFuture = this.saveTilesToDatabase();
                this.syncTileConfig();
                // changeType 2 is stored in the log as origin 1, since logTileEvent subtracts one.
                this.logTileEvent(2, previousTiles, this.writePending);
                return saveFuture;
            }
            return CommonUtils.immediateFailedFuture(new IllegalStateException("Can't add the tile."));
        }
    }

    @Override
    public final void dumpState(final IndentingPrinter indentingPrinter, final boolean verbose) {
        // Prints the limit, the defaults, each available provider with its metadata, the last
        // published list and the working list, each section one indent deeper.
        indentingPrinter.println("DatabaseTileConfigurationStore");
        indentingPrinter.increaseIndent();
        indentingPrinter.printlnKeyValue("maxTileCount", this.maxTileCount);
        final int count = this.defaultTiles.getDefaultTileCount();
        indentingPrinter.println(count + " default tiles in total:");
        indentingPrinter.increaseIndent();
        for (int i = 0; i < count; ++i) {
            indentingPrinter.printlnKeyValue(TimerEvent.appendInt(i, "Index "), this.defaultTiles.getDefaultTile(i));
        }
        indentingPrinter.printlnKeyValue("prioritizedTilesArray", Arrays.asList(this.prioritizedTiles));
        indentingPrinter.decreaseIndent();
        indentingPrinter.println("Available Tiles");
        indentingPrinter.increaseIndent();
        final List availableTiles = this.getAvailableTiles();
        for (int size = availableTiles.size(), j = 0; j < size; ++j) {
            final TileProvider tileProvider = (TileProvider) availableTiles.get(j);
            indentingPrinter.printKeyValue("component", tileProvider.getComponentName());
            indentingPrinter.printKeyValue("appLabel", tileProvider.getAppLabel());
            indentingPrinter.printKeyValue("tileLabel", tileProvider.getTileLabel());
            indentingPrinter.printKeyValue("configAction", tileProvider.getConfigAction());
            indentingPrinter.printKeyValue("isHighCost", tileProvider.getIsHighCost());
            indentingPrinter.printKeyValue("isMultiInstancesSupported", tileProvider.getIsMultiInstancesSupported());
            indentingPrinter.printKeyValue("tileType", tileProvider.getTileType());
            indentingPrinter.newline();
        }
        indentingPrinter.decreaseIndent();
        indentingPrinter.println("Visible Tiles");
        indentingPrinter.increaseIndent();
        final List visibleTiles = this.visibleTiles;
        for (int size = visibleTiles.size(), k = 0; k < size; ++k) {
            indentingPrinter.printlnObject((TileInstance) visibleTiles.get(k));
        }
        indentingPrinter.decreaseIndent();
        indentingPrinter.println("DB Visible Tiles");
        indentingPrinter.increaseIndent();
        final List list = new ArrayList<>();
        // The working list is copied under the lock so printing neither holds the lock nor sees a
        // half-applied edit.
        synchronized (this.lock) {
            list.addAll(this.writePending);
        }
        final int size = list.size();
        int position = 0;
        while (position < size) {
            indentingPrinter.printlnObject((TileInstance) list.get(position));
            ++position;
        }
        indentingPrinter.decreaseIndent();
        indentingPrinter.decreaseIndent();
    }

    /**
     * Removes every instance whose provider has this component, so all instances of a
     * multi-instance tile go at once. When nothing matches, the rewrite, sync and log still run
     * with an unchanged list.
     */
    public final ListenableFuture removeTile(final ComponentName componentName) {
        synchronized (this.lock) {
            final ArrayList tiles = this.writePending;
            if (tiles != null) {
                final ImmutableList previousTiles = ImmutableList.copyOf(tiles);
                this.writePending.removeIf(tile -> ((TileInstance) tile).getTileProvider().getComponentName().equals(componentName));
                final ListenableFuture saveFuture = this.saveTilesToDatabase();
                this.syncTileConfig();
                this.logTileEvent(2, previousTiles, this.writePending);
                return saveFuture;
            }
            return CommonUtils.immediateFailedFuture(new IllegalStateException("Can't remove the tile."));
        }
    }

    /**
     * Removes the tile at one position; an index at or past the end returns a failed future
     * without touching the list.
     */
    public final ListenableFuture removeTileAt(final int index) {
        synchronized (this.lock) {
            final ArrayList tiles = this.writePending;
            if (tiles != null && index < tiles.size()) {
                final ImmutableList previousTiles = ImmutableList.copyOf(this.writePending);
                this.writePending.remove(index);
                final ListenableFuture saveFuture = this.saveTilesToDatabase();
                this.syncTileConfig();
                this.logTileEvent(2, previousTiles, this.writePending);
                return saveFuture;
            }
            return CommonUtils.immediateFailedFuture(new IllegalStateException("Can't remove the tile."));
        }
    }

    /**
     * Builds the available list from both discovery passes and returns the legacy-to-replacement
     * map for determineVisibleTiles. New-style providers (type 1) come first; a legacy provider
     * (type 0) is left out when its component is already in that set or when its declared
     * replacement is. Example: legacy L declares N; with N installed, L is skipped and L→N stays
     * in the map; without N, L is listed and its mapping removed.
     */
    public final Map loadAvailableTiles() {
        Trace.beginSection("DatabaseTileConfigurationStore#loadAvailableTiles");
        final List list = new ArrayList<>();
        final Set set = new ArraySet<>();
        for (final TileProvider tileProvider : (List<TileProvider>) this.loadTileProviders(1).providers) {
            list.add(tileProvider);
            set.add(tileProvider.getComponentName());
        }
        final TileDiscoveryResult legacyResult = this.loadTileProviders(0);
        final Map replacements = (Map) legacyResult.replacements;
        for (final TileProvider tileProvider : (List<TileProvider>) legacyResult.providers) {
            final ComponentName componentName = tileProvider.getComponentName();
            if (set.contains(componentName)) {
                continue;
            }
            // Skip a legacy tile whose replacement is already available.
            if (replacements.containsKey(componentName) && set.contains(replacements.get(componentName))) {
                continue;
            }
            if (replacements.containsKey(componentName)) {
                replacements.remove(componentName);
            }
            list.add(tileProvider);
        }
        final Set prioritized = new ArraySet<>();
        prioritized.addAll(Arrays.asList(this.prioritizedTiles));
        // Sorted by the provider's label comparator, given the prioritized component strings from
        // resources.
        Collections.sort(list, new TileProvider.LabelComparator(prioritized));
        // Published atomically, so getAvailableTiles sees either the old list or the new one,
        // never a partial one.
        this.availableTiles.set(list);
        LogUtil.debug("TileConfigurationStore", "Available tiles loaded");
        Trace.endSection();
        return replacements;
    }

    /**
     * Before platform version R, looks for a legacy tile service that isJoviTileService accepts in
     * the package tileDiscoverer.homeVersion holds, and stores it with id -1 as defaultTile,
     * falling back to the component in the default tiles config. On R and later it returns at
     * once, leaving defaultTile and listeners untouched.
     */
    public final void determineJoviTile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return;
        }
        Trace.beginSection("DatabaseTileConfigurationStore#determinJoviTileAndNotifyListeners");
        final TileDiscoverer tileDiscoverer = this.tileDiscoverer;
        ServiceInfo serviceInfo = null;
        for (final ResolveInfo resolveInfo : (List<ResolveInfo>) tileDiscoverer.queryTileServices("com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST")) {
            // The loop does not stop at a match, so when several services qualify the last one in
            // query order wins.
            if (TileServicesSupplier$_CC.isJoviTileService(resolveInfo.serviceInfo) && tileDiscoverer.homeVersion.equals(resolveInfo.serviceInfo.packageName)) {
                serviceInfo = resolveInfo.serviceInfo;
            }
        }
        if (serviceInfo != null) {
            this.defaultTile = TileInstanceConfig.create(new ComponentName(serviceInfo.packageName, serviceInfo.name), -1);
        }
        else {
            this.defaultTile = TileInstanceConfig.create(this.defaultTiles.getJoviTile(), -1);
        }
        // Each listener gets its own runnable posted to the main thread; this method does not wait
        // for them.
        final Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final TileListener tileListener = (TileListener) iterator.next();
            this.mainHandler.post(new SwitchRunnable(this, tileListener, 4));
        }
        Trace.endSection();
    }

    /**
     * Rebuilds writePending from the stored rows and the current available list, using map to move
     * legacy components onto installed replacements. If a rewrite is in progress it hands a task
     * carrying the same map to the executor and returns, so the pass runs after the queued write.
     * It ends by rewriting the table when any row was dropped or renamed, or else by only
     * notifying listeners.
     */
    public final void determineVisibleTiles(final Map map) {
        if (this.writeInProgress.get()) {
            this.executor.execute(new NamedRunnable("TileConfigurationStore#determineVisibleTiles", new SwitchRunnable(this, map, 5)));
            return;
        }
        Trace.beginSection("DatabaseTileConfigurationStore#determineVisibleTiles");
        synchronized (this.lock) {
            final ImmutableList availableTiles = this.getAvailableTiles();
            // A lazy view of component names, used to resolve stored components and to check that
            // a replacement is installed.
            final List componentNames = Lists.transform(availableTiles, tile -> ((TileProvider) tile).getComponentName());
            // Starting from a fresh list means tiles missing from the table or no longer installed
            // drop out of the working list.
            this.writePending = new ArrayList<>();
            final TileConfigDao tileConfigDao = this.tileConfigDao;
            // Rows come back in ascending index order, which becomes the order of writePending.
            final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tile_config ORDER BY `index` ASC", 0);
            final Cursor cursor = ((TileConfigDao_Impl) tileConfigDao).__db.query(query);
            List entities;
            try {
                final int idColumn = cursor.getColumnIndexOrThrow("id");
                final int packageColumn = cursor.getColumnIndexOrThrow("package_name");
                final int classColumn = cursor.getColumnIndexOrThrow("class_name");
                final int indexColumn = cursor.getColumnIndexOrThrow("index");
                entities = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final int id = cursor.getInt(idColumn);
                    final boolean packageIsNull = cursor.isNull(packageColumn);
                    String className = null;
                    // Null package or class columns are read as null rather than as strings.
                    final String packageName = packageIsNull ? null : cursor.getString(packageColumn);
                    if (!cursor.isNull(classColumn)) {
                        className = cursor.getString(classColumn);
                    }
                    entities.add(TileConfigEntity.create(id, packageName, className, cursor.getInt(indexColumn)));
                }
            }
            finally {
                // In finally, so the cursor and query are released even when a column is missing
                // and getColumnIndexOrThrow throws.
                cursor.close();
                query.release();
            }
            int nextTileId = this.getNextTileId();
            boolean changed = false;
            nextEntity:
            for (final TileConfigEntity entity : (List<TileConfigEntity>) entities) {
                final ComponentName storedComponent = new ComponentName(entity.getPackageName(), entity.getClassName());
                // The resolver maps the stored component onto one of the available names; a
                // replacement from map then wins only if it is itself installed. A stored L with
                // L→N in map becomes N when N is available.
                ComponentName resolvedComponent = this.componentResolver.resolve(componentNames, storedComponent);
                if (map != null && map.containsKey(resolvedComponent) && componentNames.contains(map.get(resolvedComponent))) {
                    resolvedComponent = (ComponentName) map.get(resolvedComponent);
                }
                // Any difference from the stored component marks the list as changed, so the table
                // is rewritten with the new names.
                changed |= !resolvedComponent.equals(storedComponent);
                // Keep the id counter ahead of every stored id.
                final int id = entity.getId();
                // Example: counter 5 with stored ids 3 and 7: id 3 leaves it at 5, id 7 saves 8.
                // Ids of 1073741823 or more never move the counter.
                if (id >= nextTileId && id < 1073741823) {
                    this.saveTileIdCounter(id + 1);
                    nextTileId = entity.getId() + 1;
                }
                // Takes the first available provider with the resolved component and keeps the
                // row's id; continue nextEntity skips the changed flag below.
                final Iterator iterator = availableTiles.listIterator();
                while (iterator.hasNext()) {
                    final TileProvider tileProvider = (TileProvider) iterator.next();
                    if (tileProvider.getComponentName().equals(resolvedComponent)) {
                        this.writePending.add(TileInstance.create(tileProvider, entity.getId()));
                        continue nextEntity;
                    }
                }
                // Reached only when no available provider matched, so this row is dropped and the
                // table will be rewritten without it.
                changed = true;
            }
            // Nothing stored yet: start with the default tiles.
            if (this.writePending.isEmpty() && nextTileId == 0) {
                // Requiring a counter of 0 means that once any id has been handed out, an empty
                // table stays empty instead of being refilled with defaults.
                final int count = this.defaultTiles.getDefaultTileCount();
                for (int i = 0; i < count; ++i) {
                    final ComponentName defaultComponent = this.defaultTiles.getDefaultTile(i);
                    if (defaultComponent != null) {
                        final ComponentName resolvedComponent = this.componentResolver.resolve(componentNames, defaultComponent);
                        final Iterator iterator = availableTiles.listIterator();
                        while (iterator.hasNext()) {
                            final TileProvider tileProvider = (TileProvider) iterator.next();
                            if (tileProvider.getComponentName().equals(resolvedComponent)) {
                                final int size = this.writePending.size();
                                // Default tiles take their list position as id: three available
                                // defaults get ids 0, 1 and 2, and the counter is then saved as 3.
                                // A default whose resolved component is not available adds
                                // nothing.
                                this.writePending.add(TileInstance.create(tileProvider, size));
                            }
                        }
                    }
                    else {
                        // A null default entry is logged and skipped; the remaining defaults are
                        // still tried.
                        LogUtil.error("TileConfigurationStore", TimerEvent.wrapInt(i, "Failed to get tile ", " name"));
                    }
                }
                this.saveTileIdCounter(this.writePending.size());
                changed = true;
            }
            final TileManager tileManager = this.tileManager;
            if (tileManager != null) {
                // The tile manager receives the available providers, then loads screenshots on its
                // own executor.
                tileManager.tileListener = availableTiles;
                tileManager.executor.execute(new LoadScreenshotsTask(tileManager));
            }
            this.syncTileConfig();
            // A changed list goes through saveVisibleTiles, which rewrites the table and then
            // notifies; an unchanged list is only published.
            if (changed) {
                this.saveVisibleTiles();
            }
            else {
                this.notifyListeners(this.writePending);
            }
        }
        LogUtil.debug("TileConfigurationStore", "Visible tiles updated");
        Trace.endSection();
    }

    /**
     * Discovers providers on the calling thread, queues the first visible-tile pass at priority 0
     * with the replacement map, then resolves the default tile; the visible list reaches listeners
     * later, through notifyListeners.
     */
    public final void initialize() {
        final Map map = this.loadAvailableTiles();
        this.executor.execute(new CwPriorityRunnable(new VisibleTilesTask(this, map), 0, CwPriorityRunnable.DEFAULT_POLICY));
        this.determineJoviTile();
    }

    /**
     * Moves one tile by removing it and inserting it at the target; both indices must name
     * existing positions, and equal indices do nothing. Example: [A, B, C] moving 0 to 2 becomes
     * [B, C], then [B, C, A]. Out-of-range indices are ignored without any signal, and the
     * rewrite's future is not returned.
     */
    public final void moveTile(final int from, final int to) {
        synchronized (this.lock) {
            final ArrayList tiles = this.writePending;
            if (tiles != null && from >= 0 && from < tiles.size() && to >= 0 && to < this.writePending.size()) {
                if (from == to) {
                    return;
                }
                final ImmutableList previousTiles = ImmutableList.copyOf(this.writePending);
                final ArrayList currentTiles = this.writePending;
                currentTiles.add(to, (TileInstance) currentTiles.remove(from));
                this.saveTilesToDatabase();
                this.syncTileConfig();
                this.logTileEvent(2, previousTiles, this.writePending);
            }
        }
    }

    /**
     * Removing an unregistered listener leaves the set as it was; the data subscription is then
     * re-evaluated and cancelled if the set is empty.
     */
    public final void removeListener(final TileListener tileListener) {
        this.listeners = ImmutableSet.copyOf(Sets.difference(this.listeners, ImmutableSet.of(tileListener)));
        this.updateDataListenerRegistration();
    }

    /**
     * Publishes tiles as visibleTiles and posts one dispatch per listener to the main thread.
     * hasNotified is read before being set, so the first call passes false and every later call
     * passes true. The listener set is copied first, so the loop works on a fixed snapshot.
     */
    protected final void notifyListeners(final List tiles) {
        this.visibleTiles = ImmutableList.copyOf(tiles);
        final boolean hasNotified = this.hasNotified;
        this.hasNotified = true;
        final List list = new ArrayList<>(this.listeners);
        for (int size = list.size(), i = 0; i < size; ++i) {
            this.mainHandler.post(new DispatchRunnable4(this, (TileListener) list.get(i), hasNotified, 0));
        }
    }

    /**
     * Replaces the whole tile_config table with writePending, each row taking the tile's id,
     * package, class and list position as its index, then notifies listeners. Holding the lock
     * throughout keeps the list from changing between building the rows and notifying.
     */
    public final void saveVisibleTiles() {
        synchronized (this.lock) {
            final ArrayList tiles = this.writePending;
            if (tiles == null) {
                return;
            }
            final int size = tiles.size();
            final TileConfigEntity[] array = new TileConfigEntity[size];
            for (int i = 0; i < this.writePending.size(); ++i) {
                final TileInstance tileInstance = (TileInstance) this.writePending.get(i);
                array[i] = TileConfigEntity.create(tileInstance.getId(), tileInstance.getTileProvider().getComponentName().getPackageName(), tileInstance.getTileProvider().getComponentName().getClassName(), i);
            }
            final TileConfigDao tileConfigDao = this.tileConfigDao;
            ((TileConfigDao_Impl) tileConfigDao).__db.beginTransaction();
            try {
                // Deleting and inserting inside one transaction means a failed insert rolls
                // everything back at endTransaction, because setTransactionSuccessful is never
                // reached.
                this.tileConfigDao.deleteAll();
                final SharedSQLiteStatement insertStatement = ((TileConfigDao_Impl) tileConfigDao).__insertionAdapterOfTileConfigEntity;
                // One compiled insert statement is acquired, reused for every row and released in
                // finally even on failure.
                final SupportSQLiteStatement statement = insertStatement.acquire();
                try {
                    for (int j = 0; j < size; ++j) {
                        final TileConfigEntity entity = array[j];
                        statement.bindLong(1, entity.getId());
                        statement.bindString(2, entity.getPackageName());
                        statement.bindString(3, entity.getClassName());
                        statement.bindLong(4, (long) entity.getIndex());
                        statement.executeInsert();
                    }
                }
                finally {
                    insertStatement.release(statement);
                }
                ((TileConfigDao_Impl) tileConfigDao).__db.setTransactionSuccessful();
            }
            finally {
                ((TileConfigDao_Impl) tileConfigDao).__db.endTransaction();
            }
            // Notifies only after the transaction has ended; an exception above skips this and
            // propagates to the caller, which for the task queued by saveTilesToDatabase fails its
            // future.
            this.notifyListeners(this.writePending);
        }
    }

    /**
     * Records a tile list change as a management log event: changeType minus one goes into origin,
     * and the before and after lists each become ManagementTile entries in order. The finished
     * message is set on a CwEvent, flagged by bit 0x800000 of bitField1_, and passed to the logger
     * from loggerProvider.
     */
    public final void logTileEvent(final int changeType, final List previousTiles, final List currentTiles) {
        final Cw$CwTilesManagementLog defaultInstance = Cw$CwTilesManagementLog.DEFAULT_INSTANCE;
        final GeneratedMessageLite.Builder builder = new Cw$CwTilesManagementLog$Builder();
        if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0x0) {
            builder.copyOnWrite();
        }
        final Cw$CwTilesManagementLog typeChange = (Cw$CwTilesManagementLog) builder.instance;
        typeChange.origin_ = changeType - 1;
        typeChange.bitField0_ |= 0x1;
        final List previousInfos = toTileInstanceInfos(previousTiles);
        if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0x0) {
            builder.copyOnWrite();
        }
        final Cw$CwTilesManagementLog beforeChange = (Cw$CwTilesManagementLog) builder.instance;
        final Internal.ProtobufList before = beforeChange.before_;
        // Protobuf lists may start immutable; a mutable copy is made first, with twice the current
        // size or 10 when empty, before appending. after_ gets the same treatment below.
        if (!before.isModifiable()) {
            final int size = before.size();
            beforeChange.before_ = before.mutableCopyWithCapacity((size != 0) ? (size + size) : 10);
        }
        beforeChange.before_.addAll(previousInfos);
        final List currentInfos = toTileInstanceInfos(currentTiles);
        if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0x0) {
            builder.copyOnWrite();
        }
        final Cw$CwTilesManagementLog afterChange = (Cw$CwTilesManagementLog) builder.instance;
        final Internal.ProtobufList after = afterChange.after_;
        if (!after.isModifiable()) {
            final int size = after.size();
            afterChange.after_ = after.mutableCopyWithCapacity((size != 0) ? (size + size) : 10);
        }
        afterChange.after_.addAll(currentInfos);
        final Cw$CwTilesManagementLog tileConfigChange = (Cw$CwTilesManagementLog) builder.build();
        final CwEventLogger eventLogger = (CwEventLogger) this.loggerProvider.get();
        final Cw$CwEvent$Builder eventBuilder = new Cw$CwEvent$Builder();
        if ((eventBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0x0) {
            eventBuilder.copyOnWrite();
        }
        final Cw$CwEvent logEvent = (Cw$CwEvent) eventBuilder.instance;
        // getClass() acts as a null check before the message is stored on the event.
        tileConfigChange.getClass();
        logEvent.tileManagementLog_ = tileConfigChange;
        logEvent.bitField1_ |= 0x800000;
        eventLogger.logEvent(eventBuilder);
    }

    /**
     * Queries services for one discovery type (0 uses the legacy update action, any other value
     * the androidx bind action), keeps those TileProviderFilter accepts, and turns each into a
     * TileProvider. Services switched off by class name or marked SINGLE_TILE_ONLY are left out.
     * For type 0 it also collects REPLACED_BY metadata into a map; that entry is recorded before
     * the enabled check, so a skipped service can still have one.
     */
    private final TileDiscoveryResult loadTileProviders(final int tileType) {
        final TileDiscoverer tileDiscoverer = this.tileDiscoverer;
        List list;
        switch (tileType) {
            case 0: {
                list = tileDiscoverer.queryTileServices("com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST");
                break;
            }
            default: {
                list = tileDiscoverer.queryTileServices("androidx.wear.tiles.action.BIND_TILE_PROVIDER");
                break;
            }
        }
        final List serviceInfos = (List) list.stream().map(resolveInfo -> ((ResolveInfo) resolveInfo).serviceInfo).filter(new TileProviderFilter(tileDiscoverer, tileType)).collect(Collectors.toCollection(ArrayList::new));
        if (serviceInfos.isEmpty()) {
            // An empty result is only logged; the method still returns an empty provider list.
            LogUtil.error("TileDiscoverer", TimerEvent.appendInt(tileType, "Couldn't find any provider services for type: "));
        }
        final List providers = new ArrayList<>(serviceInfos.size());
        final Map map = new HashMap<>();
        for (final ServiceInfo serviceInfo : (List<ServiceInfo>) serviceInfos) {
            final CharSequence loadLabel = serviceInfo.loadLabel(this.packageManager);
            final Bundle metaData = serviceInfo.metaData;
            final ComponentName componentName = new ComponentName(serviceInfo.packageName, serviceInfo.name);
            String description = "";
            String configAction;
            if (metaData != null) {
                // Missing metadata keys default to an empty string.
                configAction = metaData.getString("com.google.android.clockwork.tiles.PROVIDER_CONFIG_ACTION", "");
                final String replacedBy = metaData.getString("com.google.android.clockwork.tiles.REPLACED_BY", "");
                if (!TextUtils.isEmpty(replacedBy) && tileType == 0) {
                    // The value must be a flattened component of the form package/class; a string
                    // that cannot be parsed yields null and is logged instead of mapped.
                    final ComponentName unflattenFromString = ComponentName.unflattenFromString(replacedBy);
                    if (unflattenFromString == null) {
                        LogUtil.error("TileConfigurationStore", "Could not parse component ".concat(replacedBy));
                    }
                    else {
                        map.put(componentName, unflattenFromString);
                    }
                }
            }
            else {
                configAction = "";
            }
            Resources resourcesForApplication;
            try {
                // A package whose resources cannot be loaded leaves this null, which turns off the
                // label override resource and the description lookup below.
                resourcesForApplication = this.packageManager.getResourcesForApplication(serviceInfo.packageName);
            }
            catch (PackageManager.NameNotFoundException ex) {
                LogUtil.warn("TileConfigurationStore", "Error while getting resources for package ".concat(String.valueOf(serviceInfo.packageName)));
                resourcesForApplication = null;
            }
            boolean enabled;
            if (serviceInfo.name != null) {
                // Some services are excluded by class name and two depend on runtime flags; a null
                // or any other name keeps the service.
                switch (serviceInfo.name) {
                    case "com.google.android.clockwork.home.jovi.assistanttile.AssistantTileProviderService":
                    case "com.google.android.clockwork.home.weather.UvTileProviderService": {
                        enabled = false;
                        break;
                    }
                    case "com.google.android.clockwork.home.jovi.tile.JoviTileProviderService": {
                        enabled = false;
                        break;
                    }
                    case "com.google.android.clockwork.home.tiles.providers.news.NewsTileProviderService": {
                        enabled = NewsTile.INSTANCE.get().enabled();
                        break;
                    }
                    case "com.google.android.wearable.deskclock.timer.tile.TimerTileProviderService": {
                        enabled = (Boolean) GKeys.ENABLE_TIMER_TILE.retrieve();
                        break;
                    }
                    default: {
                        enabled = true;
                        break;
                    }
                }
            }
            else {
                enabled = true;
            }
            boolean singleTileOnly = false;
            if (serviceInfo.metaData != null && serviceInfo.metaData.getBoolean("com.google.android.clockwork.tiles.SINGLE_TILE_ONLY", false)) {
                singleTileOnly = true;
            }
            if (!enabled || singleTileOnly) {
                continue;
            }
            int icon;
            // A service without its own icon falls back to its application's icon.
            if (serviceInfo.icon != 0) {
                icon = serviceInfo.icon;
            }
            else {
                icon = serviceInfo.applicationInfo.icon;
            }
            final TileWrapper previewProvider = this.previewProvider;
            LogUtil.info("DefaultMetadataPreviewProvider", "Requesting preview resource for tile " + componentName.toString() + " type " + tileType);
            // A preview resource id of 0 means none, and previewImage is then left null.
            final int previewResId = previewProvider.getPreviewResId(componentName, tileType);
            final TileProvider.Builder builder = TileProvider.builder();
            builder.setComponentName(componentName);
            String appLabel = serviceInfo.applicationInfo.loadLabel(this.packageManager).toString();
            // The resource override takes precedence over the plain string override, and both fall
            // back to the application label.
            if (serviceInfo.metaData != null && resourcesForApplication != null && serviceInfo.metaData.containsKey("com.google.android.clockwork.tiles.APPLICATION_LABEL_OVERRIDE_RESOURCE")) {
                appLabel = resourcesForApplication.getString(serviceInfo.metaData.getInt("com.google.android.clockwork.tiles.APPLICATION_LABEL_OVERRIDE_RESOURCE"), appLabel);
            }
            else if (serviceInfo.metaData != null && serviceInfo.metaData.containsKey("com.google.android.clockwork.tiles.APPLICATION_LABEL_OVERRIDE")) {
                appLabel = serviceInfo.metaData.getString("com.google.android.clockwork.tiles.APPLICATION_LABEL_OVERRIDE", appLabel);
            }
            builder.setAppLabel(appLabel);
            builder.setTileLabel(loadLabel.toString());
            if (resourcesForApplication != null && serviceInfo.descriptionRes != 0) {
                description = resourcesForApplication.getString(serviceInfo.descriptionRes);
            }
            builder.setTileDescription(description);
            builder.setIconResId(icon);
            builder.setConfigAction(configAction.toString());
            boolean isHighCost;
            // HIGH_COST counts only when present and true; an absent key leaves the provider
            // marked as not high cost.
            if (serviceInfo.metaData != null && serviceInfo.metaData.containsKey("com.google.android.clockwork.tiles.HIGH_COST")) {
                isHighCost = serviceInfo.metaData.getBoolean("com.google.android.clockwork.tiles.HIGH_COST", false);
            }
            else {
                isHighCost = false;
            }
            builder.setIsHighCost(isHighCost);
            builder.setTileType(tileType);
            Icon previewImage;
            if (previewResId != 0) {
                previewImage = Icon.createWithResource(componentName.getPackageName(), previewResId);
            }
            else {
                previewImage = null;
            }
            builder.setPreviewImage(previewImage);
            providers.add(builder.build());
        }
        return new TileDiscoveryResult(providers, map);
    }

    /**
     * apply() commits asynchronously, so getNextTileId sees the new value at once while the disk
     * write follows.
     */
    private final void saveTileIdCounter(final int nextId) {
        this.preferences.edit().putInt("tile_id_auto_increment", nextId).apply();
    }

    /**
     * The flag lifts the limit entirely by returning Integer.MAX_VALUE.
     */
    public final int getMaxTileCount() {
        if ((Boolean) this.unlimitedFlag.get()) {
            return Integer.MAX_VALUE;
        }
        return this.maxTileCount;
    }

    /**
     * Returns the next unused id; 0 when nothing was ever stored, which determineVisibleTiles
     * treats as first setup.
     */
    final int getNextTileId() {
        return this.preferences.getInt("tile_id_auto_increment", 0);
    }

    public final ListenableFuture saveTilesToDatabase() {
        // Set before queuing, so any determineVisibleTiles call from here on defers behind the
        // write; any throwable from saveVisibleTiles completes the returned future exceptionally
        // instead of escaping the executor.
        this.writeInProgress.set(true);
        final SettableFuture future = SettableFuture.create();
        // The flag drops once the rows are written; then the returned future completes.
        this.executor.execute(new NamedRunnable("WriteVisibleTilesToDatabase", () -> {
            Throwable error = null;
            try {
                this.saveVisibleTiles();
            } catch (Throwable t) {
                error = t;
            } finally {
                this.writeInProgress.set(false);
            }
            if (error != null) {
                future.setException(error);
            } else {
                future.set(null);
            }
        }));
        return future;
    }

    /**
     * Rebuilds the immutable set with the listener added, so a duplicate is kept once, then starts
     * the data subscription if this is the first listener.
     */
    public final void addListener(final TileListener tileListener) {
        final ImmutableSet.Builder builder = new ImmutableSet.Builder();
        builder.addAll(this.listeners);
        builder.add(tileListener);
        this.listeners = builder.build();
        this.updateDataListenerRegistration();
    }

    /**
     * Gives one listener the current default tile directly on the calling thread; nothing is sent
     * while defaultTile is still null.
     */
    public final void sendCurrentConfig(final TileListener tileListener) {
        final TileInstanceConfig defaultTile = this.defaultTile;
        if (defaultTile != null) {
            tileListener.onTileConfig(defaultTile);
        }
    }

    public final void dispatchStateChange(final boolean state) {
        // Queued on the store's executor rather than run on the caller, so the reset follows any
        // write or visible-tile pass already queued there.
        this.executor.execute(new ResetStoreTask(this, state));
    }

    /**
     * True while the list is below the limit: with a limit of 15, 14 tiles leave room and 15 do
     * not; a null list reports no room.
     */
    public final boolean hasRoomForTile() {
        synchronized (this.lock) {
            final ArrayList tiles = this.writePending;
            return tiles != null && tiles.size() < this.getMaxTileCount();
        }
    }
}
