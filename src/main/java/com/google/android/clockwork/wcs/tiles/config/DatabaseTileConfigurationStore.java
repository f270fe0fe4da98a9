/*
 * Keeps the tile configuration: which tile provider services exist, and which tile instances are
 * shown, in what order and with what ids. loadAvailableTiles discovers proto and legacy provider
 * services through the package manager and publishes a sorted list; determineVisibleTiles matches
 * rows from the Room tile_config table against that list, seeding defaults on a first run. Edits
 * such as addTile and removeTile change dbVisibleTiles under lock, queue a database rewrite on the
 * single-thread executor and write data items. Listeners hear about changes only through
 * updateVisibleTiles, posted to the main thread. Tile ids come from a counter in namespaced shared
 * preferences, and until initialize() loads providers the available list is empty.
 */
package com.google.android.clockwork.wcs.tiles.config;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.CursorUtil;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;
import android.util.ArraySet;

import android.arch.persistence.db.SupportSQLiteStatement;

import com.google.android.clockwork.common.concurrent.ConditionalPeriodicExecutor;
import com.google.android.clockwork.common.concurrent.CwPriorityRunnable;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.reactive.CwReactive$Subscription;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.wearable.resources.util.ResourceUtils;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.wcs.tiles.database.TileConfigDao;
import com.google.android.clockwork.wcs.tiles.database.TileConfigDao_Impl;
import com.google.android.clockwork.wcs.tiles.database.TileConfigDatabase;
import com.google.android.clockwork.wcs.tiles.database.TileConfigEntity;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotCache;
import com.google.android.clockwork.wcs.tiles.dataproviders.TileServicesSupplier$TileServicesDiscoverer;
import com.google.android.clockwork.wcs.tiles.dataproviders.TileServicesSupplier$_CC;
import com.google.android.clockwork.wcs.tiles.dataproviders.TilesPackageChecker;
import com.google.android.clockwork.wcs.tiles.dataproviders.WcsTileConfigProvider;
import com.google.android.clockwork.wcs.tiles.screenshots.MetadataPreviewProvider;
import com.google.android.clockwork.wcs.tiles.screenshots.NoCacheTileScreenshotStore;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwTilesManagementLog;
import com.google.common.logging.Cw$CwTilesManagementLog$Builder;
import com.google.common.logging.Cw$CwTilesManagementLog$ManagementTile;
import com.google.common.logging.Cw$CwTilesManagementLog$ManagementTile$Builder;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import dagger.Lazy;

import googledata.experiments.mobile.wear.features.NewsTile;
import googledata.experiments.mobile.wear.features.ProtoTiles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

