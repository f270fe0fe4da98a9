package com.google.android.libraries.wear.wcs.client.companion;

/**
 * Result codes carried by the client futures. Every nonzero service status maps to FAILURE.
 */
public @interface CompanionClientResult {

  /** Operation was completed successfully. */
  int SUCCESS = 0;

  /** Operation encountered a non-descript failure. */
  int FAILURE = 1;
}
