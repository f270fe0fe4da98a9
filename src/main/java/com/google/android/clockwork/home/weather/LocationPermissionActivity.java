/*
 * Translucent activity that asks for coarse location and reports the outcome as its result. If the
 * permission is already held, it returns OK at once. Otherwise the grant callback, for request
 * code 1 and a granted first entry, asks the weather complication source for an update and then
 * returns OK. Every other outcome returns CANCELED.
 */
package com.google.android.clockwork.home.weather;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;

import unnamed.WatchFaceUtilKt;

public class LocationPermissionActivity extends Activity {

  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setTheme(android.R.style.Theme_Translucent_NoTitleBar);
    // When the permission is already held, the activity returns RESULT_OK
    // immediately without prompting.
    if (checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
      requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 1);
    } else {
      setResult(RESULT_OK);
      finish();
    }
  }

  public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
    // An empty result array occurs when the request is interrupted, and 0 is
    // PackageManager.PERMISSION_GRANTED.
    if (iArr.length <= 0 || iArr[0] != 0 || i != 1) {
      setResult(RESULT_CANCELED);
    } else {
      // The class name must match WeatherProviderService, or the update request targets a
      // component that doesn't exist.
      WatchFaceUtilKt.createComplicationSource(this, new ComponentName(this, "com.google.android.clockwork.home.weather.WeatherProviderService"))
          .requestUpdate();
      setResult(RESULT_OK);
    }
    finish();
  }
}
