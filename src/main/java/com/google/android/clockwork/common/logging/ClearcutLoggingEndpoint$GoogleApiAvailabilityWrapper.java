package com.google.android.clockwork.common.logging;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Wraps the check for Google Play services availability.
 */
final class ClearcutLoggingEndpoint$GoogleApiAvailabilityWrapper {
  private final Context appContext;

  /**
   * Returns whether Google Play services is available.
   */
  public boolean isGooglePlayServicesAvailable() {
    // Only result code 0 (ConnectionResult.SUCCESS) counts as available. Any other status makes
    // the gated calls in ClearcutLoggingEndpoint skip their work.
    return GoogleApiAvailabilityLight.isGooglePlayServicesAvailable(appContext) == 0;
  }

  ClearcutLoggingEndpoint$GoogleApiAvailabilityWrapper(Context appContext) {
    this.appContext = appContext;
  }
}
