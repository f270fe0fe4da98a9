package com.google.android.clockwork.wcs.watchfaces.favorites.v2;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.RemoteException;
import android.os.Trace;

import androidx.wear.watchface.style.UserStyleData;

import com.google.android.clockwork.common.concurrent.WrappedCwCallable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.wearable.traceutil.TraceEvent;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFaceFavoritesApiListener;
import com.google.android.clockwork.wcs.complications.androidx.ConfigActionHelper;
import com.google.android.clockwork.wcs.service.watchfacepicker.WcsWatchFaceFavoritesListener;
import com.google.android.clockwork.wcs.watchfaces.WatchFaceInfoResolver;
import com.google.android.clockwork.wcs.watchfaces.WatchFaceResolver;
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceFavoritesRepository;
import com.google.android.clockwork.wcs.watchfaces.favorites.journal.FavoritesOperationsJournal;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationDao;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationEntity;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationEntity$Builder;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoriteEntity;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoriteOrderLocalStore;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritePreviewStore;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritesDao;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritesOperationsJournalEntity;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo$ComplicationInfo;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.google.common.primitives.Ints;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Implementation of the WatchFaceFavoritesRepository. */
public final class WatchFaceFavoriteRepositoryImplV2 implements WatchFaceFavoritesRepository {
    /**
     * Passed as the favorite id in the journal entry that updateFavoritesOrder writes, because
     * that change concerns the ordering and not one favorite.
     */
    private static final int COMPLICATION_SLOT_NOT_USED = -1;

    /**
     * Each public operation that goes through execute becomes one task submitted to this executor.
     */
    private final ListeningExecutorService singleThreadExecutor;

    /**
     * Holds the ordered list of favorite ids; addFavoriteInternal and removeFavoriteInternal keep
     * it in step with the rows in dao, and getFavoritesAsync sorts by it.
     */
    public final FavoriteOrderLocalStore orderStore;
    /**
     * Saves and removes edited preview images by favorite id; the URI of a saved preview is
     * written into the favorite row as editedPreviewUri.
     */
    public final FavoritePreviewStore previewStore;

    /**
     * Favorite rows, each holding an id, the watch face package and class, a style map, an edited
     * preview URI and a last update time.
     */
    public final FavoritesDao dao;

    /**
     * Complication slot rows; each carries a favorite id and a flattened watch face component, and
     * removal deletes them by favorite id for androidx watch faces and by component otherwise.
     */
    public final ComplicationDao complicationDao;

    public final WatchFaceResolver watchFaceResolver;
    /**
     * Returns null for a component it can't resolve; a conversion to WatchFaceFavoriteInfo then
     * yields absent, and addFavoriteInternal rejects the component.
     */
    public final WatchFaceInfoResolver watchFaceInfoResolver;

    /**
     * Runs calls on a watch face's control client to read its complication slots; it is used only
     * for androidx watch faces.
     */
    public final ComplicationSlotAndPolicyHelper complicationSlotAndPolicyHelper;
    public final ConfigActionHelper configActionHelper;

    /**
     * Supplies the lastUpdatedAt values written into favorite rows and the times of journal
     * entries.
     */
    public final MonotoneClock clock;

    /**
     * Listeners may be added and removed from any thread; iterating a synchronized set needs the
     * set's own lock, so notifyListeners holds that lock while it loops.
     */
    private final Set<WcsWatchFaceFavoritesListener> listeners =
            Collections.synchronizedSet(new HashSet<>());

    /**
     * Receives one entry for each add, remove, preview change, favorite update, complication
     * layout change or order change, written through updateJournal.
     */
    public final FavoritesOperationsJournal journal;

    /**
     * Only stores the collaborators; no work runs until a method submits a task.
     */
    public WatchFaceFavoriteRepositoryImplV2(
            FavoriteOrderLocalStore orderStore,
            FavoritePreviewStore previewStore,
            FavoritesDao dao,
            ComplicationDao complicationDao,
            WatchFaceResolver watchFaceResolver,
            WatchFaceInfoResolver watchFaceInfoResolver,
            ComplicationSlotAndPolicyHelper complicationSlotAndPolicyHelper,
            ConfigActionHelper configActionHelper,
            ListeningExecutorService singleThreadExecutor,
            MonotoneClock clock,
            FavoritesOperationsJournal journal) {
        this.orderStore = orderStore;
        this.previewStore = previewStore;
        this.dao = dao;
        this.complicationDao = complicationDao;
        this.watchFaceResolver = watchFaceResolver;
        this.watchFaceInfoResolver = watchFaceInfoResolver;
        this.complicationSlotAndPolicyHelper = complicationSlotAndPolicyHelper;
        this.configActionHelper = configActionHelper;
        this.singleThreadExecutor = singleThreadExecutor;
        this.clock = clock;
        this.journal = journal;
    }

