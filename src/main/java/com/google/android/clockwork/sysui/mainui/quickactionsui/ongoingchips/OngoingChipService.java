/*
 * Exposes the ongoing-chip manager to binding clients: onBind returns the singleton obtained for
 * the application context, cast to IBinder.
 */
package com.google.android.clockwork.sysui.mainui.quickactionsui.ongoingchips;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.clockwork.home.ongoingchips.OngoingChipManager;

public class OngoingChipService extends Service {

  @Override
  public final IBinder onBind(Intent intent) {
    return (IBinder) OngoingChipManager.INSTANCE.get(getApplicationContext());
  }
}
