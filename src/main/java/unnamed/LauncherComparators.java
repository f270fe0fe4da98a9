/*
 * Holds one AppComparator built from the default locale at class initialization.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

final class LauncherComparators {
    public static final Comparator localeComparator;

    static {
        localeComparator = new AppComparator(Locale.getDefault(), 1);
    }
}
