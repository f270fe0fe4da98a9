/*
 * Binds HeadsUpNotificationService, registers RecordingControl stubs through setRemoteControl, and
 * drives show and hide through the HeadsUpNotificationRemoteControl client from the application's
 * singleton component. The assertions follow with no waiting, so each request reaches the
 * registered control on the calling thread. A request made before any registration reaches no
 * list, and each new registration takes over from the previous one.
 */
package com.google.android.clockwork.wcs.service.hun;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationApi;
import com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationApi$Stub;
import com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationRemoteControlApi$Stub;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
import com.google.android.clockwork.wcs.application.WcsApplication;
import com.google.android.libraries.wear.wcs.client.hun.HeadsUpNotificationRemoteControl;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The heads-up UI registers its remote control through the bound API; the core services'
 * show and hide requests then reach it, the last registration winning.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WcsApplication.class)
public final class HeadsUpNotificationServiceTest {
  /**
   * Records each call by name, in order, so the lists show which control got which request.
   */
  private static final class RecordingControl extends HeadsUpNotificationRemoteControlApi$Stub {
    final List<String> calls = new ArrayList<>();

    @Override
    public void showWindow() {
      calls.add("show");
    }

    @Override
    public void hideWindow() {
      calls.add("hide");
    }
  }

  @Test
  public void registeredRemoteControlReceivesShowAndHide() throws Exception {
    HeadsUpNotificationService service =
        Robolectric.buildService(HeadsUpNotificationService.class).create().get();
    HeadsUpNotificationApi api = HeadsUpNotificationApi$Stub.asInterface(service.onBind(new Intent()));
    // The client side that the core services use to ask the heads-up UI to show or hide its
    // window.
    HeadsUpNotificationRemoteControl hun =
        (HeadsUpNotificationRemoteControl)
            ((DaggerWcsApplication_HiltComponents_SingletonC)
                    ((WcsApplication) RuntimeEnvironment.getApplication())
                        .generatedComponent())
                .headsUpNotificationRemoteClientProvider
                .get();

    // Nothing registered yet: the request is dropped.
    hun.showWindow();

    RecordingControl first = new RecordingControl();
    RecordingControl second = new RecordingControl();
    // setRemoteControl returns 0 for each registration.
    assertEquals(0, api.setRemoteControl(first));
    hun.showWindow();
    assertEquals(0, api.setRemoteControl(second));
    // Sent after the second registration, so only the second control should get it.
    hun.hideWindow();

    // The first control saw only the show made while it was registered; the show before any
    // registration reached neither control.
    assertEquals(List.of("show"), first.calls);
    assertEquals(List.of("hide"), second.calls);
  }
}
