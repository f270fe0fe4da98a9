/*
 * Creates the battery provider service and posts a sticky ACTION_BATTERY_CHANGED broadcast. It
 * binds the provider through ComplicationRecorder and requests an update for complication id 2.
 * The data the provider sends to the recorder is checked once the main looper is drained.
 */
package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The watch battery complication answers a short text request with the watch's battery level
 * in percent, read from the battery state the system last broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public final class BatteryProviderServiceTest {
  private final ComplicationRecorder manager = new ComplicationRecorder();

  @Test
  public void shortTextRequestGetsTheWatchBatteryLevel() throws Exception {
    BatteryProviderService service =
        Robolectric.buildService(BatteryProviderService.class).create().get();
    // Sticky, so the intent is kept and handed to later readers of the battery state. A level of
    // 47 on a scale of 50 gives 47 * 100 / 50 = 94 percent, the text expected below.
    service.sendStickyBroadcast(
        new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 47).putExtra("scale", 50));
    IComplicationProvider provider = ComplicationRecorder.bind(service);

    provider.onUpdate(2, ComplicationData.TYPE_SHORT_TEXT, manager.asBinder());
    // Drains the main looper, so any answer the provider posts there has reached the recorder
    // before it is read.
    ShadowLooper.idleMainLooper();

    assertEquals(ComplicationData.TYPE_SHORT_TEXT, manager.sent.getType());
    assertEquals("94", manager.sent.getShortText().getText(service, 0L).toString());
  }
}
