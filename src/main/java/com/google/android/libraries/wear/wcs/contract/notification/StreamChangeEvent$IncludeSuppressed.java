package com.google.android.libraries.wear.wcs.contract.notification;

/** Whether suppressed items are included in certain method calls. */
public enum StreamChangeEvent$IncludeSuppressed {
  /**
   * Chooses whether getModifiedItems and getRemovedItems take suppressed items into account.
   */
  INCLUDE_SUPPRESSED,
  EXCLUDE_SUPPRESSED
}
