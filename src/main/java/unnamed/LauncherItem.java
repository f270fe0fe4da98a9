/*
 * Base for launchable entries identified by a key plus class and package names, with null names
 * read as empty strings; subclasses supply launching and icon loading.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

public abstract class LauncherItem {
    public final String key;
    private final String className;
    private final String packageName;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LauncherItem)) {
            return false;
        }
        LauncherItem launcherItem = (LauncherItem) obj;
        // Items are equal only when they share runtime class, key (null-safe) and both names; an
        // item whose class name is null equals one whose class name is empty.
        return getClass().equals(launcherItem.getClass()) && TextUtils.equals(key, launcherItem.key) && sameComponent(launcherItem);
    }

    public LauncherItem(String str, String str2, String str3) {
        key = str;
        className = str2;
        packageName = str3;
    }

    private static int hash(int i, Object object) {
        // Null values leave the hash unchanged; e.g. a null key gives 17 at the first step.
        return object != null ? (i * 31) + object.hashCode() : i;
    }

    public int getUsageCount() {
        // throw null raises NullPointerException, so subclasses that are counted must override
        // this.
        throw null;
    }

    public final ComponentName getComponentName() {
        return new ComponentName(getPackageName(), getClassName());
    }

    public final String getClassName() {
        String str2 = className;
        String str = str2;
        if (str2 == null) {
            str = "";
        }
        return str;
    }

    public final String getPackageName() {
        String str2 = packageName;
        String str = str2;
        if (str2 == null) {
            str = "";
        }
        return str;
    }

    public abstract void loadIcon(IconCallback iconCallback);

    public final boolean sameComponent(LauncherItem launcherItem) {
        return TextUtils.equals(getClassName(), launcherItem.getClassName()) && TextUtils.equals(getPackageName(), launcherItem.getPackageName());
    }

    public abstract void launch(Context context);

    @Override
    public final int hashCode() {
        return hash(hash(hash(17, key), getClassName()), getPackageName());
    }
}
