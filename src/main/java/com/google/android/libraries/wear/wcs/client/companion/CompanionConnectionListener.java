package com.google.android.libraries.wear.wcs.client.companion;

import com.google.android.libraries.wear.wcs.contract.companion.CompanionConnection;

/** Listener for connection status updates from the companion device. */
public interface CompanionConnectionListener {

  /** Called whenever the status of the connection to the companion device changes. */
  void onCompanionConnectionUpdate(CompanionConnection connection);
}
