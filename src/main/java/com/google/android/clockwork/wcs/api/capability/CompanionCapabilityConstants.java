package com.google.android.clockwork.wcs.api.capability;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.common.collect.ImmutableSet;

/** Constants related to companion capability. */
public final class CompanionCapabilityConstants {
  /** The content provider authority for companion capability. */
  public static final String CAPABILITY_AUTHORITY =
      "com.google.android.clockwork.wcs.api.capability";

  /** Name of the capability column. */
  public static final String CAPABILITY_COLUMN_NAME = "capability";

  /** Wildcard to retrieve all capabilities. */
  public static final Uri ALL_CAPABILITIES = buildCapabilityUri("*");

  /**
   * A set built from the single capability name "ringablephone".
   */
  public static final ImmutableSet WCS_CAPABILITY_SET =
      ImmutableSet.of("ringablephone");

  private CompanionCapabilityConstants() {}

  public static Uri buildCapabilityUri(String path) {
    return new Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(CAPABILITY_AUTHORITY)
        .path(path)
        .build();
  }
}
