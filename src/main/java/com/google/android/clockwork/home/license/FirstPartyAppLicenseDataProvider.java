/*
 * Appends license text for each package listed in a comma-separated Gservices value. A package is
 * used only if its meta-data sets the licenses boolean to true and it defines a raw
 * third_party_licenses resource. That resource is streamed through the formatter. Packages that
 * are not installed, not opted in, or lack the resource are logged and skipped, so one bad entry
 * does not stop the rest. An IOException while formatting ends the loop and propagates to the
 * caller.
 */
package com.google.android.clockwork.home.license;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.gsf.GservicesValue;
import com.google.common.flogger.GoogleLogger;
import com.google.common.flogger.LoggingApi;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.Level;

import com.google.common.base.Preconditions;

/**
 * Appends the third-party licenses of the first-party packages listed in a Gservices value, for
 * packages that enable licenses in their metadata.
 */
public final class FirstPartyAppLicenseDataProvider implements AppLicenseDataProvider {
  private static final GoogleLogger logger = GoogleLogger.forInjectedClassName(
          "com/google/android/clockwork/home/license/FirstPartyAppLicenseDataProvider");

  private final PackageManager packageManager;
  private final GservicesValue firstPartyLicensesPackagesGKey;
  private final CwEventLogger cwLogger;

  public FirstPartyAppLicenseDataProvider(PackageManager packageManager,
          GservicesValue firstPartyLicensesPackagesGKey, CwEventLogger cwLogger) {
    this.packageManager = packageManager;
    this.firstPartyLicensesPackagesGKey = firstPartyLicensesPackagesGKey;
    this.cwLogger = (CwEventLogger) Preconditions.checkNotNull(cwLogger);
  }

  @Override
  public final void append(AppLicenseFormatter appLicenseFormatter) throws IOException {
    for (String packageName :
            parseFirstPartyLicensesPackages(((String) this.firstPartyLicensesPackagesGKey.retrieve()))) {
      // This counts every listed package before any check, so skipped packages are included in the
      // attempts count.
      this.cwLogger.incrementCounter(Counter.WEAR_HOME_FIRST_PARTY_LICENCE_ATTEMPTED);
      Resources resourcesForApplication;
      try {
        ApplicationInfo applicationInfo =
                this.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        // The flag must be present and true. A missing application info or a missing meta-data
        // bundle is treated the same as opting out.
        if (applicationInfo == null || applicationInfo.metaData == null
                || !applicationInfo.metaData.containsKey("com.google.android.clockwork.home.licenses")
                || !applicationInfo.metaData.getBoolean("com.google.android.clockwork.home.licenses")) {
          ((LoggingApi) ((LoggingApi) logger.at(Level.CONFIG)).withInjectedLogSite(
                  "com/google/android/clockwork/home/license/FirstPartyAppLicenseDataProvider",
                  "append", 75,
                  "FirstPartyAppLicenseDataProvider.java")).log(
                  "license not enabled in metadata for %s", packageName);
          continue;
        } else {
          // A NameNotFoundException from either package manager call lands in the catch below and
          // skips the package.
          resourcesForApplication =
                  this.packageManager.getResourcesForApplication(packageName);
        }
      } catch (PackageManager.NameNotFoundException e) {
        ((LoggingApi) ((LoggingApi) logger.at(Level.CONFIG)).withInjectedLogSite(
                "com/google/android/clockwork/home/license/FirstPartyAppLicenseDataProvider",
                "append", 80,
                "FirstPartyAppLicenseDataProvider.java")).log(
                "package not installed %s", packageName);
        continue;
      }
      // getIdentifier returns 0 when the package has no such raw resource.
      int identifier =
              resourcesForApplication.getIdentifier("third_party_licenses", "raw", packageName);
      // A missing resource is logged at warning level and does not increment the provided counter.
      if (identifier == 0) {
        ((LoggingApi) ((LoggingApi) logger.at(Level.WARNING)).withInjectedLogSite(
                "com/google/android/clockwork/home/license/FirstPartyAppLicenseDataProvider",
                "append", 86,
                "FirstPartyAppLicenseDataProvider.java")).log(
                "package does not define license resource: %s", packageName);
      } else {
        InputStreamReader inputStreamReader = null;
        try {
          inputStreamReader =
                  new InputStreamReader(resourcesForApplication.openRawResource(identifier));
          appLicenseFormatter.format(packageName, inputStreamReader);
          // This counts only once format has returned normally.
          this.cwLogger.incrementCounter(Counter.WEAR_HOME_FIRST_PARTY_LICENCE_PROVIDED);
        } finally {
          // The reader is null only if opening the raw resource threw, so there is nothing to
          // close then.
          if (inputStreamReader != null) {
            inputStreamReader.close();
          }
        }
      }
    }
  }

  /**
   * "a.b,c.d" gives ["a.b", "c.d"]. Entries are not trimmed, so " c.d" keeps its space. Trailing
   * empty entries are dropped by split ("a," gives ["a"]), but "a,,b" keeps an empty middle entry.
   */
  public static String[] parseFirstPartyLicensesPackages(String commaSeparated) {
    if (!TextUtils.isEmpty(commaSeparated)) {
      return commaSeparated.split(",");
    }
    return new String[0];
  }
}
