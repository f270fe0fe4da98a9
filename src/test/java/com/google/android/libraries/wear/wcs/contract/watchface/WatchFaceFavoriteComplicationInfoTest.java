/*
 * Writes a complication info created with its last flag false to a parcel, then reads it back
 * through CREATOR and expects isEnabled to stay false.
 */
package com.google.android.libraries.wear.wcs.contract.watchface;

import static org.junit.Assert.assertFalse;

import android.content.ComponentName;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The manifest names the launcher's Application, which this test does not need.
@Config(application = android.app.Application.class)
public class WatchFaceFavoriteComplicationInfoTest {
  @Test
  public void disabledComplicationReadsBackDisabled() {
    WatchFaceFavoriteInfo$ComplicationInfo info =
        WatchFaceFavoriteInfo$ComplicationInfo.create(
            1, new ComponentName("com.example.provider", "com.example.provider.Battery"), 3, false);
    Parcel parcel = Parcel.obtain();
    info.writeToParcel(parcel, 0);
    // The read position is reset to zero so that createFromParcel starts at the written data.
    parcel.setDataPosition(0);
    assertFalse(WatchFaceFavoriteInfo$ComplicationInfo.CREATOR.createFromParcel(parcel).isEnabled());
    // recycle returns the parcel to the pool, and it runs only when the assertion passes.
    parcel.recycle();
  }
}
