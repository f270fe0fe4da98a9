/*
 * Orders LauncherInfo objects by their labels using a Collator for the locale given at
 * construction, so label order follows that locale's collation rules rather than plain character
 * code order.
 */
package com.google.android.clockwork.home2.module.launcher;

import com.google.android.clockwork.home.launcherdata.LauncherInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * A {@link java.util.Comparator Comparator} that sorts {@link LauncherInfo Launcher Info} objects.
 */
final class LauncherInfoLocaleAwareComparator implements Comparator {
    public final Collator mCollator;

    public LauncherInfoLocaleAwareComparator(Locale locale) {
        this.mCollator = Collator.getInstance(locale);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        LauncherInfo launcherInfo = (LauncherInfo) obj;
        LauncherInfo launcherInfo2 = (LauncherInfo) obj2;
        // Only the labels are compared, so two entries with equal labels compare as 0 whatever
        // their components.
        return this.mCollator.compare(launcherInfo.label, launcherInfo2.label);
    }
}
