/*
 * Result codes for companion connection status client calls: 0 success, 1 failure.
 */
package com.google.android.libraries.wear.wcs.client.companion;

/** Client result codes. */
public @interface CompanionConnectionStatusClientResult {
  int SUCCESS = 0;
  int FAILURE = 1;
}
