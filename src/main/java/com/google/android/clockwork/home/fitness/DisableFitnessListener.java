/*
 * Turns Wear data events about fitness into a settings-service call. Only change events get
 * through. The item's "fitness_disabled_during_setup" flag is read and started as a service
 * intent, and the background fetch task reuses the same path for the stored item.
 */
package com.google.android.clockwork.home.fitness;

import android.content.Context;

import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.settings.SettingsIntents;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;

/** DataEvent listener to respond to Android Wear fitness changes. */
public final class DisableFitnessListener implements SingleDataEventListener {

  private final Context context;

  public DisableFitnessListener(Context context) {
    this.context = context;
  }

  @Override
  public void onDataChanged(DataEvent dataEvent) {
    // Type 1 is DataEvent.TYPE_CHANGED, so deletions and other event types are ignored.
    if (dataEvent.getType() != 1) {
      return;
    }

    updateDisableFitnessDuringSetupFromDataItem(dataEvent.getDataItem());
  }

  /** Forwards the data item's "fitness disabled during setup" flag to the settings service. */
  void updateDisableFitnessDuringSetupFromDataItem(DataItem item) {
    // A missing key reads as false, so the intent then carries false.
    boolean disabledDuringSetup =
        DataMapItem.fromDataItem(item).getDataMap().getBoolean("fitness_disabled_during_setup", false);
    context.startService(SettingsIntents.getDisableFitnessDuringSetupIntent(disabledDuringSetup));
  }
}
