/*
 * Acts as a stream client callback that cancels the stream item for one package through the
 * package-changes service. The service and package are fixed at construction, and execute runs the
 * cancel when the stream client calls back. A static helper also turns promoted watch face
 * component names into one string.
 */
package com.google.android.clockwork.home.setup;

import android.content.ComponentName;

import com.google.android.clockwork.home.packagemanager.PackageChangesNotificationService;
import com.google.android.clockwork.home.packagemanager.PackageManagerStreamItemUtil;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamClientWrapper;

import com.google.android.clockwork.stream.StreamClientWrapper$Callback;

public final class OemPromotedWatchfaces implements StreamClientWrapper$Callback {
  /** Joins at most three flattened component names, each followed by a space. */
  public static String serializePromoted(ComponentName[] promoted) {
    StringBuilder result = new StringBuilder();
    // With five names only the first three are written; an empty array yields an empty string, and
    // the result always ends with a space when it is not empty.
    for (int x = 0; x < Math.min(promoted.length, 3); x++) {
      result.append(promoted[x].flattenToString());
      result.append(" ");
    }
    return result.toString();
  }

  private PackageChangesNotificationService service;
  private String packageName;

  public OemPromotedWatchfaces(PackageChangesNotificationService service, String packageName) {
    this.service =  service;
    this.packageName = packageName;
  }

  @Override
  public void execute(StreamClient streamClient) {
    // All the cancel logic is delegated to the utility, using the service and package name stored
    // at construction.
    PackageManagerStreamItemUtil.cancelStreamItem(service, streamClient, packageName);
  }
}
