/*
 * Keeps an in-memory, most-recent-first list of launched items, persists it to shared preferences
 * and tells the launcher controller when it changes. Items arrive through direct saveRecent calls
 * or through a local PUT_IN_RECENTS broadcast, which is resolved to a LauncherInfo and passed to
 * saveRecent. Each save moves the record to the front. If history is already loaded, the list is
 * then trimmed, written and the callback notified; otherwise pendingUpdates is set and nothing is
 * written. The receiver is registered in the constructor.
 */
package com.google.android.clockwork.home.launcherdata;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.support.wearable.complications.ProviderUpdateRequester;
import android.util.Log;

import com.google.android.clockwork.home.module.launcher.LauncherController;
import com.google.android.clockwork.home.module.oobe.LauncherUiController;
import com.google.android.clockwork.settings.utils.FeatureManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.common.base.Preconditions;

/** Class used to keep track of and provide recently used items. */
public final class LauncherHistory {
  public final SharedPreferences launcherHistoryPreferences;
  public final List launcherHistory;
  public final LauncherInfoManager launcherInfoManager;
  public final ProviderUpdateRequester providerUpdateRequester;
  /**
   * Gates persistence: while this is false, saves change only the in-memory list and raise
   * pendingUpdates.
   */
  public boolean historyLoaded = false;
  public boolean pendingUpdates = false;
  /**
   * May be null; trimAndPersist then skips all notification.
   */
  public LauncherHistory$Callback callback;
  public final Context context;
  public final BroadcastReceiver receiver =
      new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
          if (Log.isLoggable("LauncherHistory", Log.DEBUG)) {
            String intentString = String.valueOf(intent);
            Log.d(
                "LauncherHistory",
                new StringBuilder(String.valueOf(intentString).length() + 23)
                    .append("mReceiver onReceive(): ")
                    .append(intentString)
                    .toString());
          }
          // The filter registers only PUT_IN_RECENTS; any other action is logged and ignored.
          switch (intent.getAction()) {
            case "com.google.android.clockwork.action.PUT_IN_RECENTS":
              {
                ComponentName componentName =
                    (ComponentName) intent.getParcelableExtra("component_name");
                if (componentName != null) {
                  LauncherInfoManager launcherInfoManager = LauncherHistory.this.launcherInfoManager;
                  if (launcherInfoManager != null) {
                    // Looked up by the package and class names from the broadcast extra. When
                    // nothing matches, the item is logged and not recorded.
                    LauncherInfo launcherInfo =
                        launcherInfoManager.findLauncherInfo(
                            componentName.getPackageName(), componentName.getClassName());
                    if (launcherInfo != null) {
                      saveRecent(launcherInfo);
                      return;
                    }
                    String componentString = String.valueOf(componentName);
                    Log.w(
                        "LauncherHistory",
                        new StringBuilder(String.valueOf(componentString).length() + 37)
                            .append("LauncherInfo could not be found for: ")
                            .append(componentString)
                            .toString());
                    return;
                  }
                  return;
                }
                Log.w("LauncherHistory", "Component name could not be retrieved from the intent");
                return;
              }
            default:
              {
                String action = String.valueOf(intent.getAction());
                Log.w(
                    "LauncherHistory",
                    action.length() != 0
                        ? "Unknown intent action: ".concat(action)
                        : new String("Unknown intent action: "));
                break;
              }
          }
        }
      };

  public LauncherHistory(
      Context context,
      LauncherInfoManager launcherInfoManager,
      SharedPreferences sharedPreferences,
      ProviderUpdateRequester providerUpdateRequester) {
    this.context = context;
    this.launcherInfoManager =
        (LauncherInfoManager) Preconditions.checkNotNull(launcherInfoManager);
    this.launcherHistoryPreferences =
        (SharedPreferences) Preconditions.checkNotNull(sharedPreferences);
    this.providerUpdateRequester = providerUpdateRequester;
    this.launcherHistory = new ArrayList();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.google.android.clockwork.action.PUT_IN_RECENTS");
    // Registered with LocalBroadcastManager, so only in-process broadcasts reach the receiver.
    LocalBroadcastManager.getInstance(context).registerReceiver(this.receiver, intentFilter);
  }

  public final void saveRecent(LauncherInfo launcherInfo) {
    if (launcherInfo != null) {
      // Only known launchers are recorded.
      Iterator it = launcherInfoManager.getLaunchers().iterator();
      // Scans getLaunchers for an item with the same package and class; the labels may differ.
      // With no match the method returns without touching the list or the preferences.
      while (true) {
        if (it.hasNext()) {
          if (((LauncherInfo) it.next()).hasSameTarget(launcherInfo)) {
            break;
          }
        } else {
          return;
        }
      }
      LauncherHistory$HistoryRecord launcherHistoryRecord =
          new LauncherHistory$HistoryRecord(launcherInfo);
      if (launcherHistoryRecord.launcherItem != null) {
        addOrMoveToFront(launcherHistoryRecord, launcherHistory);
      }
      if (historyLoaded) {
        trimAndPersist();
      } else {
        pendingUpdates = true;
      }
    }
  }

  final void trimAndPersist() {
    // Keeps indices 0 to 5, so at most six records remain. For example, nine records lose indices
    // 8, 7 and 6. Removing from the end keeps the lower indices stable during the loop.
    for (int i = launcherHistory.size() - 1; i > 5; i--) {
      launcherHistory.remove(i);
    }
    StringBuilder sb = new StringBuilder();
    sb.append(LauncherHistory$HistoryRecord.PERSISTENCE_VERSION);
    sb.append("\n");
    for (LauncherHistory$HistoryRecord launcherHistoryRecord :
        (List<LauncherHistory$HistoryRecord>) launcherHistory) {
      LauncherInfo launcherInfo = launcherHistoryRecord.launcherItem;
      // A null item still gets its newline below, which leaves an empty line so the line count
      // matches the record count.
      if (launcherInfo == null) {
        Log.w("LauncherHistory", "couldn't append item to history");
      } else {
        sb.append(LauncherInfoManager.toFlatString(launcherInfo));
      }
      sb.append('\n');
    }
    String historyString = sb.toString();
    if (Log.isLoggable("LauncherHistory", Log.DEBUG)) {
      String valueOf = String.valueOf(historyString);
      Log.d(
          "LauncherHistory",
          valueOf.length() != 0 ? "persisting history: ".concat(valueOf) : new String("persisting history: "));
    }
    // apply writes to disk asynchronously, but the in-memory list is already updated, so callers
    // see the new order at once.
    launcherHistoryPreferences.edit().putString("history", historyString).apply();
    LauncherHistory$Callback launcherHistoryCallback = this.callback;
    if (launcherHistoryCallback != null) {
      LauncherController launcherController = launcherHistoryCallback.controller;
      // The controller's own history object is pushed to its data set. Complication providers are
      // then asked to refresh, and the UI, if present, is told that items changed.
      launcherController.launcherDataSet.updateRecent(launcherController.launcherHistory);
      launcherHistoryCallback.controller.launcherHistory.providerUpdateRequester.requestUpdateAll();
      LauncherUiController launcherUi = launcherHistoryCallback.controller.launcherUi;
      if (launcherUi != null) {
        launcherUi.notifyItemsChanged();
      }
    }
  }

  final void addOrMoveToFront(LauncherHistory$HistoryRecord launcherHistoryRecord, List list) {
    // Removal uses record equality, which compares the wrapped LauncherInfo's class, label and
    // target. A matching entry is therefore dropped before reinsertion, and duplicates do not
    // build up through this method.
    list.remove(launcherHistoryRecord);
    // A record for a blacklisted package is removed but not reinserted, so launching such an app
    // deletes it from history. A record with a null item is always inserted.
    if (launcherHistoryRecord.launcherItem == null
        || !((FeatureManager) FeatureManager.INSTANCE.get(context))
            .isAppPackageBlacklisted(
                context, launcherHistoryRecord.launcherItem.getLauncherPackageName())) {
      list.add(0, launcherHistoryRecord);
    }
  }
}
