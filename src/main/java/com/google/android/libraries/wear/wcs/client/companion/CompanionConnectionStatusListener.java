package com.google.android.libraries.wear.wcs.client.companion;

import com.google.android.libraries.wear.wcs.contract.companion.CompanionConnectionStatus;

/** Client-side listener to receive events whenever the companion connection status changes. */
public interface CompanionConnectionStatusListener {
  /** Notifies the client that our companion connection status has been updated. */
  void onCompanionConnectionStatusUpdate(@CompanionConnectionStatus int oldStatus);
}
