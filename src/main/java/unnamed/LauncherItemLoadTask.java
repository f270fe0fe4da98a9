/*
 * Rebuilds the launcher list on a background thread and then hands the result to the UI executor.
 * run queries launcher activities and drops those the info provider suppresses. It queues the rest
 * for icon and splash-color loading, sorts them by locale and wraps them in a new
 * LauncherInfoStore. Optionally it restores recent-launch history from preferences. It copies the
 * new list into the host's model and posts a finishing DispatchRunnable carrying the restored
 * history, which is null when no restore was requested.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.wear.ambient.AmbientModeSupport;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LauncherItemLoadTask extends NamedRunnable {
    final boolean restoreHistory;
    final MultiTargetHolder ambientController;
    public final TilesManager2 host;

    public LauncherItemLoadTask(TilesManager2 host, boolean restoreHistory, MultiTargetHolder ambientController) {
        super("LauncherItemLoader#load");
        this.host = host;
        this.restoreHistory = restoreHistory;
        this.ambientController = ambientController;
    }

    @Override
    public final void run() {
        // The timer node is read before any work so that the recorded HomeLauncherLoadTime covers
        // the whole load.
        Timer3 timer = ((Shim) host.executor).getCurrentNode();

        Context context = (Context) host.context;
        HomeVisitsLogger homeVisitsLogger = (HomeVisitsLogger) host.config;
        LauncherInfoProvider launcherInfoProvider = (LauncherInfoProvider) host.dataSource;
        Intent launcherIntent = ((LauncherInfoStore) host.model).intent;
        AppIconLoader appIconLoader = (AppIconLoader) host.storage;
        SplashColorCache splashColorCache = (SplashColorCache) host.initializedModel;

        PackageManager packageManager = context.getPackageManager();
        List newLaunchers = new ArrayList();
        // Resolved activities carry their metadata.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(launcherIntent, PackageManager.GET_META_DATA);
        List validActivities = new ArrayList();
        for (ResolveInfo resolveInfo : resolveInfos) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            LogUtil.debugLoggableFormat("LauncherInfoManager", "Fetching info for %s", activityInfo.name);
            ValidationResult filterResult = launcherInfoProvider.getLauncherInfo(new ComponentName(activityInfo.packageName, activityInfo.name));
            // Suppressed activities get neither a launcher item nor icon or splash-color loading.
            // Only their reason is logged.
            if (filterResult.shouldSuppress) {
                LogUtil.info("LauncherInfoManager", filterResult.reason);
                continue;
            }
            validActivities.add(activityInfo);
            ComponentName componentName = new ComponentName(activityInfo.packageName, activityInfo.name);
            String label = activityInfo.loadLabel(packageManager).toString();
            newLaunchers.add(new AppLauncherItem(appIconLoader, splashColorCache, componentName, label, homeVisitsLogger, launcherIntent));
        }
        // Start loading icons and splash colors for the accepted activities
        appIconLoader.submitAll(validActivities);
        splashColorCache.submitAll(validActivities);
        // Sorting happens after the activities are handed to the loaders, so loading order follows
        // query order rather than display order.
        Collections.sort(newLaunchers, LauncherComparators.localeComparator);
        LauncherInfoStore newLauncherData = new LauncherInfoStore(ImmutableList.copyOf(newLaunchers), launcherIntent, appIconLoader, splashColorCache);

        Shim restoredHistory = null;
        if (restoreHistory) {
            List historyEntries = new ArrayList();
            LauncherHistoryManager historyManager = (LauncherHistoryManager) host.metricDispatcher;
            String history = historyManager.prefs.getString("history", "");
            LogUtil.debugLoggableFormat("LauncherHistory", "loading history from: %s", history);
            // The -1 limit keeps trailing empty lines. For example, "4\nk : C : p" gives the
            // version line and one entry, which parseLauncher resolves against the freshly built
            // store.
            String[] lines = history.split("\n", -1);
            // The first line holds the format version of the stored history
            if (lines.length >= 2 && lines[0].equals("4")) {
                for (int index = 1; index < lines.length; index++) {
                    String line = lines[index];
                    LauncherItem launcherItem = newLauncherData.parseLauncher(line);
                    RecentEntry entry;
                    if (launcherItem != null) {
                        entry = new RecentEntry(launcherItem);
                    } else {
                        // Lines naming launchers that no longer exist are logged and skipped
                        // instead of failing the restore.
                        LogUtil.warn("LauncherHistory", "Couldn't find launcher from history: ".concat(String.valueOf(line)));
                        entry = null;
                    }
                    if (entry != null && entry.item != null) {
                        historyEntries.add(entry);
                    }
                }
            }
            // With nothing restored, the history is seeded with the first launcher whose package
            // equals a default package. That package comes from one of two string resources,
            // chosen by isChinaDevice.
            if (historyEntries.isEmpty()) {
                String defaultPackage = historyManager.settings.isChinaDevice()
                        ? historyManager.context.getResources().getString(2132017734)
                        : historyManager.context.getResources().getString(2132018203);
                ImmutableList launchers = newLauncherData.getLaunchers();
                int size = launchers.size();
                for (int index = 0; index < size; index++) {
                    LauncherItem launcherItem = (LauncherItem) launchers.get(index);
                    if (defaultPackage.equals(launcherItem.getPackageName())) {
                        historyEntries.add(new RecentEntry(launcherItem));
                        break;
                    }
                }
            }
            restoredHistory = new Shim(historyEntries, null);
        }

        // Both store locks are always taken in ascending hashCode order. Another thread nesting
        // the same pair of locks in this order cannot deadlock with this one. Equal hashes take
        // the second branch.
        int modelHash = ((LauncherInfoStore) host.model).hashCode();
        if (modelHash < newLauncherData.hashCode()) {
            synchronized (((LauncherInfoStore) host.model).lock) {
                synchronized (newLauncherData.lock) {
                    ((LauncherInfoStore) host.model).copyFrom(newLauncherData);
                }
            }
        } else {
            synchronized (newLauncherData.lock) {
                synchronized (((LauncherInfoStore) host.model).lock) {
                    ((LauncherInfoStore) host.model).copyFrom(newLauncherData);
                }
            }
        }

        ((Shim) host.executor).putNodeKey(timer, "HomeLauncherLoadTime");
        ((ExecutorProvider) host.ambientHost).getUiExecutor().execute(new NamedRunnable("LauncherItemLoader#finishLoading", new DispatchRunnable(this, restoredHistory, ambientController, 10)));
    }
}
