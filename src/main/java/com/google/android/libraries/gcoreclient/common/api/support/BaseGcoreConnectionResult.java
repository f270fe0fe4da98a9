/*
 * Holds a GMS Core ConnectionResult that must not be null and exposes it only through toString,
 * which returns the wrapped result's own text.
 */
package com.google.android.libraries.gcoreclient.common.api.support;

import com.google.android.gms.common.ConnectionResult;

/**
 * Wraps a non-null GMS Core {@link ConnectionResult}.
 */
final class BaseGcoreConnectionResult {
  private final ConnectionResult mResult;

  public BaseGcoreConnectionResult(ConnectionResult connectionResult) {
    // Rejecting null here means toString never dereferences a null result.
    if (connectionResult == null) {
      throw new IllegalArgumentException("null connectionResult");
    }
    this.mResult = connectionResult;
  }

  public final String toString() {
    return this.mResult.toString();
  }
}
