/*
 * Builds the Hilt component by hand over a plain Application, so no application start runs, and
 * constructs the battery receiver from the component's system provider mapping. A direct onReceive
 * call with ACTION_BATTERY_CHANGED must send exactly one broadcast: an update-all request naming
 * the BatteryProviderService class. Since nothing else runs, the shadow's broadcast list holds
 * only what the receiver sent.
 */
package com.google.android.clockwork.wcs.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each battery-changed broadcast asks the complication system to update every complication of
 * the battery provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class BatteryChangeUpdateRequesterReceiverTest {
  @Test
  public void batteryChangeRequestsUpdateOfAllBatteryComplications() {
    Application context = RuntimeEnvironment.getApplication();
    DaggerWcsApplication_HiltComponents_SingletonC component =
        new DaggerWcsApplication_HiltComponents_SingletonC(new ApplicationContextModule(context));
    // As the core services' long-lived process registers it.
    BatteryChangeUpdateRequesterReceiver receiver =
        new BatteryChangeUpdateRequesterReceiver(component.systemProviderMapping());

    // Calling onReceive directly rather than broadcasting means it runs synchronously, so the sent
    // list is complete once the call returns.
    receiver.onReceive(context, new Intent(Intent.ACTION_BATTERY_CHANGED));

    List<Intent> sent = shadowOf(context).getBroadcastIntents();
    assertEquals(1, sent.size());
    Intent request = sent.get(0);
    assertEquals(
        "android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL", request.getAction());
    ComponentName provider =
        request.getParcelableExtra(
            "android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT");
    // Only the class name is compared, so the component's package is not checked here.
    assertEquals(
        "com.google.android.clockwork.wcs.complications.providers.BatteryProviderService",
        provider.getClassName());
  }
}
