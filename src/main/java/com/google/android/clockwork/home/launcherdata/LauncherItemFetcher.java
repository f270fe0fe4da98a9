/*
 * Loads launcher entries and launch history on a background executor, merges them into the shared
 * state, then refreshes the launcher UI on the main thread. load builds a fresh
 * LauncherInfoManager and can rebuild the history list from the "history" preference. It then
 * merges the fresh manager into the live one under both managers' locks, folds the in-memory
 * history into the restored list, and drops history records whose target no longer exists. Last,
 * it posts to mainHandler a step that rebuilds the favorites and full launcher lists in the
 * controller's LauncherDataSet, updates recents, and notifies the UI if one is attached.
 */
package com.google.android.clockwork.home.launcherdata;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.syshealthlogging.constants.PrimesEvents;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.module.launcher.LauncherController;
import com.google.android.clockwork.home.module.oobe.LauncherUiController;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.TimerEvent;
import com.google.android.wearable.app.R;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.common.base.Preconditions;

public final class LauncherItemFetcher {
    /**
     * Extra launcher entries handed unchanged to LauncherInfoManager.loadData on each load.
     */
    public final List additionalLaunchers;
    public final Context context;
    private final ListeningExecutorService executor;
    public final FeatureManager featureManager;
    /**
     * Live history that load replaces with the restored records and then prunes.
     */
    public final LauncherHistory launcherHistory;
    /**
     * Live manager that receives each freshly loaded manager through mergeFromLocked; its
     * launcherIntent also seeds the fresh load.
     */
    public final LauncherInfoManager launcherInfoManager;
    public final LauncherIconCache launcherIconCache;
    /**
     * Handler that receives the final UI update, so the favorites and all-launcher lists are only
     * rebuilt on its thread.
     */
    public final Handler mainHandler;
    public final SplashColorCache splashColorCache;
    public final HomeVisitsLogger homeVisitsLogger;
    public boolean initLoadComplete = false;

    public LauncherItemFetcher(
        Context context, Handler mainHandler, ListeningExecutorService executor, HomeVisitsLogger homeVisitsLogger, FeatureManager featureManager, LauncherHistory launcherHistory, LauncherInfoManager launcherInfoManager, LauncherIconCache launcherIconCache, SplashColorCache splashColorCache, List additionalLaunchers) {
        this.context = context;
        this.executor = executor;
        this.homeVisitsLogger = homeVisitsLogger;
        this.featureManager = featureManager;
        this.launcherHistory = launcherHistory;
        this.launcherInfoManager = launcherInfoManager;
        this.launcherIconCache = launcherIconCache;
        // The splash color cache must be non-null; a null one fails here rather than later during
        // a load.
        this.splashColorCache = (SplashColorCache)Preconditions.checkNotNull(splashColorCache);
        this.mainHandler = mainHandler;
        this.additionalLaunchers = additionalLaunchers;
    }

