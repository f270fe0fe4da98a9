package com.google.android.clockwork.home.jovi.assistanttile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.clockwork.home.tiles.RecordingTilesHost;
import com.google.android.wearable.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J51 (assistant tile): in the started launcher, the assistant tile bound by its update action
 * builds its injected agenda and answers the host's tile request with the no-card view: the date
 * as title and, without a forecast, the weather hidden.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.j51t")
public final class AssistantTileProviderServiceTest {
  @Test
  public void tileRequestIsAnsweredWithTheNoCardView() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    Intent request = new Intent("com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST")
        .setClass(application, AssistantTileProviderService.class);
    AssistantTileProviderService service =
        Robolectric.buildService(AssistantTileProviderService.class, request).create().get();
    ITileProvider provider =
        (ITileProvider)
            service.onBind(request)
                .queryLocalInterface("com.google.android.clockwork.tiles.ITileProvider");

    RecordingTilesHost host = new RecordingTilesHost();
    provider.onTileUpdate(7, host.asBinder());
    shadowOf(Looper.getMainLooper()).idle();

    View tile = host.sent.get(7).getRemoteViews().apply(service, new FrameLayout(service));
    assertFalse(((TextView) tile.findViewById(R.id.title)).getText().toString().isEmpty());
    assertEquals(View.GONE, tile.findViewById(R.id.icon).getVisibility());
  }
}
