/*
 * Keeps the list of tiles and an optional jovi tile, gets their content from providers and shows
 * it in every attached UI. All tile state is guarded by lock. Positions 0..n-1 address the list
 * and -1 addresses the jovi tile, which forAllTiles visits first. Update requests go through the
 * DataRequester, which is handed a binder to this controller at construction.
 * updateViewsFromProvider takes a provider's RemoteViews, checks the caller's uid, records the
 * expiry and applies the views on the main thread to each UI's container, so a UI must be
 * attached, creating its containers, before it can show content.
 */
package com.google.android.clockwork.home.tiles;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.util.ArraySet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.dataproviders.DataRequester;
import com.google.android.clockwork.home.dataproviders.ExecutorDataRequester;
import com.google.android.clockwork.home.dataproviders.PackageChecker;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.jobs.JobIdGenerator;
import com.google.android.clockwork.home.jobs.JobIds;
import com.google.android.clockwork.home.module.tiles.TilePagerAdapter;
import com.google.android.clockwork.home.module.tiles.TilesManager;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.tiles.ITilesHost$Stub;
import com.google.android.clockwork.wcs.tiles.TilesBackendDataController$Callback;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Class to control displaying tiles created by TileService instances. */
public final class TilesController implements Dumpable {
    /**
     * Guards tiles, joviTile and tilesUis. Each method that reads them takes this lock, and nested
     * calls re-enter it, which Java monitors allow.
     */
    public final Object lock = new Object();
    public final DataRequester requester;
    /**
     * UIs added by attachTilesUi; each one gets new containers whenever the tiles reload.
     */
    public final Set tilesUis = new ArraySet<>();
    public boolean inAmbient;
    public boolean inRetailMode;
    /**
     * Tile addressed by position -1; it is null when the supplier gives none.
     */
    public TilesController$Tile joviTile;
    public TilesController$TileUi joviTileUi;
    public final FeatureFlags flags;
    public final MonotoneClock clock;
    public final CwEventLogger eventLogger;
    public final PackageChecker packageChecker;
    /**
     * updateViewsFromProvider posts its view changes here so they run on the main thread, whatever
     * thread calls it.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Factory that wires the controller's collaborators from a context; requester work runs on a
     * single background executor named TilesDataRequester.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(context -> {
        FeatureFlags flags = FeatureFlags.INSTANCE.get(context);
        TileServicesHelper helper = new TileServicesHelper(context.getPackageManager(), (FeatureManager) FeatureManager.INSTANCE.get(context));
        // Single-tile mode applies only while the multiple-tiles override is off; otherwise
        // providers are discovered.
        TileServicesSupplier supplier = flags.isSingleTileEnabled() && !flags.isMultipleTilesOverrideEnabled()? new TileServicesSupplier$SingleTileSupplier(helper) : new TileServicesSupplier$TileServicesDiscoverer(helper);
        PackageChecker checker = new PackageChecker(context.getPackageManager(), (byte) 0);
        return new TilesController(new ExecutorDataRequester(new TilesDataRequester(context, (JobIdGenerator) JobIds.TILES_REQUESTER_ID_GENERATOR.get(context), checker, (JobScheduler) context.getSystemService("jobscheduler"), (MonotoneClock) DefaultClock.INSTANCE.get(context), GKeys.TILES_MINIMUM_UPDATE_PERIOD_SECONDS, GKeys.TILES_SCHEDULE_ROUNDING_SECONDS, GKeys.TILES_NEXT_UPDATE_THRESHOLD_SECONDS), ((IExecutors) Executors.INSTANCE.get(context)).newSingleThreadBackgroundExecutor("TilesDataRequester")), supplier, checker, (MonotoneClock) DefaultClock.INSTANCE.get(context), CwEventLogger.getInstance(context), FeatureFlags.INSTANCE.get(context));
    }, "TilesController");

    /**
     * Shortest gap before an outdated tile whose request got no answer is asked again.
     */
    public static final long MINIMUM_RETRY_UPDATE_OUTDATED_MILLISECONDS = TimeUnit.MINUTES.toMillis(10);
    public List tiles;

