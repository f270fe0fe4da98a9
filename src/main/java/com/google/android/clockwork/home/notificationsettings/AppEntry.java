/*
 * Wraps an installed app's ApplicationInfo with its display label, icon and a normalized label,
 * all computed once in the constructor through the PackageManager. ALPHA_COMPARATOR gives lists of
 * entries an alphabetical order and breaks ties on package name and then uid.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import java.text.Collator;
import java.text.Normalizer;
import java.util.Comparator;
import java.util.regex.Pattern;

public final class AppEntry {
    public static final Comparator ALPHA_COMPARATOR = new Comparator() {
        private final Collator sCollator = Collator.getInstance();

        @Override
        public final int compare(Object obj, Object obj2) {
            AppEntry appEntry = (AppEntry) obj;
            AppEntry appEntry2 = (AppEntry) obj2;
            // Labels are compared after accent removal and lowercasing, so "Été" and "ete" tie
            // here and fall through to the next keys.
            int compare = sCollator.compare(appEntry.normalizedLabel, appEntry2.normalizedLabel);
            if (compare != 0) {
                return compare;
            }
            if (appEntry.info == null || appEntry2.info == null) {
                // Boolean.compare puts false first, so an entry without info sorts before one with
                // it, and two entries without info compare equal.
                return Boolean.compare(appEntry.info != null, appEntry2.info != null);
            }
            int compare2 = sCollator.compare(appEntry.info.packageName, appEntry2.info.packageName);
            return compare2 == 0 ? appEntry.info.uid - appEntry2.info.uid : compare2;
        }
    };
    private static final Pattern REMOVE_DIACRITICALS_PATTERN = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    private final long id = 0;
    public ApplicationInfo info;
    public String packageName;
    public boolean isHomeApp;
    public final String label;
    public Drawable icon;
    public final String normalizedLabel;

    AppEntry(Context context, ApplicationInfo applicationInfo) {
        this.info = applicationInfo;
        this.packageName = applicationInfo.packageName;
        this.isHomeApp = applicationInfo.packageName.equals(context.getPackageName());
        CharSequence loadLabel = this.info.loadLabel(context.getPackageManager());
        // Falls back to the package name when the PackageManager returns no label.
        this.label = loadLabel != null ? loadLabel.toString() : this.info.packageName;
        this.icon = context.getPackageManager().getApplicationIcon(applicationInfo);
        // NFD splits each accented letter into a base letter plus a combining mark, the pattern
        // strips the marks, and lowercasing finishes it, so "Café" becomes "cafe".
        this.normalizedLabel = REMOVE_DIACRITICALS_PATTERN.matcher(Normalizer.normalize(this.label, Normalizer.Form.NFD)).replaceAll("").toLowerCase();
    }
}
