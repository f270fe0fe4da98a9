/*
 * Asks for fine location when the commute tile's permission prompt is tapped. If the permission is
 * already held, the activity just finishes. Otherwise it builds a tile helper for
 * CommuteTileProviderService and requests the permission. When the result arrives, it tells the
 * helper if fine location was granted, then finishes.
 */
package com.google.android.clockwork.home.tiles.providers.commute;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;

import unnamed.LocationTileHelper;

/**
 * An {@link Activity} that shows a request permission prompt when the commute tile is activated
 * without having the location permission enabled.
 */
public class RequestFineLocationActivity extends Activity {

  /**
   * Set only when onCreate actually makes a request.
   */
  LocationTileHelper locationTileHelper;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (PermissionChecker.checkSelfPermission(
            getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      locationTileHelper =
          new LocationTileHelper(this, new ComponentName(this, "com.google.android.clockwork.home.tiles.providers.commute.CommuteTileProviderService"));
      requestPermissions(
          new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
          8128);
    } else {
      finish();
    }
  }

  @Override
  public final void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    // Matches by permission name, not position. The bound check covers a grant array shorter than
    // the permission array; both arrays are empty when the request is cancelled.
    for (int i = 0; i < permissions.length; i++) {
      if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)
          && i < grantResults.length
          && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
        locationTileHelper.onPermissionGranted();
      }
    }
    // Finishes whether or not the permission was granted.
    finish();
  }
}
