/*
 * Marker for receivers of client connection callbacks, adding no members.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;

public interface ClientConnectionHelper extends GoogleApiClient.ConnectionCallbacks {
}
