/*
 * Writes a RemoteStreamItemId to a Parcel and reads it back through CREATOR, then checks that the
 * node id, the revision fields and the wire URI path all survive.
 */
package com.google.android.clockwork.common.stream;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dismissal key crosses processes as a parcel: what is written must read back whole. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteStreamItemIdParcelTest {
  @Test
  public void remoteIdReadsBackWithItsRevisions() {
    StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.builder();
    builder.setPackageName("com.example.chat");
    // A null tag makes the parcel code write and read a null string.
    builder.tag = null;
    builder.id = 7;
    builder.notifKey = "0|com.example.chat|7|null|10001";
    // The revision of 5, the original revision of 3 and the update count of 2 are all different,
    // so a swap between them would fail the assertions below.
    builder.revision = 5L;
    builder.originalRevision = 3L;
    builder.updateCount = 2;
    RemoteStreamItemId written = new RemoteStreamItemId("node1", builder.build());

    Parcel parcel = Parcel.obtain();
    written.writeToParcel(parcel, 0);
    // The position is set back to 0 after writing so that createFromParcel reads from the start.
    parcel.setDataPosition(0);
    RemoteStreamItemId read = (RemoteStreamItemId) RemoteStreamItemId.CREATOR.createFromParcel(parcel);
    // The parcel is recycled only after the read, since the read needs its data.
    parcel.recycle();

    // Equality is checked first, then each field separately, so a failure shows which field did
    // not survive.
    assertEquals(written, read);
    assertEquals("node1", read.creatorNodeId);
    assertEquals(5L, read.itemId.revision);
    assertEquals(3L, read.itemId.originalRevision);
    assertEquals(2, read.itemId.updateCount);
    // Equal wire paths show that the value read back gives the same URI path as the one written.
    assertEquals(written.toWireSafeUriPath(), read.toWireSafeUriPath());
  }
}
