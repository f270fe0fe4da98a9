/*
 * Adapts GMS Core's connection-failure callback. On failure, it hands the ConnectionResult to the
 * shared BaseGcoreWrapper's wrap method and then writes an error under the ClientLoggingBackend
 * tag.
 */
package com.google.android.libraries.gcoreclient.common.api.support;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.gcoreclient.common.api.GcoreGoogleApiClient;

final class BaseGcoreWrapper$2 implements GoogleApiClient.OnConnectionFailedListener {
  private final BaseGcoreWrapper wrapper;
  private final GcoreGoogleApiClient.GcoreOnConnectionFailedListener listener;

  BaseGcoreWrapper$2(
      BaseGcoreWrapper wrapper,
      GcoreGoogleApiClient.GcoreOnConnectionFailedListener listener) {
    this.wrapper = wrapper;
    this.listener = listener;
  }

  public final void onConnectionFailed(ConnectionResult connectionResult) {
    this.wrapper.wrap(connectionResult);
    // The logged text is fixed and carries none of the details from connectionResult, so the wrap
    // call is where the result itself goes.
    Log.e("ClientLoggingBackend", "Could not connect to GMS Core.");
  }
}