    private TilesController(DataRequester requester,
                           TileServicesSupplier supplier,
                           PackageChecker packageChecker,
                           MonotoneClock clock,
                           CwEventLogger eventLogger,
                           FeatureFlags flags) {
        this.flags = flags;
        this.supplier = supplier;
        this.packageChecker = packageChecker;
        this.requester = requester;
        this.clock = clock;
        this.eventLogger = eventLogger;
        // The requester gets this controller's binder before any tile exists; only then are the
        // tile list and the jovi tile loaded.
        requester.setManagerBinder(new TilesControllerHostStub(this).asBinder());
        loadTiles();
        loadJoviTile();
    }

    private void loadTiles() {
        synchronized(lock) {
            // An immutable copy, so readers see a fixed list; the list changes only when loadTiles
            // replaces it.
            this.tiles = ImmutableList.copyOf(this.supplier.getProviderServices());
        }
    }

    public void loadJoviTile() {
        synchronized(lock) {
            this.joviTile = this.supplier.getJoviTile();
        }
    }

    /**
     * Position -1 is the jovi tile. Setting the state a tile already has does nothing, so timers
     * and notices fire once per change.
     */
    public void setTileFocused(int position, boolean focused) {
        synchronized(lock) {
            TilesController$Tile tile = this.findTileByIndex(position);
            if(tile != null && tile.focused != focused) {
                tile.focused = focused;
                if(!focused) {
                    // Blur stops and clears the peek timer that the matching focus started.
                    if(tile.activeTimer != null) {
                        tile.activeTimer.stop();
                        tile.activeTimer = null;
                    }

                    this.requester.sendBlurNotice(tile.config);
                } else {
                    // lastFocusedMs is later compared with lastUpdateRequestMs to count updates
                    // sent while the tile went unseen.
                    tile.lastFocusedMs = this.clock.getCurrentTimeMs();
                    tile.activeTimer = this.eventLogger.newTimer(TimerCounter.WEAR_HOME_TILE_PEEK_TIMER);
                    this.requester.sendFocusNotice(tile.config);
                }
            }
        }
    }

    /**
     * In ambient mode with update-all-on-wake enabled, nothing is sent. Instead the tile is marked
     * outdated as of now, so the refresh operator, which resends tiles past their outdated time,
     * picks it up on a later pass.
     */
    final void requestUpdate(int position) {
        if(this.inAmbient && this.flags.isUpdateAllTilesOnWakeUpEnabled()) {
            synchronized(lock) {
                TilesController$Tile tile = this.findTileByIndex(position);
                if(tile != null) {
                    tile.outdatedTimeMs = this.clock.getCurrentTimeMs();
                }
            }
        } else {
            this.sendUpdateRequest(position);
        }
    }

    public void sendUpdateRequest(int position) {
        synchronized(lock) {
            TilesController$Tile tile = this.findTileByIndex(position);
            if(tile != null) {
                // A previous request made after the last focus means that update was never seen.
                // For example, focus at 10 and a request at 20, followed by a request now at 30,
                // counts as unseen.
                if(tile.lastUpdateRequestMs > tile.lastFocusedMs) {
                    this.eventLogger.incrementCounter(Counter.WEAR_HOME_TILE_UNSEEN_UPDATE);
                }

                this.eventLogger.incrementCounter(Counter.WEAR_HOME_TILE_UPDATE);
                tile.lastUpdateRequestMs = this.clock.getCurrentTimeMs();
                // The stored request time lets the refresh operator wait for an answer before it
                // retries.
                this.requester.scheduleImmediateUpdate(tile.config);
            }
        }
    }

    private void updateAllNonJoviTiles() {
        synchronized(lock) {
            // The jovi tile at -1 is skipped, so only list tiles are refreshed.
            this.forAllTiles((i,t) -> { if (i != -1) sendUpdateRequest(i); });
        }
    }

    /**
     * The tile update job's request: the tile with this id, when it has this provider, is asked for
     * its data now; the callback ends the job once the provider's update ends.
     */
    public void requestDataFromProvider(int id, ComponentName provider, TilesBackendDataController$Callback callback) {
        synchronized(lock) {
            TilesController$Tile tile = findTileById(id);
            // An unknown id or a different provider still completes the callback at once, so the
            // caller is not left waiting on that path.
            if(tile != null && tile.config.componentName.equals(provider)) {
                this.requester.requestUpdateFromProvider(tile.config, callback::onRequestComplete);
            } else {
                callback.onRequestComplete();
            }
        }
    }

    public boolean hasTiles() {
        synchronized(lock) {
            return !this.tiles.isEmpty();
        }
    }

    public boolean hasJoviTile() {
        synchronized (lock) {
            return this.joviTile != null;
        }
    }

