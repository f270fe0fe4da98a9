package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public final class PlayStoreCheckTask extends AsyncTaskBase {
    public PlayStoreCheckTask(WatchFaceSupport support, PlayStoreCallback callback) {
        super("CheckPlayStoreInstalled");
        this.support = support;
        this.callback = callback;
    }

    /**
     * Returns the package names of system apps that handle the search intent. If there are none,
     * it returns those that handle the market intent instead. An empty list means neither intent
     * has a handler.
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        // Collect the system packages that handle the search intent.
        List<String> candidatePkgList = new ArrayList<>();
        for (ResolveInfo candidate :
                ((PackageManager) support.tertiaryDependency).queryIntentActivities(
                        support.createSearchIntent(), PackageManager.MATCH_SYSTEM_ONLY)) {
            candidatePkgList.add(candidate.activityInfo.packageName);
        }

        if (candidatePkgList.isEmpty()) {
            // Maybe they have a store app that handles market.
            // This is a weak check as you could have an app that handles the market
            // URL but
            // is not the canonical play store.
            for (ResolveInfo candidate :
                    ((PackageManager) support.tertiaryDependency).queryIntentActivities(
                            support.createMarketIntent(), PackageManager.MATCH_SYSTEM_ONLY)) {
                candidatePkgList.add(candidate.activityInfo.packageName);
            }
        }

        return candidatePkgList;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // result is the list built in doInBackground.
        this.callback.onResult((List) result);
    }

    final WatchFaceSupport support;
    final PlayStoreCallback callback;
}
