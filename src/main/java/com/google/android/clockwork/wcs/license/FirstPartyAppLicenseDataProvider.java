/*
 * Collects license texts from the packages named in a comma-separated Gservices flag and passes
 * each one to the formatter. A package contributes only when it is installed, its metadata sets
 * the licenses key to true, and it has a raw resource named third_party_licenses. Other packages
 * are logged and skipped. Counters record every attempt and every package whose text was
 * formatted.
 */
package com.google.android.clockwork.wcs.license;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeCounter;
import com.google.android.gsf.GservicesValue;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStreamReader;

public final class FirstPartyAppLicenseDataProvider implements AppLicenseDataProvider {
  private final PackageManager packageManager;
  private final GservicesValue<String> firstPartyLicensesPackagesGKey;
  private final DefaultWcsLogger wcsLogger;

  public FirstPartyAppLicenseDataProvider(PackageManager packageManager,
      GservicesValue<String> firstPartyLicensesPackagesGKey, DefaultWcsLogger wcsLogger) {
    this.packageManager = packageManager;
    this.firstPartyLicensesPackagesGKey = firstPartyLicensesPackagesGKey;
    this.wcsLogger = (DefaultWcsLogger) Preconditions.checkNotNull(wcsLogger);
  }

  /**
   * Null or empty input gives an empty array. Otherwise the flag is split on commas without
   * trimming, so "a, b" yields "a" and " b", and trailing empty entries are dropped.
   */
  public static String[] parseFirstPartyLicensesPackages(String firstPartyLicensesPackagesFlag) {
    if (TextUtils.isEmpty(firstPartyLicensesPackagesFlag)) {
      return new String[0];
    }
    return firstPartyLicensesPackagesFlag.split(",");
  }

  @Override
  public final void append(AppLicenseFormatter appLicenseFormatter) throws IOException {
    String[] firstPartyLicensesPackages = parseFirstPartyLicensesPackages(
        firstPartyLicensesPackagesGKey.retrieve());
    for (String packageName : firstPartyLicensesPackages) {
      // Counted before any check, so packages that are missing or opted out still count as
      // attempts.
      wcsLogger.incrementCounter(HomeCounter.WEAR_HOME_FIRST_PARTY_LICENCE_ATTEMPTED);
      try {
        PackageManager packageManager = this.packageManager;
        ApplicationInfo info =
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        // The key must be present and true; a missing key, a false value or absent metadata all
        // skip the package.
        if (info == null || info.metaData == null
            || !info.metaData.containsKey("com.google.android.clockwork.home.licenses")
            || !info.metaData.getBoolean("com.google.android.clockwork.home.licenses")) {
          LogUtil.logV("FirstPartyDataProvider", "license not enabled in metadata for %s",
              packageName);
        } else {
          Resources resources = this.packageManager.getResourcesForApplication(packageName);
          int resourceIndentifier = resources.getIdentifier("third_party_licenses", "raw",
              packageName);
          // getIdentifier returns 0 when no such resource exists, and continue moves on to the
          // next package.
          if (resourceIndentifier == 0) {
            LogUtil.logW("FirstPartyDataProvider", String.valueOf(packageName).length() != 0 ?
                    "package does not define license resource: ".concat(String.valueOf(packageName))
                    : new String("package does not define license resource: "));
            continue;
          }
          // The reader is closed in finally even if formatting fails. That IOException then leaves
          // the loop and propagates from append, so the remaining packages are not processed.
          InputStreamReader reader = null;
          try {
            reader = new InputStreamReader(resources.openRawResource(resourceIndentifier));
            appLicenseFormatter.format(packageName, reader);
            // Counted only after format returns without throwing.
            wcsLogger.incrementCounter(
                HomeCounter.WEAR_HOME_FIRST_PARTY_LICENCE_PROVIDED);
          } finally {
            if (reader != null) {
              reader.close();
            }
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Thrown by either the metadata lookup or the resource lookup; a package named in the flag
        // but not installed is only logged, and the loop goes on.
        LogUtil.logV("FirstPartyDataProvider", "package not installed %s", packageName);
      }
    }
  }
}