    public int getTileCount() {
        synchronized (lock) {
            return this.tiles.size();
        }
    }

    /**
     * A copy made under the lock, so it can be iterated after the lock is released.
     */
    final ImmutableList getActiveTiles() {
        synchronized (lock) {
            return ImmutableList.copyOf(this.tiles);
        }
    }

    /**
     * Order matters: the containers must exist before the update requests go out, because answers
     * are applied only to contents that have a container.
     */
    public TilesController$UiCallbacks attachTilesUi(TilesController$TilesUi ui) {
        synchronized(lock) {
            this.createTileContainers(ui);
            this.tilesUis.add(ui);
            this.updateAllNonJoviTiles();
            return new TilesController$UiCallbacks(this, ui);
        }
    }

    private void createTileContainers(TilesController$TilesUi ui) {
        synchronized(lock) {
            for(TilesController$Tile tile: (List<TilesController$Tile>) tiles) {
                TileContents contents = tile.getContents(ui);
                // Each list tile gets a fresh container for this UI; the jovi tile gets its own
                // through createJoviTileContainer.
                contents.container = ui.createContainer();
            }
        }
    }

    public void createJoviTileContainer(TilesController$TileUi ui) {
        synchronized(lock) {
            if(this.joviTile != null) {
                TileContents contents = this.joviTile.getContents(ui);
                contents.container = ui.createContainer();
            }
        }
    }

    /**
     * Matches by package only, so any component of that package counts.
     */
    public boolean isCurrentJoviProvider(String packageName) {
        synchronized(lock) {
            return this.joviTile != null && this.joviTile.config.componentName.getPackageName().equals(packageName);
        }
    }

    /**
     * Reloads the list, then for each attached UI builds containers, requests fresh data and
     * installs a new pager adapter so the pages follow the new list.
     */
    public void loadTilesAndReloadUis() {
        synchronized(lock) {
            this.loadTiles();
            Iterator uis = tilesUis.iterator();

            while(true) { if (!uis.hasNext()) return;
                TilesController$TilesUi ui = (TilesController$TilesUi) uis.next();
                this.createTileContainers(ui);
                this.updateAllNonJoviTiles();
                TilesManager manager = ui.tilesManager;
                manager.viewPager.setAdapter(new TilePagerAdapter(manager.tilesController, ui));
            }
        }
    }

