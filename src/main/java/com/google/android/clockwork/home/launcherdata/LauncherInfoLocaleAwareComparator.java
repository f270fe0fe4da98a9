/*
 * Orders LauncherInfo items by label using a Collator for the locale given at construction.
 * Sorting therefore follows that locale's rules rather than raw character codes, and the locale
 * stays fixed once built.
 */
package com.google.android.clockwork.home.launcherdata;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/** Comparator for {@link LauncherInfo} objects, which uses locale awareness. */
final class LauncherInfoLocaleAwareComparator implements Comparator {
  private final Collator collator;

  public LauncherInfoLocaleAwareComparator(Locale locale) {
    this.collator = Collator.getInstance(locale);
  }

  @Override
  public final int compare(Object obj, Object obj2) {
    LauncherInfo launcherInfo = (LauncherInfo) obj;
    LauncherInfo launcherInfo2 = (LauncherInfo) obj2;
    return this.collator.compare(launcherInfo.label, launcherInfo2.label);
  }
}
