/*
 * Checks that ClearBatteryDataBroadcastReceiver deletes the local battery stats data item on a
 * power connected or disconnected intent, and leaves it on a battery low intent. The test puts the
 * item through the shared WearableHost client, calls onReceive directly, then counts the matching
 * items with a query.
 */
package com.google.android.clockwork.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import com.google.android.clockwork.battery.Constants;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Battery: a change of charging state deletes the local battery stats data items, so the
 * stats restart; any other intent deletes nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class ClearBatteryDataBroadcastReceiverTest {
  /**
   * Built from the same path the test puts items at, so statsItems counts only those items.
   */
  private static final Uri STATS =
      new Uri.Builder().scheme("wear").authority("local").path(Constants.PATH_BATTERY_STATS).build();

  private static int statsItems() {
    DataItemBuffer items =
        Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), STATS).await();
    try {
      return items.getCount();
    } finally {
      // The buffer is released in finally, whether getCount returns or throws.
      items.release();
    }
  }

  @Test
  public void powerConnectedOrDisconnectedClearsBatteryStats() {
    Application context = RuntimeEnvironment.getApplication();
    WearableHost.initialize(context);
    Wearable.DataApi.putDataItem(
            WearableHost.getSharedClient(), PutDataRequest.create(Constants.PATH_BATTERY_STATS))
        .await();
    ClearBatteryDataBroadcastReceiver receiver = new ClearBatteryDataBroadcastReceiver();

    // Battery low is the control: the item must survive an intent that is not a charging change.
    receiver.onReceive(context, new Intent(Intent.ACTION_BATTERY_LOW));
    assertEquals(1, statsItems());

    receiver.onReceive(context, new Intent(Intent.ACTION_POWER_CONNECTED));
    assertEquals(0, statsItems());

    // The item is put back so the disconnected case has something to delete; without it the later
    // count of 0 would prove nothing.
    Wearable.DataApi.putDataItem(
            WearableHost.getSharedClient(), PutDataRequest.create(Constants.PATH_BATTERY_STATS))
        .await();
    receiver.onReceive(context, new Intent(Intent.ACTION_POWER_DISCONNECTED));
    assertEquals(0, statsItems());
  }
}
