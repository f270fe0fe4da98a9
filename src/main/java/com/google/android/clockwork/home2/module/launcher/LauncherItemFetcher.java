/*
 * Builds a fresh LauncherInfoManager on a background executor, merges it into the long-lived
 * manager, and optionally restores launch history saved in shared preferences. load() does all its
 * work in one task submitted to mExecutor: it loads fresh launcher data, parses the history
 * against that fresh data, and merges under both managers' locks. It then notifies
 * mLauncherHistory of the history (if any) and of updated launchers. Finally it posts the caller's
 * Callback to mMainHandler, so onLoaderFinished runs on the main handler's thread only after
 * merging and history notification are done.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.TimerEvent;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the apps to display in the launcher.
 */
public final class LauncherItemFetcher {
    public final Context mContext;
    public final LauncherInfoManager mLauncherInfoManager;
    public final LauncherHistory mLauncherHistory;
    public final HomeVisitsLogger mHomeVisitsLogger;
    public final FeatureManager  mFeatureManager;
    public final ListeningExecutorService mExecutor;
    public final Handler mMainHandler;
    public final LauncherIconCache mLauncherIconCache;

    /**
     * Notified through mMainHandler once a load() task has finished merging and updating history.
     */
    interface Callback {
        public void onLoaderFinished();
    }

    public boolean mInitLoadComplete;

    public LauncherItemFetcher(final Context context,
            final Handler mainHandler,
            final ListeningExecutorService executor,
            final HomeVisitsLogger homeVisitsLogger,
            final FeatureManager  featureManager,
            final LauncherHistory launcherHistory,
            final LauncherInfoManager launcherInfoManager,
            final LauncherIconCache launcherIconCache) {
        mContext = context;
        mHomeVisitsLogger = homeVisitsLogger;
        mFeatureManager = featureManager;
        mLauncherHistory = launcherHistory;
        mLauncherInfoManager = launcherInfoManager;
        mLauncherIconCache = launcherIconCache;
        mExecutor = executor;
        mMainHandler = mainHandler;
    }

    /**
     * Loads a launcher item data in the background.
     * @param loaderCallback Will be called once loading is complete.
     * @param loadInitialHistory If true, calls {@link LauncherHistory#onHistoryLoaded} after load
     *                           (only applicable to initial history).
     */
    final void load(final Callback loaderCallback, final boolean loadInitialHistory) {
        // load() returns at once; everything below runs as one task on mExecutor, and the returned
        // future is not kept.
        mExecutor.submit(new Runnable() {
            @Override
            public final void run() {
                final TimerEvent launcherLoadTime = Primes.primes.startTimer();

                // The fresh manager reuses the existing manager's launcher intent and the shared
                // icon cache, and is built without holding any lock; only the merge below is
                // locked.
                final LauncherInfoManager freshLauncherInfoManager =
                        LauncherInfoManager.loadData(mContext, mHomeVisitsLogger,
                                mFeatureManager, mLauncherInfoManager.mLauncherIntent,
                                mLauncherIconCache);

                LauncherHistory$Data history = null;
                // When the flag is false, history stays null and onHistoryLoaded is skipped; only
                // onUpdatedLaunchers fires.
                if (loadInitialHistory) {
                    SharedPreferences sharedPrefs =
                          CwPrefs.wrap(mContext, "launcherprefs");
                    List<LauncherHistory$HistoryRecord> historyRecords = new ArrayList<>();
                    String historyStr =
                          sharedPrefs.getString("history", "");

                    if (Log.isLoggable("LauncherHistory", Log.DEBUG)) {
                        String valueOf = String.valueOf(historyStr);
                        Log.d("LauncherHistory", valueOf.length() != 0 ? "loading history from: "
                              .concat(valueOf) : new String("loading history from: "));
                    }

                    // The saved format is one entry per line: first the persistence version, then
                    // one flattened launcher per line. An empty or missing value splits to one
                    // element, and a version mismatch fails the check, so either case yields an
                    // empty history rather than an error.
                    String[] lines = historyStr.split("\n");

                    if (lines.length >= 2
                            && lines[0].equals(LauncherHistory$HistoryRecord.PERSISTENCE_VERSION)) {
                        for (int i = 1; i < lines.length; i++) {
                            String line = lines[i];
                            LauncherHistory$HistoryRecord historyRecord = null;
                            // History lines are resolved against the freshly loaded data, so
                            // entries for launchers that no longer exist are logged and dropped.
                            LauncherInfo item = freshLauncherInfoManager.fromFlatString(line);
                            if (item != null) {
                                historyRecord = new LauncherHistory$HistoryRecord(item);
                            } else {
                                String valueOf2 = String.valueOf(line);
                                Log.w("LauncherHistory",
                                      valueOf2.length() != 0
                                      ? "Couldn't find launcher from history: "
                                      .concat(valueOf2) : new String(
                                              "Couldn't find launcher from history: "));
                            }
                            if (historyRecord != null && historyRecord.launcherItem != null) {
                                historyRecords.add(historyRecord);
                            }
                        }
                    }
                    history = new LauncherHistory$Data(historyRecords);
                }

                // Locks are taken in order of hashCode, so any threads merging the same two
                // managers acquire them in the same order; equal hash codes take the else branch.
                if (mLauncherInfoManager.hashCode() < freshLauncherInfoManager.hashCode()) {
                    synchronized(mLauncherInfoManager.mLock) {
                        synchronized(freshLauncherInfoManager.mLock) {
                            mLauncherInfoManager.mergeFromLocked(freshLauncherInfoManager);
                        }
                    }
                } else {
                    synchronized(freshLauncherInfoManager.mLock) {
                        synchronized(mLauncherInfoManager.mLock) {
                            mLauncherInfoManager.mergeFromLocked(freshLauncherInfoManager);
                        }
                    }
                }

                // Restored history reaches mLauncherHistory before the launcher-update notice, on
                // the same thread.
                if (history != null) {
                    mLauncherHistory.onHistoryLoaded(history);
                }
                mLauncherHistory.onUpdatedLaunchers();

                // The timer covers loading, parsing and merging, but not the main-thread callback.
                Primes.primes.stopTimer(launcherLoadTime, "HomeLauncherLoadTime");

                final Callback callback = loaderCallback;
                // Posting moves the callback to the main handler's thread; it runs after
                // everything above has completed.
                mMainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        callback.onLoaderFinished();
                    }
                });
            }
        });
    }
}
