package com.google.android.clockwork.wcs.notification.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.VersionedGservicesValue;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.sysui.common.notification.config.StreamTheme;
import com.google.android.clockwork.wcs.common.gservices.GservicesFlagListener;
import com.google.android.clockwork.wcs.common.gservices.GservicesFlagListenerRegistry;
import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;

/**
 * Reads the semicolon-separated list of packages whose Helium stream notifications are grouped by
 * group key on Local Edition devices.
 *
 * <p>The flag value has the form {@code <package_name>;min_version_code:<code>;<package_list>}.
 * The package list applies only when the named package has at least that version code; otherwise,
 * or when the value cannot be parsed, the default value is used.
 */
public final class GserviceStreamGroupingRuleLoader implements GservicesFlagListener {

  private static final Splitter PACKAGE_SPLITTER = Splitter.on(';').omitEmptyStrings().trimResults();
  private final StreamTheme streamTheme;
  /** The packages whose Helium stream notifications are grouped by group key; empty elsewhere. */
  public final ImmutableSet<String> packagesGroupedByGroupKey;

  public GserviceStreamGroupingRuleLoader(
      Context context, FeatureManager featureManager, StreamTheme streamTheme) {
    this.streamTheme = streamTheme;
    ((GservicesFlagListenerRegistry) GservicesFlagListenerRegistry.INSTANCE.get(context))
        .addListener(this);
    // Only Local Edition devices using the Helium theme read the flag. All other devices skip
    // parsing.
    if (featureManager.isLocalEditionDevice() && streamTheme == StreamTheme.HELIUM) {
      VersionedGservicesValue versionedValue = GKeys.LE_HELIUM_STREAM_PACKAGES_GROUPED_BY_GROUP_KEY;
      // The static package manager must already have been set by VersionedGservicesValue.init().
      Preconditions.checkNotNull(
          VersionedGservicesValue.packageManager,
          "VersionedGServicesValue not initialized. Please call VersionedGservicesValue.init() before the first use.");
      Object packages;
      try {
        String flagValue = (String) versionedValue.delegate.retrieve();
        if (flagValue.isEmpty()) {
          packages = versionedValue.defaultValue;
        } else {
          // limit(3) keeps later semicolons inside the third part, so the package list stays
          // whole. For example, "com.a;min_version_code:20;p1;p2" splits into "com.a",
          // "min_version_code:20" and "p1;p2".
          Iterator<String> parts = Splitter.on(';').limit(3).split(flagValue).iterator();
          PackageManager packageManager = VersionedGservicesValue.packageManager;
          // A missing part makes next() throw. That, a bad number or an unknown package all reach
          // the catch below and yield the default.
          String packageName = parts.next();
          String versionRequirement = parts.next();
          Iterator<String> requirementParts =
              Splitter.on(':').limit(2).split(versionRequirement).iterator();
          if (requirementParts.next().equals("min_version_code")) {
            int minVersionCode = Integer.parseInt(requirementParts.next());
            // A version code equal to the minimum counts as meeting it.
            if (packageManager.getPackageInfo(packageName, 0).versionCode >= minVersionCode) {
              packages = parts.next().toString();
            } else {
              packages = versionedValue.defaultValue;
            }
          } else {
            packages = versionedValue.defaultValue;
          }
        }
      } catch (Exception e) {
        Log.w(
            "VersionedGservicesValue",
            "Exception in parsing GService flag value. Returning default flag value.",
            e);
        packages = versionedValue.defaultValue;
      }
      // An empty result leaves the set empty.
      if (TextUtils.isEmpty((CharSequence) packages)) {
        packagesGroupedByGroupKey = ImmutableSet.of();
        return;
      }
      ImmutableSet.Builder builder = new ImmutableSet.Builder();
      // Entries are trimmed and empty ones dropped, so " p1; ;p2;" yields p1 and p2. The set also
      // drops duplicates.
      Iterator<String> packageNames = PACKAGE_SPLITTER.split((CharSequence) packages).iterator();
      while (packageNames.hasNext()) {
        builder.add(packageNames.next());
      }
      packagesGroupedByGroupKey = builder.build();
      return;
    }
    packagesGroupedByGroupKey = ImmutableSet.of();
  }
}
