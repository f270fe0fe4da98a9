/*
 * Orders two kinds of entries with a locale-aware Collator, choosing the rule from the mode fixed
 * at construction. Mode 0 compares InstalledApp entries by search label, then package name, then
 * uid. Every other mode compares LauncherItem entries by key alone. The one-argument constructor
 * uses the default locale's Collator.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class AppComparator implements Comparator {

  private final Collator collator;

  public AppComparator(int fieldId) {
    this.mode = fieldId;
    this.collator = Collator.getInstance();
  }

  private final int mode;

  public AppComparator(Locale locale, int fieldId) {
    this.mode = fieldId;
    this.collator = Collator.getInstance(locale);
  }

  @Override
  public final int compare(Object o1, Object o2) {
    // Any mode other than 0 casts both arguments to LauncherItem, so passing InstalledApp objects
    // there throws ClassCastException.
    switch (mode) {
      case 0: {
        InstalledApp leftEntry = (InstalledApp)o1;
        InstalledApp rightEntry = (InstalledApp)o2;
        Collator collator = this.collator;
        Comparator labelComparator = InstalledApp.labelComparator;
        int fr = collator.compare(leftEntry.searchLabel, rightEntry.searchLabel);
        if (fr != 0) {
          return fr;
        }
        // If either side has no ApplicationInfo, package and uid are never compared; only whether
        // each side has info goes to compareBooleans.
        boolean leftEntryPackageInfoIsNull = leftEntry.info == null;
        boolean rightEntryPackageInfoIsNull = rightEntry.info == null;
        if (!leftEntryPackageInfoIsNull && rightEntry.info != null) {
          fr = this.collator.compare(leftEntry.info.packageName, rightEntry.info.packageName);
          // Same label and package: the uid difference decides, e.g. uids 10050 and 10020 give 30,
          // so the left entry sorts after the right.
          return fr != 0 ? fr : leftEntry.info.uid - rightEntry.info.uid;
        }
        return AnimatorResources.compareBooleans(leftEntryPackageInfoIsNull ^ true, rightEntryPackageInfoIsNull ^ true);
      }
      default: {
        LauncherItem leftEntry = (LauncherItem)o1;
        LauncherItem rightEntry = (LauncherItem)o2;
        return this.collator.compare(leftEntry.key, rightEntry.key);
      }
    }
  }
}
