/*
 * Checks that an Error written to a Parcel and read back through CREATOR yields an Error with the
 * same toString. The parcel is rewound first, because writing leaves the data position at its end.
 */
package com.google.android.clockwork.accountsync;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A sync error crosses processes as a parcel and must read back as itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ErrorTest {
  @Test
  public void errorReadsBackFromParcel() {
    Error written = new Error(6, "SmartDeviceAgent", "smartDevice error (code:1):x", 1234L);
    Parcel parcel = Parcel.obtain();
    written.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    Object read = Error.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    // The class check rejects a CREATOR that returns another type. The fields are compared only as
    // far as toString shows them.
    assertEquals(Error.class, read.getClass());
    assertEquals(written.toString(), read.toString());
  }
}
