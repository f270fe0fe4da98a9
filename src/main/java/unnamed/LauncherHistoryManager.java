/*
 * Keeps an ordered history of launched items, newest first and without duplicates, and saves it to
 * SharedPreferences. recordLaunch accepts only items matching a current launcher from
 * LauncherInfoStore, moves them to the front, then either persists at once or marks the history
 * dirty. persistHistory trims the list, writes it under the history key and, when
 * ambientController is set, makes that controller rebuild its recents from its loggingContext and
 * refresh its view.
 */
package unnamed;

import androidx.wear.complications.ProviderUpdateRequester;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.ArrayList;
import java.util.List;
import com.google.common.base.Preconditions;

public final class LauncherHistoryManager {
    public final Context context;
    public final FeatureManager settings;
    public final LauncherInfoStore launcherInfo;
    private final LauncherInfoProvider infoProvider;
    public final SharedPreferences prefs;
    private final ProviderUpdateRequester persistence;
    /**
     * Newest entry at index 0; RecentEntry equality by item keeps one entry per item.
     */
    public final List history;
    /**
     * Set when a launch is recorded without immediate persistence.
     */
    public boolean dirty = false;
    public boolean persistImmediately = false;
    public MultiTargetHolder ambientController;

    public LauncherHistoryManager(Context context, LauncherInfoStore launcherInfoStore,
            LauncherInfoProvider launcherInfoProvider, SharedPreferences sharedPreferences, ProviderUpdateRequester persistence,
            FeatureManager featureManager) {
        this.context = context;
        settings = featureManager;
        Preconditions.checkNotNull(launcherInfoStore);
        launcherInfo = launcherInfoStore;
        infoProvider = launcherInfoProvider;
        Preconditions.checkNotNull(sharedPreferences);
        prefs = sharedPreferences;
        this.persistence = persistence;
        history = new ArrayList();
    }

    /**
     * Any equal entry is removed first, so an item appears at most once. The entry returns to the
     * front only for a non-null item whose info is not suppressed; otherwise it stays out of the
     * history.
     */
    public final void moveToFront(RecentEntry recentEntry, List recents) {
        recents.remove(recentEntry);
        LauncherItem launcherItem = recentEntry.item;
        if (launcherItem != null) {
            ComponentName componentName = launcherItem.getComponentName();
            ValidationResult info = infoProvider.getLauncherInfo(componentName);
            if (!info.shouldSuppress) {
                recents.add(0, recentEntry);
            }
        }
    }

    public final void recordLaunch(LauncherItem item) {
        if (item != null) {
            List launcherItemList = launcherInfo.getLaunchers();
            int launchersSize = launcherItemList.size();
            boolean matchedLauncher = false;
            for (int i = 0; i < launchersSize; i++) {
                // Matching is by class and package name only, so an item with a different key
                // still counts.
                if (((LauncherItem) launcherItemList.get(i)).sameComponent(item)) {
                    matchedLauncher = true;
                    break;
                }
            }
            if (matchedLauncher) {
                RecentEntry recentEntry = new RecentEntry(item);
                if (recentEntry.item != null) {
                    moveToFront(recentEntry, history);
                }
                if (persistImmediately) {
                    persistHistory();
                } else {
                    dirty = true;
                }
            }
        }
    }

    public final void persistHistory() {
        // Removes entries from the end until at most six remain: with eight entries, indices 7 and
        // 6 go.
        for (int i = history.size() - 1; i > 5; i--) {
            history.remove(i);
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("4\n");
        RecentEntry entry = null;
        for (Object obj : history) {
            entry = (RecentEntry) obj;
            LauncherItem item = entry.item;
            if (item != null) {
                stringBuilder.append(LauncherInfoStore.describe(item));
            } else {
                LogUtil.warn("LauncherHistory", "couldn't append item to history");
            }

            // The newline is written even for a null item, so the line count still matches the
            // entry count.
            stringBuilder.append('\n');
        }

        String serialized = stringBuilder.toString();
        LogUtil.debugLoggableFormat("LauncherHistory", "persisting history: %s", serialized);
        // apply writes asynchronously, so this returns before the preferences reach disk.
        prefs.edit().putString("history", serialized).apply();

        MultiTargetHolder old = ambientController;
        if (old != null) {
            DefaultLauncherCtrl defaultLauncherCtrl = (DefaultLauncherCtrl)old.a;
            // The controller's recents model is rebuilt from its loggingContext history, and
            // saveState on that context asks for a provider update.
            defaultLauncherCtrl.recentsModel.restoreFromHistory(defaultLauncherCtrl.loggingContext);
            ((DefaultLauncherCtrl)old.a).loggingContext.saveState();
            LauncherScrollController scrollController = ((DefaultLauncherCtrl)old.a).launcherView;
            // Skipped when the controller has no view.
            if (scrollController != null) {
                scrollController.notifyAdapter();
            }
        }

    }

    public final void saveState() {
        // Asks the ProviderUpdateRequester to request updates for all its complications.
        persistence.requestUpdateAll();
    }
}