    /**
     * True if any list tile comes from the package; the jovi tile is not checked here, since
     * isCurrentJoviProvider does that.
     */
    public boolean isCurrentTileProvider(String packageName) {
        synchronized(lock) {
            for(TilesController$Tile tile: (List<TilesController$Tile>) tiles) {
                if (tile.config.componentName.getPackageName().equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The jovi tile comes first at -1, then the list tiles in order; every operator runs while the
     * lock is held.
     */
    public void forAllTiles(TilesController$TileOperator operator) {
        synchronized(lock) {
            if(this.joviTile != null) {
                operator.apply(-1, this.joviTile);
            }

            for(int i = 0; i < tiles.size(); ++i) {
                operator.apply(i, (TilesController$Tile) tiles.get(i));
            }
        }
    }

    /**
     * The id looks up list tiles first, then the jovi tile. A callingUid that does not belong to
     * the tile's package drops the update, and the request is not marked finished.
     */
    public void updateViewsFromProvider(int id, RemoteViews views, long nextExpirationTimeMs, int callingUid) {
        synchronized(lock) {
            TilesController$Tile tile = findTileById(id);
            if(tile != null) {
                if(!packageChecker.packageHasUid(tile.config.componentName.getPackageName(), callingUid)) {
                    CalendarFilter.logDOrNotUser("TilesController", "Not updating tile because Uid did not match the provider.");
                    return;
                }
                long now = clock.getCurrentTimeMs();
                tile.lastUpdateMs = now;
                // An expiry that is not in the future stores -1, so the tile is not asked again
                // later. Otherwise the expiry is kept, and with background updates on, a job is
                // rescheduled no sooner than 0x1c20 seconds; an expiry 30 minutes ahead gives 1800
                // seconds, which is raised to 7200.
                if (now >= nextExpirationTimeMs) {
                    tile.outdatedTimeMs = -1L;
                } else {
                    tile.outdatedTimeMs = nextExpirationTimeMs;
                    if (flags.isUpdateTilesInBackgroundEnabled()) {
                        requester.cancelScheduledUpdates(tile.config);
                        requester.scheduleUpdateJob(tile.config, Math.max(0x1c20, (int) TimeUnit.MILLISECONDS.toSeconds(nextExpirationTimeMs - now)));
                    }
                }
                // Applied later on the main thread, so updateFinished below may run first.
                mainThreadHandler.post(() -> {
                    for (TileContents contents : (Collection<TileContents>) tile.contents.values()) {
                        // UIs without a container are skipped, and so are null views.
                        if (contents.container != null && views != null) {
                            try {
                                // A new layout id, or no view yet, inflates fresh content and
                                // swaps it in at full size (-1 is MATCH_PARENT). The same layout
                                // only reapplies its actions to the existing view.
                                if (contents.contentView == null || contents.lastRemoteLayoutId != views.getLayoutId()) {
                                    contents.contentView = views.apply(contents.container.getContext(), contents.container);
                                    contents.container.removeAllViews();
                                    contents.container.addView(contents.contentView, -1, -1);
                                    contents.lastRemoteLayoutId = views.getLayoutId();
                                } else {
                                    try {
                                        views.reapply(contents.container.getContext(), contents.contentView);
                                    } catch (RuntimeException ignore) {
                                        contents.contentView = views.apply(contents.container.getContext(), contents.container);
                                        contents.container.removeAllViews();
                                        contents.container.addView(contents.contentView, -1, -1);
                                        contents.lastRemoteLayoutId = views.getLayoutId();
                                    }
                                }
                                if (contents.contentView instanceof ViewGroup) {
                                    TileContents.autoStartAnimatedDrawables((ViewGroup) contents.contentView);
                                }
                            } catch (RemoteViews.ActionException ex) {
                                Log.e("Tiles", "Error applying RemoteViews", ex);
                            }
                        }
                    }
                });
                // Tells the requester this tile's update is done, even before the views are
                // applied.
                requester.updateFinished(tile.config);
            }
        }
    }

    /**
     * Only list positions are valid here; -1 or any out-of-range value gives null, not the jovi
     * tile.
     */
    public TileContentsHandle getHandle(int position, TilesController$TilesUi ui) {
        synchronized(lock) {
            return position >= 0 && position < this.tiles.size()?((TilesController$Tile)this.tiles.get(position)).getContents(ui):null;
        }
    }

    /**
     * -1 returns the jovi tile, which may be null; out-of-range positions return null.
     */
    final TilesController$Tile findTileByIndex(int position) {
        synchronized(lock) {
            if(position == -1) {
                return this.joviTile;
            } else {
                return position >= 0 && position < this.tiles.size()?(TilesController$Tile)this.tiles.get(position):null;
            }
        }
    }

    /**
     * Scans the list tiles in order and returns the first id match; if there is none, returns the
     * jovi tile when its id matches, else null.
     */
    final TilesController$Tile findTileById(int id) {
        synchronized(lock) {
            Iterator iter = this.tiles.iterator();

            TilesController$Tile tile;
            do {
                if(!iter.hasNext()) {
                    return this.joviTile != null && this.joviTile.config.id == id?this.joviTile:null;
                }

                tile = (TilesController$Tile)iter.next();
            } while(tile.config.id != id);

            return tile;
        }
    }

    private final TileServicesSupplier supplier;


    /**
     * The boolean argument is not read; the tile list and the jovi tile print under the lock,
     * using Tile.toString.
     */
    public void dumpState(IndentingPrintWriter indentingPrintWriter, boolean b) {
        indentingPrintWriter.println("TilesController");
        indentingPrintWriter.increaseIndent();

        synchronized (lock) {
            indentingPrintWriter.println("Tiles");
            indentingPrintWriter.increaseIndent();

            for (TilesController$Tile tile : (List<TilesController$Tile>) this.tiles) {
                indentingPrintWriter.println(tile);
            }

            indentingPrintWriter.decreaseIndent();
            // hasJoviTile takes the lock again, which the monitor already held here allows.
            if (!hasJoviTile()) {
                indentingPrintWriter.println("No Jovi Tile");
            } else {
                indentingPrintWriter.println("Jovi Tile");
                indentingPrintWriter.increaseIndent();
                indentingPrintWriter.println(this.joviTile);
                indentingPrintWriter.decreaseIndent();
            }
        }

        indentingPrintWriter.decreaseIndent();
    }
}
