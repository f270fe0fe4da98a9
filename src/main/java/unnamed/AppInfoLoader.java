package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Reads an installed app's label from the package manager. */
public final class AppInfoLoader {
    private final Context context;

    public AppInfoLoader(Context context) {
        this.context = context;
    }

    /** Returns null when the package is not installed. */
    public AppInfo load(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            CharSequence label = packageManager.getApplicationLabel(applicationInfo);
            return new AppInfo(packageName, label == null ? null : label.toString());
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