public final class DatabaseTileConfigurationStore implements TileConfigurationStore,
        TileConfigurationDataItemReader$TileConfigDataListener,
        Dumpable {
    /**
     * Guards dbVisibleTiles. Every method here that reads or changes that list, writes the
     * database or writes data items holds this lock while doing so.
     */
    public final Object lock = new Object();
    private final PackageManager packageManager;
    private final WcsTileConfigProvider configProvider;
    private final MetadataPreviewProvider metadataPreviewProvider;
    private final TileServicesSupplier$TileServicesDiscoverer supplier;
    /**
     * Latest sorted provider list; it is null until the first loadAvailableTiles, and
     * getAvailableTiles reports that as an empty list. Each load sets a new list rather than
     * editing the old one.
     */
    private final AtomicReference<List<TileProvider>> availableTiles = new AtomicReference<>();
    /**
     * Replaced by a new immutable set on each addListener, so a loop over a previously read set is
     * never disturbed.
     */
    public ImmutableSet<TileConfigurationStore$Listener> listeners = ImmutableSet.of();
    /**
     * Component names from the prioritized providers resource, passed to the sort comparator in
     * loadAvailableTiles; empty when the resource lookup returns null.
     */
    private final String[] prioritizedTilesArray;
    /**
     * Created as a single-thread background executor; it runs the queued database writes and the
     * first visible-tile computation one after another, in queue order.
     */
    public final ListeningExecutorService singleThreadBackgroundExecutor;
    /**
     * Listener callbacks are posted here, so they run on the main looper whatever thread changed
     * the tiles.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private final MonotoneClock clock;
    public final TilesPackageChecker tilesPackageChecker;
    /**
     * Proto tile state sampled in initialize().
     */
    public boolean wasProtoTilesFlagEnabled;
    public final ProtoTilesSchemaVersionChecker protoTilesSchemaVersionChecker;
    private final TileConfigurationDataItemReader dataItemReader;
    private final TileConfigurationDataItemWriter dataItemWriter;
    public final Lazy<CwEventLogger> cwEventLogger;
    /**
     * The resource maximum capped at 15; getMaxVisibleTilesCount ignores it in retail mode.
     */
    private final int maxTileCount;
    public final TileConfigDatabase configDatabase;
    public final SharedPreferences preferences;
    private final Provider<Boolean> inRetailMode;
    /**
     * False until the first updateVisibleTiles call. That call's callbacks get true as their
     * second argument, and later ones get false.
     */
    private volatile boolean tilesInitialized = false;

    /**
     * Set with instance id -1 by determineJoviTileAndNotifyListeners; it stays null on API 30 and
     * above, where that method returns early.
     */
    public TileInstanceConfig joviTile;

    /**
     * Mutable, ordered working list of the shown tiles; edits change it and the database mirrors
     * it. determineVisibleTiles replaces the list object, so references held across that call go
     * stale.
     */
    public ArrayList<TileInstance> dbVisibleTiles = new ArrayList<>();
    /**
     * Immutable snapshot handed to listeners and replaced whole by updateVisibleTiles, so readers
     * without the lock always see one complete list.
     */
    public ImmutableList<TileInstance> visibleTiles = ImmutableList.of();

    public DatabaseTileConfigurationStore(
            Context context,
            WcsTileConfigProvider configProvider,
            NoCacheTileScreenshotStore previewStore,
            MetadataPreviewProvider previewProvider,
            ListenableDataApiReader listenableDataApiReader,
            ListenableDataApiWriter listenableDataApiWriter,
            Lazy<CwEventLogger> cwEventLogger,
            Bitmap.CompressFormat screenshotFormat,
            Provider<Boolean> inRetailMode) {
        FeatureManager featureManager = (FeatureManager) FeatureManager.INSTANCE.get(context);
        PackageManager pm = context.getPackageManager();
        int rawMax = context.getResources().getInteger(R.integer.maximum_tile_count);
        // Example: a resource value of 20 gives a cap of 15, while a value of 8 stays 8.
        this.maxTileCount = Math.min(rawMax, 15);
        this.preferences = HomePrefs.getNamespacedPrefs(context, "database_tile_config_store");
        // The schema checker shares these namespaced preferences.
        this.protoTilesSchemaVersionChecker = new ProtoTilesSchemaVersionChecker(this.preferences);
        this.metadataPreviewProvider = previewProvider;
        MonotoneClock clock = (MonotoneClock) DefaultClock.INSTANCE.get(context);
        IExecutors executors = Executors.INSTANCE.get(context);
        TileConfigDatabase database = TileConfigDatabase.INSTANCE.get(context);
        this.supplier = new TileServicesSupplier$TileServicesDiscoverer(configProvider, pm, featureManager);
        this.configProvider = (WcsTileConfigProvider) Preconditions.checkNotNull(configProvider);
        this.packageManager = (PackageManager) Preconditions.checkNotNull(pm);
        this.tilesPackageChecker = new TilesPackageChecker(this.packageManager);
        this.configDatabase = database;
        this.singleThreadBackgroundExecutor =
                executors.newSingleThreadBackgroundExecutor("TilesSingleThreadExecutor");
        this.clock = clock;
        this.cwEventLogger = (Lazy) Preconditions.checkNotNull(cwEventLogger);
        this.inRetailMode = inRetailMode;
        String[] tmpPrioritizedTilesArray =
                ResourceUtils.getStringArrayByRef(context, R.array.prioritized_tile_providers_ref);
        this.prioritizedTilesArray = tmpPrioritizedTilesArray == null ? new String[0] : tmpPrioritizedTilesArray;

        GmsWrappers gmsWrappers = GmsWrappers.INSTANCE.get(context);
        // This store is passed as the reader's TileConfigDataListener, so data item events call
        // back into it.
        this.dataItemReader = new TileConfigurationDataItemReader(gmsWrappers.registerableDataApi,
                gmsWrappers.localNodeIdProvider, this, this.preferences, this.clock, executors);

        TileScreenshotCache screenshotCache = new TileScreenshotCache(this.configDatabase.screenshotDao(), this.clock);

        // The writer receives maxTileCount, not the retail-mode limit from
        // getMaxVisibleTilesCount.
        this.dataItemWriter = new TileConfigurationDataItemWriter(
                listenableDataApiReader,
                listenableDataApiWriter,
                gmsWrappers.localNodeIdProvider,
                previewStore,
                screenshotCache,
                this.clock,
                new ConditionalPeriodicExecutor(executors.getScheduledBackgroundExecutor(),
                        executors.getBackgroundExecutor()),
                executors.getBackgroundExecutor(),
                this.maxTileCount,
                screenshotFormat);
    }

    /**
     * Turns each tile into a log entry with its short flattened component name and its instance
     * id, in list order; an empty list yields an empty result.
     */
    private static List<Cw$CwTilesManagementLog$ManagementTile> buildManagementTiles(List<TileInstance> tiles) {
        List<Cw$CwTilesManagementLog$ManagementTile> managementTiles = new ArrayList<>(tiles.size());
        for (TileInstance tile : tiles) {
            GeneratedMessageLite.Builder builder = new Cw$CwTilesManagementLog$ManagementTile$Builder();
            String tileComponent = tile.getTileProvider().getComponentName().flattenToShortString();
            // Protobuf-lite guard before writing builder.instance directly: if build() already
            // handed the instance out, it is copied first. The guard is repeated before each
            // direct write for that reason.
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            Cw$CwTilesManagementLog$ManagementTile componentTile =
                    (Cw$CwTilesManagementLog$ManagementTile) builder.instance;
            componentTile.bitField0_ |= 1;
            componentTile.tileComponent_ = tileComponent;
            int tileId = tile.getId();
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            Cw$CwTilesManagementLog$ManagementTile idTile =
                    (Cw$CwTilesManagementLog$ManagementTile) builder.instance;
            idTile.bitField0_ |= 2;
            idTile.tileId_ = tileId;
            // A new builder per tile keeps the entries independent of each other.
            managementTiles.add((Cw$CwTilesManagementLog$ManagementTile) builder.build());
        }
        return managementTiles;
    }

    /**
     * Always true from API 30 (Build.VERSION_CODES.R); below that, the ProtoTiles experiment flag
     * decides.
     */
    public static final boolean isProtoTilesEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        return ProtoTiles.INSTANCE.get().enabled();
    }

    /**
     * Builds providers for one tile type: 0 queries the legacy update-request action, and 1
     * queries the proto bind action and also checks the schema version. Jovi services and the
     * supplier's placeholder component are skipped, as are switched-off and single-tile-only
     * services. The output keeps the order the supplier returned.
     */
    private final List<TileProvider> loadAvailableTilesByType(int type) {
        TileServicesSupplier$TileServicesDiscoverer supplier = this.supplier;

        List<ServiceInfo> resolvedTiles = new ArrayList<>();
        List<ResolveInfo> list = supplier.getProviderList(
                type == 0
                        ? "com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST"
                        : "androidx.wear.tiles.action.BIND_TILE_PROVIDER");

        for (ResolveInfo info : list) {
            if (!TileServicesSupplier$_CC.isJoviTileService(info.serviceInfo)) {
                ServiceInfo serviceInfo = info.serviceInfo;
                // A service is dropped here only when both its package and its class name match
                // the placeholder.
                ComponentName placeholderComponentName = supplier.placeholderComponentName;
                if (!placeholderComponentName.getPackageName().equals(serviceInfo.packageName) ||
                        !placeholderComponentName.getClassName().equals(serviceInfo.name)) {
                    resolvedTiles.add(info.serviceInfo);
                }
            }
        }

        if (resolvedTiles.isEmpty()) {
            // An empty list is only logged; it gives an empty result.
            LogUtil.logE("TileDiscoverer", "Couldn't find any provider services");
        }

        ArrayList tiles = new ArrayList(resolvedTiles.size());
        for (ServiceInfo resolvedTileService : resolvedTiles) {
            CharSequence label = resolvedTileService.loadLabel(this.packageManager);
            Bundle metadata = resolvedTileService.metaData;
            // The config action is empty when the metadata or the key is absent. Multi-instance
            // support is read only when a config action is present.
            CharSequence configAction = "";
            if (metadata != null) {
                configAction = metadata.getString("com.google.android.clockwork.tiles.PROVIDER_CONFIG_ACTION", "");
            }
            boolean isMultiInstancesSupported = false;
            if (!TextUtils.isEmpty(configAction) && metadata != null) {
                isMultiInstancesSupported = metadata.getBoolean("com.google.android.clockwork.tiles.MULTI_INSTANCES_SUPPORTED");
            }

            if (type == 1) {

                boolean validMajorVersion;
                boolean supported;


                // Missing metadata or missing keys count as schema version 1.0.
                int schemaMajorVersion = metadata == null ? 1 : metadata.getInt("tiles_schema_major_version", 1);
                int schemaMinorVersion = metadata == null ? 0 : metadata.getInt("tiles_schema_minor_version", 0);

                // All four bounds are read while holding the checker's lock, so min and max come
                // from the same update.
                Object object = this.protoTilesSchemaVersionChecker.lock;
                synchronized (object) {
                    // A major version strictly between minMajor and maxMajor passes with any minor
                    // version.
                    validMajorVersion =
                            schemaMajorVersion > this.protoTilesSchemaVersionChecker.minMajor
                                    && schemaMajorVersion < this.protoTilesSchemaVersionChecker.maxMajor;

                    // When both ends share a major version, the minor version must lie in
                    // [minMinor, maxMinor]. Example: bounds 2.1 to 2.4 accept 2.3 and reject 2.5.
                    if (this.protoTilesSchemaVersionChecker.minMajor == this.protoTilesSchemaVersionChecker.maxMajor) {
                        supported = schemaMajorVersion == this.protoTilesSchemaVersionChecker.minMajor &&
                                schemaMinorVersion >= this.protoTilesSchemaVersionChecker.minMinor &&
                                schemaMinorVersion <= this.protoTilesSchemaVersionChecker.maxMinor;

                    } else {
                        // With different majors, minMajor needs a minor of at least minMinor and
                        // maxMajor needs a minor of at most maxMinor. Example: bounds 1.2 to 3.1
                        // accept 1.4, 2.9 and 3.0, and reject 1.1 and 3.2.
                        supported = (schemaMajorVersion == this.protoTilesSchemaVersionChecker.minMajor &&
                                schemaMinorVersion >= this.protoTilesSchemaVersionChecker.minMinor) ||
                                (schemaMajorVersion == this.protoTilesSchemaVersionChecker.maxMajor &&
                                        schemaMinorVersion <= this.protoTilesSchemaVersionChecker.maxMinor);
                    }
                }

                // Passing either test is enough.
                supported = validMajorVersion || supported;

                if (!supported) {
                    String packageName = resolvedTileService.packageName;
                    LogUtil.logW("TileConfigurationStore", "Schema version is not supported for tile provider " + packageName);
                    // The component then never enters protoProviders in loadAvailableTiles, so a
                    // legacy registration of the same component can still be listed.
                    continue;
                }
            }

            Resources resources;
            try {
                resources = this.packageManager.getResourcesForApplication(resolvedTileService.packageName);
            } catch (PackageManager.NameNotFoundException e) {

                String packageName = resolvedTileService.packageName;
                LogUtil.logW("TileConfigurationStore", "Error while getting resources for package " + packageName);
                resources = null;
            }

            boolean shouldIncludeTile = true;
            String serviceName = resolvedTileService.name;
            if (serviceName != null) {
                // The two jovi-package services and the UV service are always hidden, and the news
                // and timer tiles follow their feature switches. Any other name, or a null name,
                // is kept.
                switch (serviceName) {
                    case "com.google.android.clockwork.home.jovi.assistanttile.AssistantTileProviderService":
                    case "com.google.android.clockwork.home.jovi.tile.JoviTileProviderService":
                        shouldIncludeTile = false;
                        break;
                    case "com.google.android.clockwork.home.tiles.providers.news.NewsTileProviderService":
                        shouldIncludeTile = NewsTile.INSTANCE.get().enabled();
                        break;
                    case "com.google.android.wearable.deskclock.timer.tile.TimerTileProviderService":
                        shouldIncludeTile = (Boolean) GKeys.ENABLE_TIMER_TILE.retrieve();
                        break;
                    case "com.google.android.clockwork.home.weather.UvTileProviderService":
                        shouldIncludeTile = false;
                        break;
                    default:
                        shouldIncludeTile = true;
                        break;
                }
            }

            // SINGLE_TILE_ONLY services are never offered, whatever the switch decided.
            boolean isSingleTileOnly = resolvedTileService.metaData != null
                    && resolvedTileService.metaData.getBoolean("com.google.android.clockwork.tiles.SINGLE_TILE_ONLY", false);

            if (shouldIncludeTile && !isSingleTileOnly) {
                ComponentName componentName =
                        new ComponentName(resolvedTileService.packageName, resolvedTileService.name);
                // The service's own icon wins; an icon of 0 falls back to the application icon.
                int iconResId =
                        (resolvedTileService.icon != 0)
                                ? resolvedTileService.icon
                                : resolvedTileService.applicationInfo.icon;
                int previewRes = this.metadataPreviewProvider.getPreviewRes(componentName, type);
                TileProvider.Builder builder = TileProvider.builder();
                builder.setComponentName(componentName);
                String appName = resolvedTileService.applicationInfo.loadLabel(this.packageManager).toString();
                // Label order: first the override resource, which needs resources and is formatted
                // with the application label as its argument. Next comes the literal override
                // string, with the application label as its default. Last is the application label
                // itself.
                if (resolvedTileService.metaData != null
                        && resources != null
                        && resolvedTileService.metaData.containsKey("com.google.android.clockwork.tiles.APPLICATION_LABEL_OVERRIDE_RESOURCE")) {
                    appName =
                            resources.getString(
                                    resolvedTileService.metaData.getInt("com.google.android.clockwork.tiles.APPLICATION_LABEL_OVERRIDE_RESOURCE"),
                                    appName);
                } else if (resolvedTileService.metaData != null
                        && resolvedTileService.metaData.containsKey("com.google.android.clockwork.tiles.APPLICATION_LABEL_OVERRIDE")) {
                    appName =
                            resolvedTileService.metaData.getString(
                                    "com.google.android.clockwork.tiles.APPLICATION_LABEL_OVERRIDE", appName);
                }
                builder.setAppLabel(appName);
                builder.setTileLabel(label.toString());
                String description = "";
                // A descriptionRes of 0, or missing resources, leaves the description empty.
                if (resources != null && resolvedTileService.descriptionRes != 0) {
                    description = resources.getString(resolvedTileService.descriptionRes);
                }
                builder.setTileDescription(description);
                builder.setIconResId(iconResId);
                builder.setConfigAction(configAction.toString());
                builder.setIsMultiInstancesSupported(isMultiInstancesSupported);
                // HIGH_COST counts as false when absent.
                boolean isHighCost = false;
                if (resolvedTileService.metaData != null
                        && resolvedTileService.metaData.containsKey("com.google.android.clockwork.tiles.HIGH_COST")) {
                    isHighCost = resolvedTileService.metaData.getBoolean("com.google.android.clockwork.tiles.HIGH_COST", false);
                }
                builder.setIsHighCost(isHighCost);
                builder.setTileType(type);
                // A previewRes of 0 means no preview image; otherwise the resource is loaded from
                // the provider's own package.
                Icon previewImage = previewRes != 0 ? Icon.createWithResource(componentName.getPackageName(), previewRes) : null;
                builder.setPreviewImage(previewImage);

                TileProvider tile = builder.build();
                tiles.add(tile);
            }
        }
        return tiles;
    }

    /**
     * Prints default tiles, priority names, available providers, the published visible list and a
     * copy of dbVisibleTiles, each in its own indented section.
     */
    @Override
    public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
        writer.println("DatabaseTileConfigurationStore");
        writer.increaseIndent();
        int defaultTileCount = this.configProvider.getDefaultTileCount();
        String message = new StringBuilder(35).append(defaultTileCount).append(" default tiles in total:").toString();
        writer.println(message);
        writer.increaseIndent();

        for (int i = 0; i < defaultTileCount; i++) {
            String message2 = new StringBuilder(17).append("Index ").append(i).toString();
            writer.printPairLn(message2, this.configProvider.getDefaultTileComponentName(i));
        }

        writer.printPairLn("prioritizedTilesArray", this.prioritizedTilesArray);
        writer.decreaseIndent();
        writer.println("Available Tiles");
        writer.increaseIndent();

        List<TileProvider> availableTiles = this.getAvailableTiles();
        int sizeAvail = availableTiles.size();

        for (int i = 0; i < sizeAvail; i++) {
            TileProvider tile = availableTiles.get(i);
            writer.printPair("component", tile.getComponentName());
            writer.printPair("appLabel", tile.getAppLabel());
            writer.printPair("tileLabel", tile.getTileLabel());
            writer.printPair("configAction", tile.getConfigAction());
            writer.printPair("isHighCost", tile.getIsHighCost());
            writer.printPair("isMultiInstancesSupported", tile.getIsMultiInstancesSupported());
            writer.printPair("tileType", tile.getTileType());

            writer.println();
        }

        writer.decreaseIndent();
        writer.println("Visible Tiles");
        writer.increaseIndent();

        List<TileInstance> visibleTiles = this.visibleTiles;
        int sizeVisible = visibleTiles.size();
        for (int i = 0; i < sizeVisible; i++) {
            writer.println(visibleTiles.get(i));
        }

        writer.decreaseIndent();
        writer.println("DB Visible Tiles");
        writer.increaseIndent();
        List<TileInstance> visibleDBTiles = new ArrayList<>();
        // The list is copied under the lock and printed after the lock is released, so slow output
        // does not block tile edits.
        synchronized (this.lock) {
            visibleDBTiles.addAll(this.dbVisibleTiles);
        }

        int sizeDbVisible = visibleDBTiles.size();
        for (int i = 0; i < sizeDbVisible; i++) {
            writer.println(visibleDBTiles.get(i));
        }

        writer.decreaseIndent();
        writer.decreaseIndent();
    }

    /**
     * Returns a new immutable copy of the latest list, or an empty list before the first load, so
     * callers cannot change the stored list.
     */
    @Override
    public final ImmutableList<TileProvider> getAvailableTiles() {
        if (this.availableTiles.get() != null) {
            return ImmutableList.copyOf((Collection<? extends TileProvider>) this.availableTiles.get());
        }
        return ImmutableList.of();
    }

    /**
     * Records the proto state and loads providers on the calling thread. It then queues the first
     * visible-tile computation, which needs those providers, and finally resolves the Jovi tile on
     * the calling thread. Listeners added before the queued task runs receive its update as the
     * first one.
     */
    public final void initialize() {
        this.wasProtoTilesFlagEnabled = isProtoTilesEnabled();
        loadAvailableTiles();
        this.singleThreadBackgroundExecutor.execute(
                new CwPriorityRunnable(new DatabaseTileConfigurationStore$3(this), 0,
                        CwPriorityRunnable.DEFAULT_POLICY));
        determineJoviTileAndNotifyListeners();
    }

    /**
     * Proto providers are listed first and win over a legacy registration of the same component;
     * the merged list is then sorted with the priority names and published in one set(). Example:
     * a component registered under both actions appears once, as type 1. With proto tiles off,
     * only type 0 entries exist.
     */
    public final void loadAvailableTiles() {
        Trace.beginSection("DatabaseTileConfigurationStore#loadAvailableTiles");
        List<TileProvider> tiles = new ArrayList<>();
        Set<ComponentName> protoProviders = new ArraySet<>();
        boolean isProtoTilesAvailable = isProtoTilesEnabled();

        if (isProtoTilesAvailable) {
            List<TileProvider> protoTiles = loadAvailableTilesByType(1);
            for (TileProvider tile : protoTiles) {
                tiles.add(tile);
                protoProviders.add(tile.getComponentName());
            }
        }

        List<TileProvider> legacyTiles = loadAvailableTilesByType(0);
        for (TileProvider tile : legacyTiles) {
            if (!protoProviders.contains(tile.getComponentName())) {
                tiles.add(tile);
            }
        }

        Set<String> prioritizedSet = new ArraySet<>();
        prioritizedSet.addAll(Arrays.asList(this.prioritizedTilesArray));
        Collections.sort(tiles, new TileProvider.LabelComparator(prioritizedSet));

        // Sorting finishes before set(), so readers never see an unsorted list.
        this.availableTiles.set(tiles);
        Trace.endSection();
    }

    /**
     * Builds a tiles management event holding the origin and the before and after tile lists, then
     * sends it through the event logger, which the dagger Lazy creates on first use. Both lists
     * are read at once, so a caller's lock keeps them consistent. Example: origin 2, as passed by
     * addTile and removeTile, is stored as 1.
     */
    public final void logTilesChange(int origin, List<TileInstance> before, List<TileInstance> after) {
        GeneratedMessageLite.Builder builder = new Cw$CwTilesManagementLog$Builder();
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        Cw$CwTilesManagementLog originLog = (Cw$CwTilesManagementLog) builder.instance;
        // The origin arrives one above its stored proto value.
        originLog.origin_ = origin - 1;
        originLog.bitField0_ |= 1;

        List<Cw$CwTilesManagementLog$ManagementTile> beforeTiles = buildManagementTiles(before);
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        Cw$CwTilesManagementLog beforeLog = (Cw$CwTilesManagementLog) builder.instance;
        // A repeated field may start as an immutable shared list, so a mutable copy replaces it
        // before tiles are added.
        Internal.ProtobufList beforeList = beforeLog.before_;
        if (!beforeList.isModifiable()) {
            beforeLog.before_ = GeneratedMessageLite.mutableCopy(beforeList);
        }
        AbstractMessageLite.Builder.addAll(beforeTiles, beforeLog.before_);

        List<Cw$CwTilesManagementLog$ManagementTile> afterTiles = buildManagementTiles(after);
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        Cw$CwTilesManagementLog afterLog = (Cw$CwTilesManagementLog) builder.instance;
        Internal.ProtobufList afterList = afterLog.after_;
        if (!afterList.isModifiable()) {
            afterLog.after_ = GeneratedMessageLite.mutableCopy(afterList);
        }
        AbstractMessageLite.Builder.addAll(afterTiles, afterLog.after_);

        Cw$CwTilesManagementLog managementLog = (Cw$CwTilesManagementLog) builder.build();
        CwEventLogger logger = this.cwEventLogger.get();
        Cw$CwEvent$Builder eventBuilder = new Cw$CwEvent$Builder();
        if (eventBuilder.isBuilt) {
            eventBuilder.copyOnWriteInternal();
            eventBuilder.isBuilt = false;
        }
        Cw$CwEvent event = (Cw$CwEvent) eventBuilder.instance;
        event.tileManagementLog_ = managementLog;
        event.bitField1_ |= 0x400000;
        logger.logEvent(eventBuilder);
    }

    /**
     * Removes the tile at index, queues a database rewrite, writes data items and logs the change,
     * all while holding the lock. An index at or past the end is ignored, and a negative index
     * makes ArrayList.remove throw. Listeners are told only when the queued rewrite runs
     * updateVisibleTiles.
     */
    public final void removeTile(int index) {
        synchronized (this.lock) {
            List<TileInstance> tiles = this.dbVisibleTiles;
            if (tiles == null || index >= tiles.size()) {
                return;
            }

            // Copied before the removal, so the log gets the old order.
            ImmutableList<TileInstance> before = ImmutableList.copyOf(this.dbVisibleTiles);

            this.dbVisibleTiles.remove(index);

            writeVisibleTilesToDatabaseAsync();
            // This nested synchronized block on the same lock works because Java monitors are
            // reentrant.
            writeVisibleTilesToDataItems();

            logTilesChange(2, before, this.dbVisibleTiles);
        }
    }

    /**
     * Keeps a subscription to tiles data events only while at least one listener exists. Both
     * branches check the current subscription first, so repeated calls change nothing.
     */
    public final void updateDataItemSubscription() {
        TileConfigurationDataItemReader reader = this.dataItemReader;
        if (reader == null) {
            return;
        }
        if (!this.listeners.isEmpty()) {
            CwReactive$Subscription subscription = reader.subscription;
            if (subscription == null) {
                reader.subscription = reader.registerableDataApi.registerForDataEvents("tiles", reader);
            }
        } else {
            CwReactive$Subscription subscription = reader.subscription;
            // A live subscription is never null here: it is cleared right after it is ended.
            if (subscription != null) {
                subscription.unsubscribe();
                reader.subscription = null;
            }
        }
    }

    /**
     * Publishes an immutable copy and posts one callback per listener to the main thread. Each
     * callback reads the visibleTiles field when it runs, not when it was posted, so if another
     * update lands first the callback delivers the newer list.
     */
    protected final void updateVisibleTiles(List<TileInstance> tiles) {
        this.visibleTiles = ImmutableList.copyOf(tiles);

        // Reads the old flag before setting it, so the first call's callbacks get true and later
        // ones get false.
        boolean tilesInitialized = this.tilesInitialized;
        this.tilesInitialized = true;

        // Iterates the listener set as it was at this moment; a listener added later does not get
        // this update.
        List<TileConfigurationStore$Listener> listenerList = new ArrayList<>(this.listeners);
        int size = listenerList.size();
        for (int i = 0; i < size; i++) {
            TileConfigurationStore$Listener listener = listenerList.get(i);
            mainThreadHandler.post(() -> listener.onVisibleTilesUpdated(visibleTiles, !tilesInitialized));
        }
    }

    /**
     * Under the lock, stamps the reader with the current clock time and snapshots the list as
     * component and id pairs. It then schedules the writer's task to run on the writer's executor
     * once the local node id future completes. It returns without writing if the reader, the
     * writer or the list is null.
     */
    public final void writeVisibleTilesToDataItems() {
        synchronized (this.lock) {
            TileConfigurationDataItemWriter writer = this.dataItemWriter;
            TileConfigurationDataItemReader reader = this.dataItemReader;
            List<TileInstance> tiles = this.dbVisibleTiles;

            if (reader == null || writer == null || tiles == null) {
                return;
            }

            reader.setLastModifiedMs(this.clock.getCurrentTimeMs());

            // The snapshot is immutable, so edits after this call cannot change what the queued
            // task writes.
            ImmutableList.Builder builder = new ImmutableList.Builder();

            int tilesSize = tiles.size();
            for (int i = 0; i < tilesSize; i++) {
                TileInstance instance = tiles.get(i);
                ComponentName component = instance.getTileProvider().getComponentName();
                int instanceId = instance.getId();
                builder.add(TileInstanceConfig.create(component, instanceId));
            }

            ImmutableList<TileInstanceConfig> list = builder.build();

            ListenableFuture<String> listenableFuture = writer.localNodeIdProvider.localNodeId();
            TileConfigurationDataItemWriter$5 listener = new TileConfigurationDataItemWriter$5(writer, listenableFuture, list);

            // Guava runs the listener once the future is done, or immediately if it already is.
            listenableFuture.addListener(listener, writer.executor);
        }
    }

    /**
     * Deletes every row, then inserts the list in one transaction and notifies listeners. The
     * delete runs inside that transaction. With a null list nothing is written and no one is
     * notified.
     */
    public final void writeVisibleTilesToDatabaseSync() {
        synchronized (this.lock) {
            if (this.dbVisibleTiles == null) {
                return;
            }

            TileConfigEntity[] entityArray = new TileConfigEntity[this.dbVisibleTiles.size()];

            int i = 0;
            while (i < this.dbVisibleTiles.size()) {
                TileInstance tileInstance = this.dbVisibleTiles.get(i);
                int id = tileInstance.getId();
                String packageName = tileInstance.getTileProvider().getComponentName().getPackageName();
                String className = tileInstance.getTileProvider().getComponentName().getClassName();
                // The list position becomes the stored index, which determineVisibleTiles orders
                // by when reading back. Example: [A#3, B#7] becomes rows (3, A, 0) and (7, B, 1).
                entityArray[i] = TileConfigEntity.create(id, packageName, className, i);
                int index = i + 1;
                i = index;
            }

            TileConfigDao tileConfigDao = this.configDatabase.configDao();
            TileConfigDao_Impl tileConfigDaoImpl = (TileConfigDao_Impl) tileConfigDao;
            // endTransaction in the finally block rolls everything back unless
            // setTransactionSuccessful was reached, so a failed insert leaves the old rows in
            // place.
            tileConfigDaoImpl.__db.beginTransaction();
            try {
                tileConfigDao.deleteAll();
                EntityInsertionAdapter adapter = tileConfigDaoImpl.__insertionAdapterOfTileConfigEntity;
                // One shared statement binds and inserts each entity, and is released even if an
                // insert throws.
                adapter.insert(entityArray);
                tileConfigDaoImpl.__db.setTransactionSuccessful();
            } finally {
                tileConfigDaoImpl.__db.endTransaction();
            }

            // Skipped if the transaction threw, so listeners only hear about committed lists.
            updateVisibleTiles(this.dbVisibleTiles);
        }
    }

    /**
     * apply() updates the in-memory value at once and writes to disk later, so getNextId sees the
     * new value immediately.
     */
    private final void setNextId(int nextInt) {
        this.preferences.edit().putInt("tile_id_auto_increment", nextInt).apply();
    }

    /**
     * Builds a new immutable set rather than changing the old one; adding a listener that is
     * already present leaves the set as it was. It then turns the data item subscription on if
     * needed.
     */
    public final void addListener(TileConfigurationStore$Listener listener) {
        ImmutableSet.Builder listenerSetBuilder = new ImmutableSet.Builder();
        listenerSetBuilder.addAll(this.listeners);
        listenerSetBuilder.add(listener);
        this.listeners = listenerSetBuilder.build();
        updateDataItemSubscription();
    }

    /**
     * Inserts a new instance of the provider at index, or appends it when index is
     * Integer.MIN_VALUE. Nothing happens when index is past the end or the list already holds
     * getMaxVisibleTilesCount tiles. Example: with 3 tiles, a cap of 15 and a counter of 8,
     * MIN_VALUE inserts at position 3 with id 8 and moves the counter to 9.
     */
    public final void addTile(TileProvider tile, int index) {
        synchronized (this.lock) {
            int newIndex;
            if (index == Integer.MIN_VALUE) {
                newIndex = this.dbVisibleTiles.size();
            } else {
                newIndex = index;
            }
            ArrayList<TileInstance> tiles = this.dbVisibleTiles;

            // An index equal to the size appends; any negative index other than MIN_VALUE makes
            // ArrayList.add throw.
            if (tiles == null || newIndex > tiles.size()) {
                return;
            }

            boolean isVccTileSlotsAvailable = false;
            // Re-entering the same monitor is allowed, and the limit check runs against the list
            // just read.
            synchronized (this.lock) {
                List<TileInstance> dbVisibleTilesList = this.dbVisibleTiles;
                if (dbVisibleTilesList != null && dbVisibleTilesList.size() < getMaxVisibleTilesCount()) {
                    isVccTileSlotsAvailable = true;
                }
            }

            if (!isVccTileSlotsAvailable) {
                return;
            }

            ImmutableList<TileInstance> before = ImmutableList.copyOf(this.dbVisibleTiles);

            int id = getNextId();
            TileInstance instance = TileInstance.create(tile, id);

            this.dbVisibleTiles.add(newIndex, instance);
            // The counter moves past the id just used, so the next added instance gets a different
            // id.
            setNextId(id + 1);

            // Listeners hear of the change only when the queued rewrite calls updateVisibleTiles.
            writeVisibleTilesToDatabaseAsync();
            writeVisibleTilesToDataItems();

            logTilesChange(2, before, dbVisibleTiles);
        }
    }

    /**
     * Next unused tile id. It is 0 when never stored, which determineVisibleTiles treats as a
     * first run.
     */
    final int getNextId() {
        return this.preferences.getInt("tile_id_auto_increment", 0);
    }

    /**
     * Only queues the write. The task takes the lock itself and writes whatever dbVisibleTiles
     * holds when it runs, so after several quick edits the queued writes may all save the same
     * final list.
     */
    public final void writeVisibleTilesToDatabaseAsync() {
        this.singleThreadBackgroundExecutor.execute(
                new WrappedCwRunnable("WriteVisibleTilesToDatabase", this::writeVisibleTilesToDatabaseSync));
    }

    /**
     * Retail mode lifts the cap to Integer.MAX_VALUE; otherwise the cap is maxTileCount, which is
     * at most 15.
     */
    public final int getMaxVisibleTilesCount() {
        if (this.inRetailMode.get()) {
            return Integer.MAX_VALUE;
        }
        return this.maxTileCount;
    }

    /**
     * Rebuilds dbVisibleTiles from the stored rows and the current provider list, then publishes
     * data items. Finally it either rewrites the database, which notifies listeners, or only
     * notifies listeners. Everything runs under the lock, including the database read and write.
     */
    public final void determineVisibleTiles() {
        Trace.beginSection("DatabaseTileConfigurationStore#determineVisibleTiles");
        synchronized (this.lock) {

            ImmutableList<TileProvider> tiles = getAvailableTiles();
            Lists.transform(tiles, tile -> ((TileProvider) tile).getComponentName());
            // A new list object replaces the old one instead of clearing it.
            this.dbVisibleTiles = new ArrayList<>();

            TileConfigDao tileConfigDao = this.configDatabase.configDao();
            // Rows are read in ascending stored index, which restores the saved order. The cursor
            // and the query are released in finally, even when a column is missing and
            // getColumnIndexOrThrow throws.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tile_config ORDER BY `index` ASC", 0);
            Cursor cursor = ((TileConfigDao_Impl) tileConfigDao).__db.query(query);
            List<TileConfigEntity> tileConfigs;
            try {
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int packageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
                int classNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "class_name");
                int indexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                tileConfigs = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(idColumn);
                    // Null text columns become null strings.
                    String packageName = cursor.isNull(packageNameColumn) ? null : cursor.getString(packageNameColumn);
                    String className = cursor.isNull(classNameColumn) ? null : cursor.getString(classNameColumn);
                    tileConfigs.add(TileConfigEntity.create(id, packageName, className, cursor.getInt(indexColumn)));
                }
            } finally {
                cursor.close();
                query.release();
            }

            boolean shouldOverwriteDBPrefs = false;
            boolean shouldWriteDataApi = true;
            int maxTileId = getNextId();

            entities:
            for (TileConfigEntity entity : tileConfigs) {
                ComponentName prefComponent = new ComponentName(entity.getPackageName(), entity.getClassName());
                shouldOverwriteDBPrefs |= !prefComponent.equals(prefComponent);

                // Keeps the counter above every stored id below 1073741823. Example: with a
                // counter of 4, a stored id of 9 moves it to 10, while a stored id of 2 leaves it
                // at 4.
                if (entity.getId() >= maxTileId && entity.getId() < 1073741823) {
                    setNextId(entity.getId() + 1);
                    maxTileId = entity.getId() + 1;
                }

                // The first available provider with the stored component gets the stored id, and
                // the labeled continue then moves on to the next row.
                for (TileProvider tile : tiles) {
                    if (tile.getComponentName().equals(prefComponent)) {
                        this.dbVisibleTiles.add(TileInstance.create(tile, entity.getId()));
                        continue entities;
                    }
                }
                // A stored tile is no longer available.
                shouldOverwriteDBPrefs = true;
            }

            // Seeding runs only when nothing matched and the counter is still 0, so a list emptied
            // by the user is not refilled once any id was handed out. Example: defaults [A, C, B],
            // with C not available, give A#0 and B#1 and a counter of 2.
            if (this.dbVisibleTiles.isEmpty() && maxTileId == 0) {
                int defaultTileCount = this.configProvider.getDefaultTileCount();
                for (int j = 0; j < defaultTileCount; j++) {
                    ComponentName defaultTileComponentName = this.configProvider.getDefaultTileComponentName(j);
                    if (defaultTileComponentName != null) {
                        for (TileProvider tile : ImmutableList.copyOf((Collection<? extends TileProvider>) tiles)) {
                            if (tile.getComponentName().equals(defaultTileComponentName)) {
                                int size = this.dbVisibleTiles.size();
                                TileInstance instance = TileInstance.create(tile, size);
                                this.dbVisibleTiles.add(instance);
                            }
                        }
                    } else {
                        // A null default name is logged and skipped, and the next index is still
                        // tried.
                        String message = new StringBuilder(35).append("Failed to get tile ").append(j).append(" name").toString();
                        LogUtil.logE("TileConfigurationStore", message);
                    }
                }

                setNextId(this.dbVisibleTiles.size());
            } else {
                // Otherwise the database is rewritten only if some stored row had no available
                // provider.
                shouldWriteDataApi = shouldOverwriteDBPrefs;
            }

            // The writer gets the full provider list for the available tiles data item before the
            // visible configs are written.
            TileConfigurationDataItemWriter writer = this.dataItemWriter;
            if (writer != null) {
                writer.availableTiles = tiles;
                writer.updateAvailableTilesDataItem();
            }

            // Data items are written on every recomputation, whatever the database decision.
            writeVisibleTilesToDataItems();

            // writeVisibleTilesToDatabaseSync ends with updateVisibleTiles, so listeners hear once
            // on either branch.
            if (shouldWriteDataApi) {
                writeVisibleTilesToDatabaseSync();
            } else {
                updateVisibleTiles(this.dbVisibleTiles);
            }
        }
        Trace.endSection();
    }

    /**
     * Runs only below API 30. It takes the Jovi service from the assistant package among the
     * update-request providers, or else configProvider's placeholder tile component. It stores
     * that component with id -1 and posts it to each current listener on the main thread.
     */
    public final void determineJoviTileAndNotifyListeners() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return;
        }
        Trace.beginSection("DatabaseTileConfigurationStore#determinJoviTileAndNotifyListeners");
        TileServicesSupplier$TileServicesDiscoverer supplier = this.supplier;
        ServiceInfo jovi = null;
        List<ResolveInfo> list =
                supplier.getProviderList("com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST");
        // A later match overwrites an earlier one, so the last matching entry wins.
        for (ResolveInfo resolveInfo : list) {
            if (TileServicesSupplier$_CC.isJoviTileService(resolveInfo.serviceInfo)
                    && supplier.assistantPackage.equals(resolveInfo.serviceInfo.packageName)) {
                jovi = resolveInfo.serviceInfo;
            }
        }

        if (jovi != null) {
            this.joviTile =
                    TileInstanceConfig.create(
                            new ComponentName(jovi.packageName, jovi.name),
                            -1);
        } else {
            this.joviTile = TileInstanceConfig.create(this.configProvider.getPlaceholderTileComponentName(), -1);
        }

        Iterator<TileConfigurationStore$Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            TileConfigurationStore$Listener listener = it.next();
            // The callback reads joviTile when it runs, so it delivers whatever value is current
            // then.
            mainThreadHandler.post(() -> listener.onJoviTileProviderUpdated(this.joviTile));
        }
        Trace.endSection();
    }

}