    /**
     * Loads the removed package's favorites and removes each one through removeFavoriteInternal,
     * so each one also leaves the order store, loses its complications and preview, gets a journal
     * entry and is broadcast as removed. The future from execute is discarded, so a failure is not
     * reported to the caller.
     */
    @Override
    public void onPackageRemoved(String packageName) {
        execute(
                "WFFavoriteRepoV2.onPackageRemoved",
                () ->
                        dao.getByPackageName(packageName)
                                .stream()
                                .map(FavoriteEntity::id)
                                .forEach(this::removeFavoriteInternal));
    }

    /**
     * Checks each watch face component of the updated package against what the package now
     * declares, as a background task whose future is discarded.
     */
    @Override
    public void onPackageUpdated(String packageName) {
        execute(
                "WFFavoriteRepoV2.onPackageUpdated",
                () -> {
                    // Groups the package's favorites by component so that each watch face is
                    // checked once; a component with no favorites never appears in the map.
                    Collection<FavoriteEntity> allFavorites = dao.getByPackageName(packageName);
                    Multimap<ComponentName, FavoriteEntity> favorites =
                            Multimaps.index(
                                    allFavorites,
                                    WatchFaceFavoriteRepositoryImplV2::getComponentName);

                    for (Map.Entry<ComponentName, Collection<FavoriteEntity>> entry :
                            favorites.asMap().entrySet()) {
                        final ComponentName name = entry.getKey();
                        final Collection<FavoriteEntity> existingFavorites = entry.getValue();

                        // A component that no longer resolves, or is disabled, loses all of its
                        // favorites through removeFavoriteInternal, and the loop moves on to the
                        // next component.
                        ComponentInfo watchFaceComponentInfo = watchFaceResolver.resolveWatchface(name);
                        if (watchFaceComponentInfo == null || !watchFaceComponentInfo.isEnabled()) {
                            LogUtil.logD(
                                    "WFFavoriteRepoV2",
                                    "Missing/disabled watch face component: " + name);
                            existingFavorites
                                    .stream()
                                    .forEach((entity) -> removeFavoriteInternal(entity.id()));
                            continue;
                        }

                        WatchFaceInfo watchFaceInfo =
                                watchFaceInfoResolver.getWatchFaceInfo(name);
                        // A watch face whose WatchFaceInfo can't be resolved counts as not
                        // androidx.
                        boolean isAndroidx =
                                watchFaceInfo != null && WatchFaceInfoUtils.isAndroidx(watchFaceInfo);
                        // True when the component has more than one favorite, or when any of its
                        // favorites holds a style, an edited preview or complication rows; two
                        // plain favorites of the same face give true through the size check alone.
                        // anyMatch stops querying complications at the first hit.
                        boolean isStyleOrPreviewSet =
                                existingFavorites.size() > 1
                                        || existingFavorites
                                        .stream()
                                        .anyMatch(
                                                entity ->
                                                        !entity.style().isEmpty()
                                                                || entity.editedPreviewUri() != null
                                                                || !complicationDao
                                                                .getAllForFavorite(entity.id())
                                                                .isEmpty());

                        // For a watch face that is not androidx, such favorites are all removed;
                        // isAndroidx is false, so the slot layout check below is skipped for this
                        // component.
                        if (!isAndroidx && isStyleOrPreviewSet) {
                            existingFavorites
                                    .stream()
                                    .forEach((entity) -> removeFavoriteInternal(entity.id()));
                        } else if (isAndroidx && !isStyleOrPreviewSet) {
                            // The group holds exactly one favorite here: it is never empty, and a
                            // size above one would have made isStyleOrPreviewSet true, so
                            // getOnlyElement can't throw.
                            FavoriteEntity onlyFavoriteForWatchface =
                                    Iterables.getOnlyElement(existingFavorites);
                            // Complication rows stored under this watch face component but with
                            // another favorite id are moved onto the single favorite by rewriting
                            // their favorite id; rows it already owns are filtered out and left
                            // alone.
                            List<ComplicationEntity> previousComplications =
                                    ((List<ComplicationEntity>) complicationDao
                                            .getAllByWatchFaceComponent(
                                                    getComponentName(onlyFavoriteForWatchface)
                                                            .flattenToString()))
                                            .stream()
                                            .filter(
                                                    (c) ->
                                                            c.watchFaceFavoriteId()
                                                                    != onlyFavoriteForWatchface.id())
                                            .map(
                                                    (c) -> {
                                                            ComplicationEntity$Builder b = c.toBuilder();
                                                            b.setWatchFaceFavoriteId(
                                                                            onlyFavoriteForWatchface.id());
                                                            return b.build(); })
                                            .collect(Collectors.toList());
                            complicationDao.updateAll(previousComplications);
                        }

                        // For androidx faces, each favorite's stored slot layout is compared with
                        // the layout the watch face reports now.
                        if (isAndroidx) {
                            for (FavoriteEntity entity : existingFavorites) {
                                List<ComplicationEntity> previousComplications =
                                        complicationDao.getAllForFavorite(entity.id());
                                ComponentName favoriteComponent = getComponentName(entity);

                                // The control client call yields an Optional; the mapping function
                                // receives the stored rows, the two helpers, the component and the
                                // favorite id and turns the client result into a list of
                                // complication rows. When it is empty, this favorite is skipped
                                // and its rows stay as they are.
                                java.util.Optional<List<ComplicationEntity>> newComplications =
                                        ((java.util.Optional<?>) complicationSlotAndPolicyHelper
                                                .executeOnControlClient(
                                                        favoriteComponent,
                                                        new ComplicationSlotAndPolicyHelper$$ExternalSyntheticLambda2(
                                                                complicationSlotAndPolicyHelper, favoriteComponent)))
                                                .map(
                                                        (Function<Object, List<ComplicationEntity>>)
                                                        new WatchFaceFavoriteComplicationUtils$$ExternalSyntheticLambda2(
                                                                        previousComplications,
                                                                        complicationSlotAndPolicyHelper,
                                                                        configActionHelper,
                                                                        favoriteComponent,
                                                                        entity.id()));

                                if (!newComplications.isPresent()) {
                                    continue;
                                }

                                // containSameElements compares size and membership and ignores
                                // order; only a difference replaces all rows of the favorite, adds
                                // a journal entry and broadcasts the re-read favorite.
                                if (!containSameElements(
                                        previousComplications, newComplications.get())) {
                                    // need update slot layout.
                                    complicationDao.deleteAllForFavorite(entity.id());
                                    complicationDao.insertAll(newComplications.get());
                                    updateJournal(clock.getCurrentTimeMs(), entity.id(), false);
                                    // Re-reads the row so listeners get the complication infos as
                                    // now stored; get() throws if the info comes back absent,
                                    // which fails the task after the rows were already replaced.
                                    final WatchFaceFavoriteInfo updatedInfo =
                                            getWatchFaceFavoriteInfoFromEntity(dao.get(entity.id()))
                                                    .get();
                                    notifyListeners(
                                            (l) -> {
                                                l.onFavoriteUpdated(updatedInfo);
                                            });
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Accepts only a list holding the current ids: a list that fails containSameElements against
     * the current ordering fails the future with IllegalArgumentException, and a refused store
     * write fails it with RuntimeException. For example, with current order [4,7,9], [9,4,7]
     * passes and [4,7] fails on size.
     */
    @Override
    public ListenableFuture<?> updateFavoritesOrder(List newOrder) {
        return execute(
                "WFFavoriteRepoV2.updateFavoritesOrder",
                () -> {
                    if (containSameElements(orderStore.getCurrentOrdering(), newOrder)) {
                        // Copies the caller's list so the broadcast sends the same values that
                        // were stored.
                        final ImmutableList<Integer> orderedList = ImmutableList.copyOf(newOrder);
                        if (orderStore.updateOrdering(orderedList)) {
                            // Journals the order change with COMPLICATION_SLOT_NOT_USED as the id
                            // and orderUpdated set to true.
                            updateJournal(
                                    clock.getCurrentTimeMs(), COMPLICATION_SLOT_NOT_USED, true);
                            // Each listener sends the new order as an int array to its remote
                            // clients while holding the lock on its listener list. The list is
                            // walked from the last index down, and a RemoteException from one
                            // client is logged so the remaining clients are still notified.
                            notifyListeners((l) -> {
                                int[] order = Ints.toArray(orderedList);
                                synchronized (l.listenerList) {
                                    int remaining = l.listenerList.beginBroadcast();
                                    while (remaining > 0) {
                                        remaining--;
                                        try {
                                            ((WatchFaceFavoritesApiListener)
                                                    l.listenerList.getBroadcastItem(remaining))
                                                    .onOrderChanged(order);
                                        } catch (RemoteException e) {
                                            LogUtil.logE(
                                                    "WcsWfFavoritesListener",
                                                    "Failed to notify the favorites order change to WCS client.");
                                        }
                                    }
                                    // finishBroadcast has to follow each beginBroadcast before
                                    // another broadcast can start on the same list.
                                    l.listenerList.finishBroadcast();
                                }
                            });
                        } else {
                            throw new RuntimeException("Can't update the order.");
                        }
                    } else {
                        throw new IllegalArgumentException("Not a valid order.");
                    }
                });
    }

    /**
     * Takes effect at once, outside the executor; adding the same listener twice leaves one entry
     * in the set.
     */
    @Override
    public void addListener(WcsWatchFaceFavoritesListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(WcsWatchFaceFavoritesListener listener) {
        listeners.remove(listener);
    }

    /**
     * Runs action on each registered listener on the calling thread, which for the write paths is
     * the executor thread. The set's lock is held for the whole loop, so addListener and
     * removeListener wait until it ends, and an exception thrown by action stops the loop.
     */
    public void notifyListeners(Consumer<WcsWatchFaceFavoritesListener> action) {
        synchronized (listeners) {
            Iterator<WcsWatchFaceFavoritesListener> it = listeners.iterator();
            while (it.hasNext()) {
                WcsWatchFaceFavoritesListener l = it.next();
                action.accept(l);
            }
        }
    }

    /**
     * Blocks the caller until the dump task has finished on the executor; Futures.getUnchecked
     * rethrows a task failure as an unchecked exception.
     */
    @Override
    public void dumpState(IndentingPrintWriter pw, boolean verbose) {
        Futures.getUnchecked(
                execute(
                        "WFFavoriteRepoV2.dumpState",
                        () -> {
                            pw.println("Watch Face Favorite Repository (DB)");
                            // Each increaseIndent is matched by a decreaseIndent below: one for
                            // the whole section and one for the list of favorites.
                            pw.increaseIndent();

                            previewStore.dumpState(pw, verbose);

                            pw.println("All Favorites in Database:");
                            pw.increaseIndent();

                            for (FavoriteEntity entity : dao.getAll()) {
                                pw.printPair("id", entity.id());
                                pw.printPair("packageName", entity.packageName());
                                pw.printPair("className", entity.className());
                                pw.printPair("editedPreviewUri", entity.editedPreviewUri());
                                pw.printPair("lastUpdatedAt", entity.lastUpdatedAt());
                                pw.printPairLn("style", new UserStyleData(entity.style()));

                                // A favorite whose watch face no longer resolves prints a message
                                // in place of its complications.
                                final Optional<WatchFaceFavoriteInfo> maybeInfo =
                                        getWatchFaceFavoriteInfoFromEntity(entity);
                                if (maybeInfo.isPresent()) {
                                    WatchFaceFavoriteInfo info = maybeInfo.get();
                                    pw.println("complications: ");
                                    pw.increaseIndent();
                                    for (WatchFaceFavoriteInfo$ComplicationInfo c :
                                            info.complicationInfos()) {
                                        pw.println(c);
                                    }
                                    pw.decreaseIndent();
                                    pw.println();
                                } else {
                                    pw.println("Cannot convert a favorite entity to parcelable");
                                }
                            }
                            pw.decreaseIndent();

                            // The journal and the order store are dumped at the section's indent,
                            // after the favorites list is closed.
                            journal.dumpState(pw, verbose);

                            orderStore.dumpState(pw, verbose);

                            pw.decreaseIndent();
                        }));
    }

    /**
     * Reads the order store directly on the calling thread instead of going through the executor,
     * so it can run while a queued write is in progress.
     */
    @Override
    public ImmutableList<Integer> getCurrentOrdering() {
        return orderStore.getCurrentOrdering();
    }

    /**
     * The future holds an Optional that is absent when no row has this id or the row's watch face
     * does not resolve.
     */
    @Override
    public ListenableFuture<?> getFavoriteAsync(int id) {
        return execute(
                "WFFavoriteRepoV2.getFavoriteAsync",
                () -> getWatchFaceFavoriteInfoFromEntity(dao.get(id)));
    }

    /**
     * Converts every row and sorts the results by their position in the stored ordering; rows
     * whose watch face doesn't resolve are dropped.
     */
    @Override
    public ListenableFuture<?> getFavoritesAsync() {
        return execute(
                "WFFavoriteRepoV2.getFavoritesAsync",
                () ->
                        convertToFavoriteInfosAndReorder(
                                dao.getAll(), orderStore.getCurrentOrdering()));
    }

    /**
     * Looks up the given ids and returns them in the order the caller listed them, leaving out
     * unknown ids and ids whose watch face doesn't resolve.
     */
    @Override
    public ListenableFuture<?> getFavoritesByIdsAsync(List ids) {
        return execute(
                "WFFavoriteRepoV2.getFavoritesByIdsAsync",
                () -> convertToFavoriteInfosAndReorder(dao.getByIds(ids), ids));
    }

    /**
     * Builds the info from the row alone, without the resolver, the complication rows or the
     * preview store, so the complications and preview are placeholders; the Optional is absent
     * when the id has no row.
     */
    @Override
    public ListenableFuture<?> getMinimalFavoriteAsync(int id) {
        return execute(
                "WFFavoriteRepoV2.getMinimalFavorite",
                () -> {
                    final FavoriteEntity favorite = dao.get(id);
                    return Optional.fromNullable(favorite)
                            .transform(
                                    f ->
                                            WatchFaceFavoriteInfo.create(
                                                    id,
                                                    WatchFaceFavoriteInfo.generateInstanceIdFromFavoriteId(id),
                                                    new ComponentName(
                                                            favorite.packageName(), favorite.className()),
                                                    favorite.style(),
                                                    PLACEHOLDER_COMPLICATION_LIST,
                                                    PLACEHOLDER_PREVIEW,
                                                    favorite.lastUpdatedAt()));
                });
    }

    /**
     * Saves the icon first and fails the future if the store can't save it, leaving the row
     * untouched; otherwise the row gets the new URI and time, a journal entry is added and
     * listeners get the re-read favorite.
     */
    @Override
    public ListenableFuture<?> updateFavoritePreview(int id, Icon preview) {
        return execute(
                "WFFavoriteRepoV2.updateFavoritePreview",
                () -> {
                    Uri previewUri = updatePreviewOrThrow(id, preview);
                    long now = clock.getCurrentTimeMs();
                    dao.updatePreview(id, previewUri.toString(), now);
                    updateJournal(now, id, /* orderUpdated= */ false);

                    // get() throws if the favorite no longer converts, which fails the task after
                    // the row and the journal were already written.
                    final WatchFaceFavoriteInfo updatedInfo =
                            getWatchFaceFavoriteInfoFromEntity(dao.get(id)).get();
                    notifyListeners(
                            (l) -> {
                                l.onFavoriteUpdated(updatedInfo);
                            });
                });
    }

    /**
     * The future holds the new WatchFaceFavoriteInfo, or fails with the exception thrown by
     * addFavoriteInternal.
     */
    @Override
    public ListenableFuture<?> addFavoriteAsync(ComponentName watchFaceComponent) {
        return execute(
                "WFFavoriteRepoV2.addFavoriteAsync",
                () -> addFavoriteInternal(watchFaceComponent));
    }

    /**
     * Returns the first stored favorite for this component if it converts, and otherwise adds a
     * new one. A row whose watch face doesn't resolve counts as missing, and addFavoriteInternal
     * then throws IllegalArgumentException because it needs the same info.
     */
    @Override
    public ListenableFuture<?> getOrAddFavoriteAsync(ComponentName watchFaceComponent) {
        return execute(
                "WFFavoriteRepoV2.getOrAddFavoriteAsync",
                () -> {
                    Optional<WatchFaceFavoriteInfo> optionalFavoriteInfo =
                            getWatchFaceFavoriteInfoFromEntity(
                                    dao.getFirstWithComponent(
                                            watchFaceComponent.getPackageName(),
                                            watchFaceComponent.getClassName()));
                    return optionalFavoriteInfo.isPresent()
                            ? optionalFavoriteInfo.get()
                            : addFavoriteInternal(watchFaceComponent);
                });
    }

    /**
     * Runs removeFavoriteInternal on the executor; removing an unknown id still updates the order
     * store, the journal and the listeners.
     */
    @Override
    public ListenableFuture<?> removeFavorite(int id) {
        return execute(
                "WFFavoriteRepoV2.removeFavorite", () -> removeFavoriteInternal(id));
    }

    /**
     * Writes the whole favorite given by the caller: the preview image first, then the
     * complication rows, then the favorite row, the journal and the listeners. A failed preview
     * save fails the future before any database change.
     */
    @Override
    public ListenableFuture<?> updateFavorite(
            WatchFaceFavoriteInfo updatedWatchFaceFavoriteInfo, boolean isUserEditing) {
        return execute(
                "WFFavoriteRepoV2.updateFavorite",
                () -> {
                    Uri previewUri =
                            updatePreviewOrThrow(
                                    updatedWatchFaceFavoriteInfo.id(),
                                    updatedWatchFaceFavoriteInfo.preview());

                    // TraceEvent.beginScope opens a trace section that Trace.endSection closes on
                    // both the normal and the throwing path; when the block throws, a failure
                    // while closing is attached as suppressed and the first exception is rethrown.
                    TraceEvent.beginScope("WFFavoriteRepoV2.updateComplicationConfigsForFavorite");
                    try {
                        // The mapping function receives the full info, isUserEditing and the
                        // config helper; collecting into a set drops entities that are equal.
                        Set<ComplicationEntity> newComplicationList = (Set<ComplicationEntity>)
                                updatedWatchFaceFavoriteInfo
                                        .complicationInfos()
                                        .stream()
                                        .map(
                                                new WatchFaceFavoriteComplicationUtils$$ExternalSyntheticLambda1(
                                                        updatedWatchFaceFavoriteInfo,
                                                        isUserEditing,
                                                        this.configActionHelper))
                                        .collect(Collectors.toSet());

                        // Indexes the stored rows by slot id; Maps.uniqueIndex throws
                        // IllegalArgumentException if two stored rows share a slot id.
                        Map<Integer, ComplicationEntity> oldComplicationMap =
                                Maps.uniqueIndex(
                                        (List<ComplicationEntity>) complicationDao.getAllForFavorite(
                                                updatedWatchFaceFavoriteInfo.id()),
                                        ComplicationEntity::watchFaceSlotId);
                        Set<ComplicationEntity> complicationsToAdd = new HashSet<>();
                        Set<ComplicationEntity> complicationsToUpdate = new HashSet<>();

                        // A new row for a slot that is already stored keeps the stored
                        // complicationId, so updateAll targets the existing row; a new slot is
                        // inserted. For example, stored slots {0,1} and new slots {1,2} update
                        // slot 1, insert slot 2 and leave slot 0 unchanged.
                        for (ComplicationEntity newComplication : newComplicationList) {
                            ComplicationEntity oldComplication =
                                    oldComplicationMap.get(newComplication.watchFaceSlotId());
                            if (oldComplication == null) {
                                complicationsToAdd.add(newComplication);
                            } else {
                                ComplicationEntity$Builder b = newComplication.toBuilder();
                                b.setComplicationId(oldComplication.complicationId());
                                complicationsToUpdate.add(b.build());
                            }
                        }

                        // Each dao call runs only when its set is non-empty.
                        if (!complicationsToUpdate.isEmpty()) {
                            complicationDao.updateAll(complicationsToUpdate);
                        }
                        if (!complicationsToAdd.isEmpty()) {
                            complicationDao.insertAll(complicationsToAdd);
                        }
                    } catch (Throwable e) {
                        try {
                            Trace.endSection();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    Trace.endSection();

                    // Writes the favorite row with the caller's id, component and style, the saved
                    // preview URI and the current time.
                    long now = clock.getCurrentTimeMs();
                    dao.insert(
                            FavoriteEntity.create(
                                    updatedWatchFaceFavoriteInfo.id(),
                                            updatedWatchFaceFavoriteInfo.watchFaceComponent().getPackageName(),
                                            updatedWatchFaceFavoriteInfo.watchFaceComponent().getClassName(),
                                    updatedWatchFaceFavoriteInfo.style(),
                                    previewUri.toString(),
                                    now));
                    updateJournal(now, updatedWatchFaceFavoriteInfo.id(), false);

                    // Listeners receive the caller's object as given, not a re-read of the stored
                    // row, so its lastUpdatedAt and preview are the caller's values.
                    notifyListeners(
                            (l) -> {
                                l.onFavoriteUpdated(updatedWatchFaceFavoriteInfo);
                            });
                });
    }

    /**
     * Adapts a Runnable to the Callable overload; the future then completes with null.
     */
    private ListenableFuture<?> execute(String traceName, final Runnable r) {
        return execute(
                traceName,
                () -> {
                    r.run();
                    return null;
                });
    }

    /**
     * Submits c wrapped in a WrappedCwCallable named traceName, with a trace section around the
     * call. The section is ended whether c returns or throws, and a thrown exception still fails
     * the returned future.
     */
    private ListenableFuture<?> execute(String traceName, Callable<?> c) {
        return singleThreadExecutor.submit(
                new WrappedCwCallable(
                        traceName,
                        () -> {
                            TraceEvent.beginScope(traceName);
                            Object result;
                            try {
                                result = c.call();
                            } catch (Throwable e) {
                                try {
                                    Trace.endSection();
                                } catch (Throwable suppressed) {
                                    e.addSuppressed(suppressed);
                                }
                                throw e;
                            }
                            Trace.endSection();
                            return result;
                        }));
    }

    /**
     * An empty Optional from previewStore.save becomes an IllegalStateException naming the
     * favorite id.
     */
    public Uri updatePreviewOrThrow(int favoriteId, Icon preview) {
        return previewStore
                .save(favoriteId, preview)
                .orElseThrow(
                        () ->
                                new IllegalStateException(
                                        "Failed to update preview for favorite with id=" + favoriteId));
    }

    /**
     * Adds one favorite for the component with an empty style and no edited preview. The component
     * has to resolve to a WatchFaceInfo with a non-zero preview resource; otherwise the method
     * throws before anything is stored.
     */
    public WatchFaceFavoriteInfo addFavoriteInternal(ComponentName watchFaceComponent) {
        Preconditions.checkNotNull(watchFaceComponent);
        WatchFaceInfo watchFaceInfo = watchFaceInfoResolver.getWatchFaceInfo(watchFaceComponent);
        if (watchFaceInfo == null) {
            throw new IllegalArgumentException(
                    "Watch face family doesn't exist for "
                            + watchFaceComponent.flattenToShortString());
        }

        if (watchFaceInfo.getPreviewResId() == 0) {
            throw new IllegalStateException(
                    "Preview resource not found for Watch face: "
                            + watchFaceComponent.flattenToShortString());
        }

        long now = clock.getCurrentTimeMs();
        // The id passed here is 0; from then on the code uses the id returned by dao.insert.
        FavoriteEntity toInsert =
                FavoriteEntity.create(
                        0,
                        watchFaceComponent.getPackageName(),
                        watchFaceComponent.getClassName(),
                        ImmutableMap.of(),
                        null,
                        now);

        List<WatchFaceFavoriteInfo$ComplicationInfo> complicationInfos = ImmutableList.of();

        // For androidx faces, the default complications are read from the control client before
        // the row is inserted, so a failure there leaves nothing stored; the forEach function adds
        // each entry of the returned map to the builder.
        if (WatchFaceInfoUtils.isAndroidx(watchFaceInfo)) {
            ImmutableList.Builder<WatchFaceFavoriteInfo$ComplicationInfo> defaultComplications =
                    ImmutableList.builder();
            ((Map)
                    complicationSlotAndPolicyHelper.executeOnControlClient(
                            watchFaceComponent,
                            new ComplicationSlotAndPolicyHelper$$ExternalSyntheticLambda0(watchFaceComponent)))
                    .forEach(
                            new WatchFaceFavoriteComplicationUtils$$ExternalSyntheticLambda0(
                                    complicationSlotAndPolicyHelper, defaultComplications));
            complicationInfos = defaultComplications.build();
        }

        // The long row id from the dao is narrowed to int, the type that favorite ids have
        // everywhere else in this class.
        int newId = (int) dao.insert(toInsert);

        // If the order store refuses the id, the row that was just inserted is removed again, so
        // the database and the ordering stay in step, and the call throws.
        if (!orderStore.addNewFavorite(newId)) {
            dao.removeByIds(ImmutableList.of(newId));
            throw new IllegalStateException(
                    "Failed to update order store. Can't add favorite for "
                            + watchFaceComponent.flattenToShortString());
        }

        final List<WatchFaceFavoriteInfo$ComplicationInfo> finalComplicationInfos = complicationInfos;
        if (WatchFaceInfoUtils.isAndroidx(watchFaceInfo)) {
            // Stores one complication row per default slot. Each row holds the new favorite id,
            // the flattened watch face component and the flattened provider or null, plus a flag
            // that is set only when a provider exists and configActionHelper returns a config
            // action for it.
            complicationDao.insertAll(
                    complicationInfos
                            .stream()
                            .map(
                                    (c) -> {
                                        final ComponentName componentName = c.providerComponent();
                                        return ComplicationEntity.create(
                                                0,
                                                        watchFaceComponent.flattenToString(),
                                                newId,
                                                c.slotId(),
                                                        componentName == null
                                                                ? null
                                                                : componentName.flattenToString(),
                                                c.type(),
                                                        componentName != null
                                                                && configActionHelper.getConfigAction(componentName)
                                                                != null,
                                                false);
                                    })
                            .collect(Collectors.toSet()));
        }

        // The returned info uses the watch face's default preview icon, since no edited preview
        // exists yet.
        final WatchFaceFavoriteInfo addedInfo =
                WatchFaceFavoriteInfo.create(
                        newId,
                        WatchFaceFavoriteInfo.generateInstanceIdFromFavoriteId(newId),
                        watchFaceComponent,
                        toInsert.style(),
                        finalComplicationInfos,
                        WatchFaceInfoUtils.getDefaultPreviewIcon(watchFaceInfo),
                        now);

        // orderUpdated is true because the order store gained the new id.
        updateJournal(now, newId, /* orderUpdated= */ true);

        // Sends onFavoriteAdded to each listener's remote clients in the same way as order
        // changes, logging a RemoteException per client.
        notifyListeners(
                (l) -> {
                    synchronized (l.listenerList) {
                        int remaining = l.listenerList.beginBroadcast();
                        while (remaining > 0) {
                            remaining--;
                            try {
                                ((WatchFaceFavoritesApiListener) l.listenerList.getBroadcastItem(remaining))
                                        .onFavoriteAdded(addedInfo);
                            } catch (RemoteException e) {
                                LogUtil.logE(
                                        "WcsWfFavoritesListener",
                                        "Failed to notify the favorite added change to WCS client.");
                            }
                        }
                        l.listenerList.finishBroadcast();
                    }
                });
        return addedInfo;
    }

    /**
     * Removes one favorite and the data tied to it; an id with no row still goes through the
     * preview removal, the order store, the journal and the broadcast.
     */
    public void removeFavoriteInternal(int id) {
        FavoriteEntity favorite = dao.get(id);
        if (favorite != null) {
            dao.removeByIds(ImmutableList.of(id));
            final int favoriteId = favorite.id();
            ComponentName watchFaceComponentName = getComponentName(favorite);
            // The row is already gone at this point; the watch face info only decides which
            // complication rows are deleted.
            WatchFaceInfo watchFaceInfo = watchFaceInfoResolver.getWatchFaceInfo(watchFaceComponentName);

            // When the face can't be resolved, or is androidx, only this favorite's complication
            // rows are deleted; for any other face, every row stored under the flattened component
            // is deleted.
            if (watchFaceInfo == null) {
                LogUtil.logE(
                        "WFFavoriteRepoV2",
                        "Failed to get watchFaceInfo. Removing complications for favoriteId: "
                                + favoriteId);
                complicationDao.deleteAllForFavorite(favoriteId);
            } else if (WatchFaceInfoUtils.isAndroidx(watchFaceInfo)) {
                complicationDao.deleteAllForFavorite(favoriteId);
            } else {
                complicationDao.deleteAllForWatchFaceComponent(watchFaceComponentName.flattenToString());
            }

            // The preview store is cleared only when the row records an edited preview.
            if (favorite.editedPreviewUri() != null) {
                previewStore.remove(id);
            }
        } else {
            LogUtil.logI("WFFavoriteRepoV2", "Trying to remove a non-existent favorite with id:" + id);
            // Without a row there is no record of a preview, so removal is tried anyway.
            previewStore.remove(id);
        }
        // Also runs for ids without a row, so a stale id is dropped from the ordering.
        orderStore.removeFavorite(id);

        // Journaled with orderUpdated true, because the order store changed.
        updateJournal(clock.getCurrentTimeMs(), id, true);

        // Sends onFavoriteRemoved with the id to each listener's remote clients, logging a
        // RemoteException per client.
        notifyListeners(
                (l) -> {
                    synchronized (l.listenerList) {
                        int remaining = l.listenerList.beginBroadcast();
                        while (remaining > 0) {
                            remaining--;
                            try {
                                ((WatchFaceFavoritesApiListener) l.listenerList.getBroadcastItem(remaining))
                                        .onFavoriteRemoved(id);
                            } catch (RemoteException e) {
                                LogUtil.logE(
                                        "WcsWfFavoritesListener",
                                        "Failed to notify the favorite removed change to WCS client.");
                            }
                        }
                        l.listenerList.finishBroadcast();
                    }
                });
    }

    /**
     * Records a change at time now for the favorite id; orderUpdated marks whether the ordering
     * changed as well.
     */
    public void updateJournal(long now, int id, boolean orderUpdated) {
        journal.addEntry(
                FavoritesOperationsJournalEntity.create(now, id, orderUpdated, 0));
    }

    /**
     * Converts each row, drops those whose watch face doesn't resolve, and sorts by each id's
     * index in ordering. An id missing from ordering gets index -1 and sorts first: ordering [5,3]
     * with rows 3, 5 and 8 gives 8, 5, 3. The sort is stable, so ids missing from ordering keep
     * their row order.
     */
    public List<WatchFaceFavoriteInfo> convertToFavoriteInfosAndReorder(
            List<FavoriteEntity> originalData, List<Integer> ordering) {
        return originalData
                .stream()
                .map(this::getWatchFaceFavoriteInfoFromEntity)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .sorted(Comparator.comparingInt(a -> ordering.indexOf(a.id())))
                .collect(Collectors.toList());
    }

    /**
     * Returns absent for a null entity, or when WatchFaceInfoResolver returns null for the
     * entity's component.
     */
    public Optional<WatchFaceFavoriteInfo> getWatchFaceFavoriteInfoFromEntity(
            FavoriteEntity entity) {
        if (entity == null) {
            return Optional.absent();
        }
        ComponentName componentName = getComponentName(entity);
        WatchFaceInfo watchFaceInfo = watchFaceInfoResolver.getWatchFaceInfo(componentName);
        return Optional.fromNullable(watchFaceInfo)
                .transform(
                        (watchFaceInfoVal) -> {
                            List<WatchFaceFavoriteInfo$ComplicationInfo>
                                    complicationInfos = ImmutableList.of();
                            // Only androidx faces get complication infos, read from this
                            // favorite's rows; other faces get an empty list.
                            if (WatchFaceInfoUtils.isAndroidx(watchFaceInfoVal)) {
                                complicationInfos = (List<WatchFaceFavoriteInfo$ComplicationInfo>)
                                        complicationDao
                                                .getAllForFavorite(entity.id())
                                                .stream()
                                                .map(WatchFaceFavoriteComplicationUtils$$ExternalSyntheticLambda3.INSTANCE)
                                                .collect(Collectors.toList());
                            }

                            // An edited preview URI becomes a content-URI icon; without one, the
                            // watch face's default preview icon is used.
                            Icon previewIcon =
                                    Optional.fromNullable(entity.editedPreviewUri())
                                            .transform(uriStr -> Icon.createWithContentUri(uriStr))
                                            .or(WatchFaceInfoUtils.getDefaultPreviewIcon(watchFaceInfoVal));

                            return WatchFaceFavoriteInfo.create(
                                    entity.id(),
                                    WatchFaceFavoriteInfo.generateInstanceIdFromFavoriteId(entity.id()),
                                    componentName,
                                    entity.style(),
                                    complicationInfos,
                                    previewIcon,
                                    entity.lastUpdatedAt());
                        });
    }

    /**
     * Compares size and containsAll, so order is ignored: [1,2,3] and [3,1,2] match, while [1,2]
     * and [1,2,3] don't.
     */
    public static boolean containSameElements(List<?> left, List<?> right) {
        return left.size() == right.size() && left.containsAll(right);
    }

    /**
     * Builds the component from the row's package and class names; it is used for resolver
     * lookups, grouping and deleting complications by component.
     */
    public static ComponentName getComponentName(FavoriteEntity entity) {
        return new ComponentName(entity.packageName(), entity.className());
    }
}
