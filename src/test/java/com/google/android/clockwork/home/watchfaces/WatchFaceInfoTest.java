/*
 * Builds a watch face entry with a name, preview resource and retail flag, writes it to a parcel
 * and reads it back through CREATOR. The read entry must equal the written one, and both the
 * getters and the fields must keep the preview and the flag.
 */
package com.google.android.clockwork.home.watchfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A watch face entry crosses components as a parcel: what is written must read back whole. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WatchFaceInfoTest {
  @Test
  public void entryReadsBackWithItsPreviewAndRetailFlag() {
    WatchFaceInfo$Builder builder =
        new WatchFaceInfo$Builder(new ComponentName("com.example.face", "com.example.face.Analog"));
    builder.name = "Analog";
    builder.previewResId = 0x7f080012;
    builder.isAvailableInRetailMode = true;
    WatchFaceInfo written = builder.build();

    Parcel parcel = Parcel.obtain();
    written.writeToParcel(parcel, 0);
    // Rewinds to the start; without it, reading would begin after the written data and find
    // nothing.
    parcel.setDataPosition(0);
    WatchFaceInfo read = (WatchFaceInfo) WatchFaceInfo.CREATOR.createFromParcel(parcel);
    // Returns the parcel to the pool once the entry has been read from it.
    parcel.recycle();

    // Equality covers the whole entry; the checks below look at the getters and the fields
    // separately.
    assertEquals(written, read);
    assertEquals(0x7f080012, read.getPreviewResId());
    assertEquals(0x7f080012, read.previewResId);
    assertTrue(read.isAvailableInRetailMode());
    assertTrue(read.isAvailableInRetailMode);
  }
}
