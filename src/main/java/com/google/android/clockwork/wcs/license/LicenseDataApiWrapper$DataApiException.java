/*
 * Checked exception carrying a failed GMS Status, with the status's string form as its message.
 */
package com.google.android.clockwork.wcs.license;

import com.google.android.gms.common.api.Status;

public final class LicenseDataApiWrapper$DataApiException extends Exception {
  public LicenseDataApiWrapper$DataApiException(Status status) {
    super(status.toString());
  }
}
