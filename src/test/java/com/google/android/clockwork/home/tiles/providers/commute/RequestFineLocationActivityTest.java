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
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.aidl.BaseStub;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.clockwork.tiles.ITilesHost;
import com.google.android.clockwork.tiles.TileData;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * In the started launcher, the commute tile without the precise location permission opens its
 * permission screen on tap, which asks for the precise location and, once it is granted, asks the
 * tiles host to update the commute tile; with the phone's route synced, the tile shows it.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.requestfinelocationactivity")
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
    ITileProvider provider = bindTileProvider(tile);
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

    // The user allows it: the platform grants the permission and reports the result.
    shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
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

    // The phone syncs its location reporting state and a drive home; the user asked for the
    // commute setup before (SendMessageService keeps that in the launcher's preferences); the watch
    // has a location fix. The updated tile shows the route.
    putLocationReportingOn();
    DataMap route = new DataMap();
    route.putString("title", "Home");
    route.putString("navigation_uri", "google.navigation:q=Home");
    route.putInt("travel_mode", 4);
    route.putString("summary", "via Main Street");
    route.putString("duration", "25 min");
    route.putString("arrival_time", "18:40");
    put("/commute/data", route);
    HomePrefs.INSTANCE.get(context).edit().putBoolean("commute_data_setup_requested", true).commit();
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setTime(System.currentTimeMillis());
    shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(fix);
    provider.onTileUpdate(1, new Host().asBinder());
    shadowOf(Looper.getMainLooper()).idle();
    FrameLayout routeTile = new FrameLayout(context);
    routeTile.addView(sent[0].getRemoteViews().apply(context, routeTile));
    assertEquals("Home", ((TextView) routeTile.findViewById(2131428257)).getText().toString());
  }

  /**
   * With location reporting on and no commute yet, the tile's two buttons show; a touch on
   * each opens its directions.
   */
  @Test
  @Config(qualifiers = "w227dp-h227dp-round-watch-xhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void homeCommuteTileButtonsOpenDirections() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(context);
    shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    HomePrefs.INSTANCE.get(context).edit().putBoolean("commute_data_setup_requested", true).commit();
    CommuteTileProviderService service = Robolectric.setupService(CommuteTileProviderService.class);
    putLocationReportingOn();
    shadowOf(Looper.getMainLooper()).idle();
    ITileProvider provider = bindTileProvider(service);
    provider.onTileUpdate(1, new Host().asBinder());
    shadowOf(Looper.getMainLooper()).idle();

    View tile = LauncherTestSupport.showTile(context, sent[0].getRemoteViews());
    LauncherTestSupport.tapOnScreen(tile, tile.findViewById(2131427567));
    assertEquals("https://www.google.com/maps/dir/?api=1",
        shadowOf(context).getNextStartedActivity().getDataString());
    LauncherTestSupport.tapOnScreen(tile, tile.findViewById(2131427568));
    assertEquals("https://www.google.com/maps/dir//Home",
        shadowOf(context).getNextStartedActivity().getDataString());
  }

  /**
   * A synced route that has neither a duration nor an arrival time still shows on the tile.
   */
  @Test
  // A sandbox of its own, under a name the class's package does not prefix.
  @Config(instrumentedPackages = "com.google.android.clockwork.home.starttest.route.requestfinelocationactivity")
  public void routeWithoutDurationOrArrivalShowsOnTile() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(context);
    shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    HomePrefs.INSTANCE.get(context).edit().putBoolean("commute_data_setup_requested", true).commit();
    putLocationReportingOn();
    DataMap route = new DataMap();
    route.putString("title", "Home");
    route.putString("navigation_uri", "google.navigation:q=Home");
    route.putInt("travel_mode", 4);
    route.putString("summary", "via Main Street");
    put("/commute/data", route);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setTime(System.currentTimeMillis());
    shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(fix);
    CommuteTileProviderService service = Robolectric.setupService(CommuteTileProviderService.class);
    ITileProvider provider = bindTileProvider(service);
    provider.onTileUpdate(1, new Host().asBinder());
    shadowOf(Looper.getMainLooper()).idle();

    FrameLayout routeTile = new FrameLayout(context);
    routeTile.addView(sent[0].getRemoteViews().apply(context, routeTile));
    assertEquals("Home", ((TextView) routeTile.findViewById(2131428257)).getText().toString());
    assertEquals(
        "via Main Street", ((TextView) routeTile.findViewById(2131428265)).getText().toString());
  }

  private static ITileProvider bindTileProvider(CommuteTileProviderService service) {
    return (ITileProvider)
        service.onBind(new Intent("com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST"))
            .queryLocalInterface("com.google.android.clockwork.tiles.ITileProvider");
  }

  /** The phone syncs its location reporting state: consented and on. */
  private static void putLocationReportingOn() {
    DataMap reporting = new DataMap();
    reporting.putBoolean("consented", true);
    reporting.putBoolean("enabled", true);
    put("/location_reporting/kim@example.com", reporting);
  }

  private static void put(String path, DataMap data) {
    PutDataRequest request = PutDataRequest.create(path);
    request.setData(data.toByteArray());
    Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), request).await();
  }
}
