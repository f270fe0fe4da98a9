/*
 * Accepts a bridging configuration from an app over IPC, checks it, and stores it as a data map
 * item under a path derived from the calling package. The bundle is turned into a BridgingConfig
 * and the limits on excluded tags are enforced. The caller's uid must then resolve to the package
 * named in the config, after which a fresh BridgeModeWriter puts the data map. Each check throws
 * IllegalArgumentException before anything is written.
 */
package com.google.android.clockwork.stream.bridger;

import android.app.Service;
import android.os.Binder;
import android.os.Bundle;
import android.support.wearable.notifications.BridgingConfig;
import android.support.wearable.notifications.IBridgingManagerService;
import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class BridgingManagerServiceBinder extends IBridgingManagerService.Stub {
  private static final String TAG = "BridgingManagerService";

  public final Service service;

  public BridgingManagerServiceBinder(Service bridgingManagerService) {
    this.service = bridgingManagerService;
  }

  /**
   * Rejects any tag longer than 100 characters; a tag of exactly 100 passes.
   */
  private static void assertTagsNotTooLong(Set<String> excludedTags) {
    for (String e : excludedTags) {
      if (e.length() > 100) {
        throw new IllegalArgumentException(
            String.format("Tag too long: %s. Maximum length: %d", e, 100));
      }
    }
  }

  @Override
  public final void setBridgingConfig(Bundle bundle) {
    BridgingConfig bridgingConfig =
        new BridgingConfig(
            bundle.getString("android.support.wearable.notifications.extra.originalPackage"),
            bundle.getBoolean("android.support.wearable.notifications.extra.bridgingEnabled"),
            new HashSet<>(
                bundle.getStringArrayList(
                    "android.support.wearable.notifications.extra.excludedTags")));
    final String originalPackage = bridgingConfig.mPackageName;
    final boolean enabled = bridgingConfig.mBridgingEnabled;
    final Set<String> excludedTags = bridgingConfig.mExcludedTags;
    // Up to 1000 tags are allowed; 1001 is rejected before the per-tag length check runs.
    if (excludedTags.size() > 1000) {
      throw new IllegalArgumentException(
          String.format("Too many excluded tags. Maximum number allowed: %d", 1000));
    }
    assertTagsNotTooLong(excludedTags);

    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, String.format("Received bridging config: %s", bridgingConfig));
    }

    // The package comes from the binder's calling uid, not the bundle, so a caller naming another
    // app's package is rejected.
    String callingPackage =
        service.getPackageManager().getNameForUid(Binder.getCallingUid());
    if (!callingPackage.equals(originalPackage)) {
      throw new IllegalArgumentException(
          String.format(
              "Package invalid: %s not equals %s", callingPackage, originalPackage));
    }

    BridgeModeWriter bridgeModeWriter =
        new BridgeModeWriter(WearableHost.getSharedClient(), Wearable.DataApi);
    ArrayList<String> excludedTagsArr = Lists.newArrayList(excludedTags);
    if (Log.isLoggable("BridgeModeWriter", Log.DEBUG)) {
      String valueOf = String.valueOf(
          String.format(
              "Writing bridge mode configuration with value (%b) to data item for package: %s.Excluded Tags :",
              enabled, callingPackage));
      String valueOf2 = String.valueOf(excludedTagsArr);
      Log.d(
          "BridgeModeWriter",
          new StringBuilder((valueOf2.length() + valueOf.length()))
              .append(valueOf)
              .append(valueOf2)
              .toString());
    }
    // The path is built from callingPackage, which equals originalPackage after the check above.
    PutDataMapRequest create =
        PutDataMapRequest.create(BridgeModeWriter.getBridgeModeDataItemPath(callingPackage));
    // Stored inverted: enabled writes 0 and disabled writes 1.
    create.getDataMap().putInt("bridge_mode_dynamic", enabled ? 0 : 1);
    // With no excluded tags the key is left out instead of storing an empty list.
    if (!excludedTagsArr.isEmpty()) {
      create.getDataMap().putStringArrayList("bridge_mode_excluded_tags", excludedTagsArr);
    }
    bridgeModeWriter.putDataMap(create);
  }
}
