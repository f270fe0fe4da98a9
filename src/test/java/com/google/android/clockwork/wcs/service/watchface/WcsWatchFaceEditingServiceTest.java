package com.google.android.clockwork.wcs.service.watchface;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.clockwork.wcs.api.watchface.WatchFaceEditingSessionApiListener$Stub;
import com.google.android.clockwork.wcs.api.watchface.WcsWatchFaceEditingApi;
import com.google.android.clockwork.wcs.api.watchface.WcsWatchFaceEditingApi$Stub;
import com.google.android.clockwork.wcs.application.WcsApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J06: the editing session API hands start requests to the session manager (1) and refuses to end
 * or abort a session whose token is not the current one (2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WcsApplication.class)
public final class WcsWatchFaceEditingServiceTest {
  @Test
  public void startIsAcceptedAndUnknownTokenIsRefused() throws Exception {
    WcsWatchFaceEditingService service =
        Robolectric.buildService(WcsWatchFaceEditingService.class).create().get();
    WcsWatchFaceEditingApi api = WcsWatchFaceEditingApi$Stub.asInterface(service.onBind(new Intent()));

    assertEquals(1, api.getApiVersion());
    assertEquals(2, api.abortSession("no-such-session"));
    assertEquals(
        1,
        api.startEditingSession(
            7,
            false,
            new WatchFaceEditingSessionApiListener$Stub() {
              @Override
              public void onSessionStarted(String editSessionId, Bundle config) {}

              @Override
              public void onSessionStartFailed(int status) {}

              @Override
              public void onSessionFinished(String editSessionId, int errorReason) {}
            }));
    assertEquals(2, api.endSession("no-such-session", null));
  }
}
