/*
 * Builds on a loader background thread a sorted immutable list of TogglerInfo, one for each
 * activity that answers the flag-toggler intent action.
 */
package unnamed;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.common.collect.ImmutableList;

final class TogglerLoader extends AsyncTaskLoader<ImmutableList<TogglerInfo>> {
    public TogglerLoader(Context context) {
        super(context);
    }

    @Override
    public ImmutableList<TogglerInfo> loadInBackground() {
        LogUtil.debugLoggable("Flags", "Loading toggler activities");

        Context context = getContext();
        PackageManager packageManager = context.getPackageManager();

        Intent queryIntent = new Intent("com.google.android.clockwork.FLAG_TOGGLER");
        List<ResolveInfo> query =
                packageManager.queryIntentActivities(queryIntent, PackageManager.MATCH_DEFAULT_ONLY);

        List<TogglerInfo> result = new ArrayList<>(query.size());
        for (ResolveInfo resolveInfo : query) {
            String label = resolveInfo.loadLabel(packageManager).toString();
            Drawable drawable = resolveInfo.loadIcon(packageManager);
            String packageName = resolveInfo.activityInfo.packageName;
            String name = resolveInfo.activityInfo.name;
            // Throws if any of the four values is null, which aborts the whole load.
            TogglerInfo togglerInfo = new TogglerInfo(packageName, name, label, drawable);
            result.add(togglerInfo);
        }

        // Sorting by label, package and class gives a stable order, so identical results compare
        // equal in TogglerLoaderCallbacks; no matches yield an empty list.
        Collections.sort(result);
        return ImmutableList.copyOf(result);
    }
}
