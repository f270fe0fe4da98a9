package com.google.android.clockwork.home.tiles.providers.commute;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.FrameLayout;
import com.google.android.aidl.BaseStub;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.clockwork.tiles.ITilesHost;
import com.google.android.clockwork.tiles.TileData;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J15: in the started launcher, the commute tile without the precise location permission opens its
 * permission screen on tap, which asks for the precise location and, once it is granted, asks the
 * tiles host to update the commute tile.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.j15")
public final class RequestFineLocationActivityTest {
  private final TileData[] sent = new TileData[1];

  private final class Host extends BaseStub implements ITilesHost {
    Host() {
      super("com.google.android.clockwork.tiles.ITilesHost");
    }

    @Override
    public void updateTileData(int tileId, TileData data) {
      sent[0] = data;
    }
  }

  @Test
  public void tileTapAsksPermissionAndGrantUpdatesCommuteTile() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(context);
    CommuteTileProviderService tile = Robolectric.setupService(CommuteTileProviderService.class);
    ITileProvider provider =
        (ITileProvider)
            tile.onBind(new Intent("com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST"))
                .queryLocalInterface("com.google.android.clockwork.tiles.ITileProvider");
    provider.onTileUpdate(1, new Host().asBinder());
    shadowOf(Looper.getMainLooper()).idle();
    FrameLayout parent = new FrameLayout(context);
    parent.addView(sent[0].getRemoteViews().apply(context, parent));
    parent.findViewById(2131427639).performClick();
    Intent opened = shadowOf(context).getNextStartedActivity();

    RequestFineLocationActivity activity =
        Robolectric.buildActivity(RequestFineLocationActivity.class, opened).setup().get();
    assertArrayEquals(
        new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
        shadowOf(activity).getLastRequestedPermission().requestedPermissions);

    activity.onRequestPermissionsResult(
        8128,
        new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
        new int[] {PackageManager.PERMISSION_GRANTED});

    assertTrue(activity.isFinishing());
    List<Intent> sentBroadcasts = shadowOf(context).getBroadcastIntents();
    Intent update = sentBroadcasts.get(sentBroadcasts.size() - 1);
    assertEquals("android.support.wearable.tiles.ACTION_REQUEST_UPDATE_ALL", update.getAction());
    assertEquals(
        new ComponentName(context, CommuteTileProviderService.class),
        update.getParcelableExtra("android.support.wearable.tiles.EXTRA_PROVIDER_COMPONENT"));
  }
}
