/*
 * Builds the storage metric configuration. The package-logging flag turns it on. A
 * directory-statistics sub-configuration is filled field by field, checked for its required values
 * and attached to the storage builder as an Optional. If a required value is absent, the method
 * throws instead of returning.
 */
package com.google.android.clockwork.home.syshealthlogging.primes.release;

import com.google.android.libraries.performance.primes.metrics.storage.AutoValue_DirStatsConfigurations;
import com.google.android.libraries.performance.primes.metrics.storage.AutoValue_DirStatsConfigurations$Builder;
import com.google.android.libraries.performance.primes.metrics.storage.AutoValue_StorageConfigurations$Builder;
import com.google.android.libraries.performance.primes.metrics.storage.StorageConfigurations;
import com.google.android.libraries.performance.primes.metrics.storage.StorageConfigurations$Builder;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import googledata.experiments.mobile.wear.features.Primes;

import javax.inject.Provider;

public final class PrimesReleaseConfigurationModule_ProvidesPackageConfigurationsFactory implements Provider {
  @Override
  public final Object get() {
    throw null;
  }
  
  public static StorageConfigurations providesPackageConfigurations() {
    StorageConfigurations$Builder builder =
        StorageConfigurations.newBuilder().setEnabled(Primes.INSTANCE.get().packageLoggingEnabled());
    AutoValue_DirStatsConfigurations$Builder dirStatsBuilder =
        new AutoValue_DirStatsConfigurations$Builder();
    dirStatsBuilder.maxFolderDepth = 5;
    dirStatsBuilder.enablement = 1;
    dirStatsBuilder.includeDeviceEncryptedStorage = false;
    // Enablement comes from the dir-stats flag: true gives 3 and false gives 2, so in either case
    // it is non-zero.
    dirStatsBuilder.enablement = true != Primes.INSTANCE.get().dirStatsLoggingEnabled() ? 2 : 3;
    // If no path matchers were set, they default to an empty list.
    if (dirStatsBuilder.listPathMatchers == null) {
      dirStatsBuilder.listPathMatchers = ImmutableList.of();
    }
    int enablement = dirStatsBuilder.enablement;
    // The sub-configuration is built only when enablement is non-zero and both the boxed depth and
    // the storage choice are non-null.
    if (enablement != 0) {
      Integer maxFolderDepth = dirStatsBuilder.maxFolderDepth;
      if (maxFolderDepth != null && dirStatsBuilder.includeDeviceEncryptedStorage != null) {
        AutoValue_DirStatsConfigurations dirStatsConfigurations =
            new AutoValue_DirStatsConfigurations(
                enablement,
                maxFolderDepth,
                dirStatsBuilder.listPathMatchers,
                dirStatsBuilder.includeDeviceEncryptedStorage);
        ((AutoValue_StorageConfigurations$Builder) builder).dirStatsConfigurations =
            Optional.of(dirStatsConfigurations);
        return builder.build();
      }
    }
    // Each missing property name is appended, so enablement 0 with a null depth gives "Missing
    // required properties: enablement maxFolderDepth".
    StringBuilder missing = new StringBuilder();
    if (dirStatsBuilder.enablement == 0) {
      missing.append(" enablement");
    }
    if (dirStatsBuilder.maxFolderDepth == null) {
      missing.append(" maxFolderDepth");
    }
    if (dirStatsBuilder.includeDeviceEncryptedStorage == null) {
      missing.append(" includeDeviceEncryptedStorage");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }
}
