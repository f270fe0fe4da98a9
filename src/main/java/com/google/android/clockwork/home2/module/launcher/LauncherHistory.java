/*
 * Keeps an in-memory, most-recent-first list of launched launcher items and saves it to shared
 * preferences. Launches arrive through a local broadcast receiver registered at construction, are
 * checked against the current launchers, and are moved to the front of the list. Until
 * onHistoryLoaded merges the persisted records, saving is deferred through a pending flag;
 * afterwards each launch trims the list to six, writes it and notifies the callback.
 * onUpdatedLaunchers drops records whose target is no longer among the launchers without writing
 * or notifying.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of the apps the user launched recently.
 */
public final class LauncherHistory {
  private static final String TAG = "LauncherHistory";

  /**
   * Applied only when persisting: the in-memory list can grow past six until the next write.
   */
  private static final int MAX_VALID_ITEMS = 6;
  private static final String MOST_RECENT_PREF_KEY = "history";

  public final Context mContext;
  public final List<LauncherHistory$HistoryRecord> mLauncherHistory;
  public final SharedPreferences mCueCardPreferences;
  public final LauncherInfoManager mLauncherInfoManager;

  public LauncherHistory$Callback mCallback;
  /**
   * Set when a launch is recorded before persisted history has loaded, so the load writes the
   * merged list once.
   */
  public boolean mPendingUpdates = false;
  public final BroadcastReceiver mReceiver = new LauncherHistory$1(this);

  public boolean mHistoryLoaded = false;

  public LauncherHistory(Context context, LauncherInfoManager launcherInfoManager) {
    mContext = context;
    mCueCardPreferences = CwPrefs.wrap(this.mContext, "launcherprefs");

    mLauncherHistory = new ArrayList<>();

    IntentFilter filter = new IntentFilter();
    filter.addAction("com.google.android.clockwork.action.LAUNCHER_USED");

    mLauncherInfoManager = Preconditions.checkNotNull(launcherInfoManager);
    LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, filter);
  }

  final void onHistoryLoaded(LauncherHistory$Data data) {
    List<LauncherHistory$HistoryRecord> persistedItems = data.launcherHistory;

    List<LauncherHistory$HistoryRecord> inMemoryItems = mLauncherHistory;
    // Inserting launched items in inverse order but maintaining original relative order.
    int from = inMemoryItems.size() - 1;
    while (from >= 0) {
      // e.g. memory [A, B] and persisted [C, A]: moving B then A to the front gives [A, B, C],
      // with the in-memory duplicate of A replacing the persisted one.
      addOrMoveToFront(inMemoryItems.get(from), persistedItems);
      from--;
    }

    // The list field is final, so it is refilled with the merged records rather than replaced.
    inMemoryItems.clear();
    inMemoryItems.addAll(persistedItems);

    mHistoryLoaded = true;
    if (mPendingUpdates) {
      // Only pending launches cause a write; a load with none neither persists nor notifies.
      trimAndPersist();
      mPendingUpdates = false;
    }
  }

  public final void onUpdatedLaunchers() {
    // Get all the launcher infos. We'll then remove the item in the recents list
    // if the launcher info is no longer available.
    final ImmutableList<LauncherInfo> launchers = mLauncherInfoManager.getLaunchers();
    // Walks backward so each removal leaves the indexes still to be visited unchanged.
    for (int i = mLauncherHistory.size() - 1; i >= 0; i--) {
      LauncherHistory$HistoryRecord item = mLauncherHistory.get(i);
      if (!hasSameTarget(launchers, item.launcherItem)) {
        mLauncherHistory.remove(i);
      }
    }
  }

  private static boolean hasSameTarget(List<LauncherInfo> launchers, LauncherInfo item) {
    for (LauncherInfo current : launchers) {
      // Matching is by target, not equals, so a record survives when a launcher with the same
      // target exists.
      if (current.hasSameTarget(item)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Saves or updates a record corresponding to the launched component.
   */
  public final void saveRecent(ComponentName componentName) {
    if (mLauncherInfoManager == null) {
      return;
    }

    LauncherInfo launched = mLauncherInfoManager.findLauncherInfo(componentName.getPackageName(),
        componentName.getClassName());
    if (launched != null) {
      saveRecent(launched);
    } else {
      // A component with no matching launcher item is logged and not recorded.
      Log.w(TAG, "LauncherInfo could not be found for: " + componentName);
    }
  }

  public final void saveRecent(LauncherInfo launched) {
    if (launched == null) {
      return;
    }

    boolean validItem = false;
    for (LauncherInfo info : mLauncherInfoManager.getLaunchers()) {
      if (info.hasSameTarget(launched)) {
        validItem = true;
        break;
      }
    }

    // Launches whose target is not among the current launchers are ignored.
    if (!validItem) {
      return;
    }

    LauncherHistory$HistoryRecord record = new LauncherHistory$HistoryRecord(launched);
    if (record.launcherItem != null) {
      addOrMoveToFront(record, mLauncherHistory);
    }

    // Before history has loaded only the in-memory list changes; onHistoryLoaded does the write
    // later.
    if (mHistoryLoaded) {
      trimAndPersist();
    } else {
      mPendingUpdates = true;
    }
  }

  private void trimAndPersist() {
    // Removes from the end down to index 6, keeping indexes 0 to 5.
    for (int i = mLauncherHistory.size() - 1; i >= MAX_VALID_ITEMS; i--) {
      mLauncherHistory.remove(i);
    }

    StringBuilder builder = new StringBuilder();
    // The stored string is a version line followed by one line per record, e.g. two records give
    // version, item1, item2, each ending in a newline.
    builder.append(LauncherHistory$HistoryRecord.PERSISTENCE_VERSION).append("\n");
    persist(builder, mLauncherHistory);
    String savedHistory = builder.toString();

    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "persisting history: " + savedHistory);
    }
    // apply() commits the edit in memory and writes it to disk asynchronously.
    mCueCardPreferences.edit().putString(MOST_RECENT_PREF_KEY, savedHistory).apply();

    if (mCallback != null) {
      mCallback.onHistoryChanged();
    }
  }

  private void addOrMoveToFront(LauncherHistory$HistoryRecord record,
      List<LauncherHistory$HistoryRecord> list) {
    // The equal record is removed first; a record whose package is blacklisted is then not
    // re-added, so it disappears, while a record with a null item is re-added.
    list.remove(record);
    if (record.launcherItem == null || !((FeatureManager) FeatureManager.INSTANCE.get(mContext))
        .isAppPackageBlacklisted(mContext, record.launcherItem.getLauncherPackageName())) {
      list.add(0, record);
    }
  }

  /**
   * Appends the launcher items in {@code launcherItems} to {@code builder}.
   */
  private static void persist(StringBuilder builder,
      List<LauncherHistory$HistoryRecord> launcherItems) {
    for (LauncherHistory$HistoryRecord item : launcherItems) {
      if (item.launcherItem != null) {
        builder.append(LauncherInfoManager.toFlatString(item.launcherItem));
      } else {
        Log.w(TAG, "couldn't append item to history");
      }
      // The newline is appended even for a skipped item, so each record still takes one line.
      builder.append('\n');
    }
  }
}
