/*
 * Finds, off the main thread, every activity that handles the flag-toggler intent action, turns
 * each into a TogglerInfo and returns them sorted as an immutable list.
 */
package com.google.android.clockwork.home.flagtoggler;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class TogglerInfoLoader extends AsyncTaskLoader {

    public TogglerInfoLoader(Context context) {
        super(context);
    }

    @Override
    public final Object loadInBackground() {
        Log.d("Flags", "Loading toggler activities");
        PackageManager packageManager = getContext().getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities whose intent filter also declares the default
        // category.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(new Intent("com.google.android.clockwork.FLAG_TOGGLER"), PackageManager.MATCH_DEFAULT_ONLY);
        List togglers = new ArrayList(resolveInfos.size());
        for (ResolveInfo resolveInfo : resolveInfos) {
            // Label and icon are loaded here in the background, since both can read the other
            // app's resources.
            String label = resolveInfo.loadLabel(packageManager).toString();
            Drawable icon = resolveInfo.loadIcon(packageManager);
            String packageName = resolveInfo.activityInfo.packageName;
            String className = resolveInfo.activityInfo.name;
            togglers.add(new AutoValue_TogglerInfo(packageName, className, label, icon));
        }
        // Orders by TogglerInfo.compareTo: label, then package, then class.
        Collections.sort(togglers);
        // No matching activity yields an empty list, not null.
        return ImmutableList.copyOf(togglers);
    }
}
