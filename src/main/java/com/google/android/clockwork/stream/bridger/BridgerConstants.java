/*
 * Fixed URIs and paths that name the bridger's data items; the three paths share the bridge_mode
 * feature, and two of them become wear URI prefixes.
 */
package com.google.android.clockwork.stream.bridger;

import android.net.Uri;

import com.google.android.clockwork.host.WearableHostUtil;

/**
 * Constants in the bridging namespace.
 *
 * @hide
 */
public final class BridgerConstants {
  /**
   * Built directly with scheme wear and path /bridger/, without the feature helper.
   */
  public static final Uri DATA_ITEM_URI_PREFIX =
      new Uri.Builder().scheme("wear").path("/bridger/").build();

  public static final String PATH_BRIDGE_MODE_DATA_ITEM =
      WearableHostUtil.pathWithFeature("bridge_mode", "/bridge_mode");

  public static final String PATH_DISMISSAL_DATA_ITEM =
      WearableHostUtil.pathWithFeature("bridge_mode", "/dismissal");

  public static final String PATH_DIAGNOSTIC_DATA_ITEM =
      WearableHostUtil.pathWithFeature("bridge_mode", "/diagnostic");

  public static final Uri BRIDGE_MODE_DATA_ITEM_URI_PREFIX =
      WearableHostUtil.pathToWearUri(PATH_BRIDGE_MODE_DATA_ITEM);

  public static final Uri DISMISSAL_DATA_ITEM_URI_PREFIX =
      WearableHostUtil.pathToWearUri(PATH_DISMISSAL_DATA_ITEM);
}
