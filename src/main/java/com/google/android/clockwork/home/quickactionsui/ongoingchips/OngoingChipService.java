/*
 * A bound service whose binder is the shared OngoingChipManager instance, with no lifecycle logic
 * of its own.
 */
package com.google.android.clockwork.home.quickactionsui.ongoingchips;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.clockwork.home.ongoingchips.OngoingChipManager;

/**
 * Service to handle ongoing chip ui for quickactions.
 */
public class OngoingChipService extends Service {

  @Override
  public final IBinder onBind(Intent intent) {
    // Fetches the manager with the application context rather than this service instance.
    return OngoingChipManager.INSTANCE.get(getApplicationContext());
  }
}