    /**
     * Returns at once; all work runs on the executor, and the callback's controller is touched
     * only from mainHandler. With shouldLoadHistory false, the stored history is not read and the
     * in-memory history is kept, though it is still pruned below.
     */
    public final void load(final Callback callback, final boolean shouldLoadHistory) {
        this.executor.submit(new AbstractCwRunnable("LauncherItemFetcher#load") {
            @Override
            public final void run() {
                TimerEvent timerEvent = Primes.get().startTimer();
                LauncherItemFetcher launcherItemFetcher = LauncherItemFetcher.this;
                // The fresh manager is built without holding any lock, so the live manager stays
                // usable until the merge below.
                LauncherInfoManager loadedManager = LauncherInfoManager.loadData(launcherItemFetcher.context, launcherItemFetcher.homeVisitsLogger, launcherItemFetcher.featureManager, launcherItemFetcher.launcherInfoManager.launcherIntent, launcherItemFetcher.launcherIconCache, launcherItemFetcher.splashColorCache, launcherItemFetcher.additionalLaunchers);
                boolean loadHistory = shouldLoadHistory;
                LauncherHistory$Data data;
                if (loadHistory) {
                    LauncherHistory launcherHistory = launcherItemFetcher.launcherHistory;
                    ArrayList records = new ArrayList();
                    String historyString = launcherHistory.launcherHistoryPreferences.getString("history", "");
                    if (Log.isLoggable("LauncherHistory", Log.DEBUG)) {
                        String historyText = String.valueOf(historyString);
                        Log.d("LauncherHistory", historyText.length() != 0 ? "loading history from: ".concat(historyText) : new String("loading history from: "));
                    }
                    // The stored format is a version header line followed by one flat launcher
                    // string per line.
                    String[] lines = historyString.split("\n");
                    // An empty preference splits to a single empty string and fails the length
                    // check, as does a header with no entries or a different header; in each case
                    // records stays empty and the fallback below applies. For a stored value of
                    // the header plus two entries, lines has length 3 and indices 1 and 2 are
                    // resolved.
                    if (lines.length >= 2 && lines[0].equals(LauncherHistory$HistoryRecord.PERSISTENCE_VERSION)) {
                        for (int i = 1; i < lines.length; i++) {
                            String line = lines[i];
                            // Entries are resolved against the fresh manager, so a launcher that
                            // no longer exists yields null and is logged and skipped.
                            LauncherInfo launcherInfo = loadedManager.fromFlatString(line);
                            LauncherHistory$HistoryRecord historyRecord = null;
                            if (launcherInfo != null) {
                                historyRecord = new LauncherHistory$HistoryRecord(launcherInfo);
                            } else {
                                String lineText = String.valueOf(line);
                                Log.w("LauncherHistory", lineText.length() != 0 ? "Couldn't find launcher from history: ".concat(lineText) : new String("Couldn't find launcher from history: "));
                            }
                            if (historyRecord != null && historyRecord.launcherItem != null) {
                                records.add(historyRecord);
                            }
                        }
                    }
                    if (records.isEmpty()) {
                        // Fall back to the app store launcher when no history could be restored.
                        String appStorePackage = ((FeatureManager) FeatureManager.INSTANCE.get(launcherHistory.context)).isLocalEditionDevice() ? launcherHistory.context.getResources().getString(R.string.le_app_store_package) : launcherHistory.context.getResources().getString(R.string.row_app_store_package);
                        Iterator iterator = loadedManager.getLaunchers().iterator();
                        LauncherInfo launcherInfo = null;
                        // Takes the first launcher whose package matches; if none matches, records
                        // stays empty and the history starts empty.
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            LauncherInfo candidate = (LauncherInfo) iterator.next();
                            if (appStorePackage.equals(candidate.getLauncherPackageName())) {
                                launcherInfo = candidate;
                                break;
                            }
                        }
                        if (launcherInfo != null) {
                            records.add(new LauncherHistory$HistoryRecord(launcherInfo));
                        }
                    }
                    data = new LauncherHistory$Data(records);
                } else {
                    data = null;
                }
                // Lock both managers in a consistent order to avoid deadlocks.
                LauncherInfoManager launcherInfoManager = launcherItemFetcher.launcherInfoManager;
                if (launcherInfoManager.hashCode() < loadedManager.hashCode()) {
                    synchronized (launcherInfoManager.lock) {
                        synchronized (loadedManager.lock) {
                            launcherInfoManager.mergeFromLocked(loadedManager);
                        }
                    }
                } else {
                    synchronized (loadedManager.lock) {
                        synchronized (launcherInfoManager.lock) {
                            launcherInfoManager.mergeFromLocked(loadedManager);
                        }
                    }
                }
                // data is null only when history loading was skipped, in which case the live
                // record list is left untouched here.
                if (data != null) {
                    LauncherHistory currentHistory = launcherItemFetcher.launcherHistory;
                    List currentRecords = currentHistory.launcherHistory;
                    List loadedRecords = data.launcherHistory;
                    // Each in-memory record goes to addOrMoveToFront over the loaded list, walking
                    // from last to first. If that call puts its record at the front, in-memory
                    // records end up ahead of the restored ones in their current order: for
                    // in-memory [A, B] and loaded [C], the steps give [B, C] then [A, B, C].
                    for (int i = currentRecords.size() - 1; i >= 0; i--) {
                        currentHistory.addOrMoveToFront((LauncherHistory$HistoryRecord) currentRecords.get(i), loadedRecords);
                    }
                    // The list object is reused rather than replaced, so other holders of
                    // currentHistory.launcherHistory see the merged contents.
                    currentRecords.clear();
                    currentRecords.addAll(loadedRecords);
                    currentHistory.historyLoaded = true;
                    // If pendingUpdates was set, the merged list is trimmed and persisted once
                    // here and the flag is cleared.
                    if (currentHistory.pendingUpdates) {
                        currentHistory.trimAndPersist();
                        currentHistory.pendingUpdates = false;
                    }
                }
                // Drop history entries whose launcher no longer exists.
                LauncherHistory prunedHistory = launcherItemFetcher.launcherHistory;
                List launchers = prunedHistory.launcherInfoManager.getLaunchers();
                List historyRecords = prunedHistory.launcherHistory;
                // Iterates from the end so that removing index i does not shift any record still
                // to be checked.
                for (int i = historyRecords.size() - 1; i >= 0; i--) {
                    LauncherInfo launcherItem = ((LauncherHistory$HistoryRecord) historyRecords.get(i)).launcherItem;
                    Iterator launcherIterator = launchers.iterator();
                    while (true) {
                        // Reaching the end of the launcher list without a hasSameTarget match
                        // means the record's target is gone.
                        if (!launcherIterator.hasNext()) {
                            historyRecords.remove(i);
                            // An update request is issued for every removed record, not once per
                            // pass.
                            prunedHistory.providerUpdateRequester.requestUpdateAll();
                            break;
                        } else if (((LauncherInfo) launcherIterator.next()).hasSameTarget(launcherItem)) {
                            break;
                        }
                    }
                }
                // The recorded load time covers loading, merging and pruning but not the
                // main-thread refresh below.
                Primes.get().stopTimer(timerEvent, PrimesEvents.HOME_LAUNCHER_LOAD_TIME);
                Handler handler = launcherItemFetcher.mainHandler;
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        LauncherController launcherController = callback.controller;
                        LauncherDataSet provider = (LauncherDataSet) launcherController.launcherDataSet;
                        LauncherInfoManager infoManager = launcherController.launcherInfoManager;
                        // Favorites are stored as one flat launcher string per line; an empty
                        // value splits to a single empty string, which the check below treats as
                        // no favorites.
                        String[] favorites = ((String) provider.launcherPreferences.getStoredValue()).split("\n");
                        provider.favoriteLauncherInfos.clear();
                        int length = favorites.length;
                        if (length > 0 && !favorites[0].isEmpty()) {
                            for (int i = 0; i < length; i++) {
                                // Favorites resolve against the controller's manager, which by now
                                // holds the merged data; unresolvable entries are dropped.
                                LauncherInfo info = infoManager.fromFlatString(favorites[i]);
                                if (info != null) {
                                    provider.favoriteLauncherInfos.add(info);
                                }
                            }
                        }
                        LauncherDataSet allProvider = (LauncherDataSet) launcherController.launcherDataSet;
                        List allLaunchers = launcherController.launcherInfoManager.getLaunchers();
                        // Rebuilt as a new list: favorites first in stored order, then every other
                        // launcher in manager order. Because contains relies on LauncherInfo
                        // equality, a favorite is not listed twice.
                        allProvider.allLauncherInfos = new ArrayList<>(allLaunchers.size());
                        allProvider.allLauncherInfos.addAll(allProvider.favoriteLauncherInfos);
                        for (LauncherInfo info : (List<LauncherInfo>) allLaunchers) {
                            if (!allProvider.favoriteLauncherInfos.contains(info)) {
                                allProvider.allLauncherInfos.add(info);
                            }
                        }
                        // Recents and providers are refreshed only after both lists are rebuilt;
                        // the UI notification is skipped when no LauncherUiController is attached.
                        launcherController.launcherDataSet.updateRecent(launcherController.launcherHistory);
                        launcherController.launcherHistory.providerUpdateRequester.requestUpdateAll();
                        LauncherUiController ui = launcherController.launcherUi;
                        if (ui != null) {
                            ui.notifyItemsChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * Carries the LauncherController whose data set, manager, history and UI are refreshed on the
     * main thread when a load finishes.
     */
    public static final class Callback {
        public final LauncherController controller;

        public Callback(LauncherController launcherController) {
            this.controller = launcherController;
        }
    }
}
