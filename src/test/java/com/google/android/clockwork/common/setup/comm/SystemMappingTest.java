/*
 * Translates a peer's wire SystemInfo into the local SystemInfo and checks how an unknown version
 * and a capability value come out.
 */
package com.google.android.clockwork.common.setup.comm;

import static org.junit.Assert.assertEquals;

import com.google.android.clockwork.common.system.SystemInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** System info from the peer is read into the local form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SystemMappingTest {
  @Test
  public void unknownWireVersionIsReadAsOne() {
    com.google.android.clockwork.common.setup.nano.SystemInfo wire =
        new com.google.android.clockwork.common.setup.nano.SystemInfo();
    // The wire message sets version 3 and a single capability of 4. The expected local result is a
    // timestamp of 1 and a primary type list of [2].
    wire.version = 3;
    wire.capabilities = new int[] {4};
    SystemInfo local = SystemMapping.translate(wire);
    assertEquals(1L, local.timestamp);
    // A list with one element, 2, is expected from the one-element capability array.
    assertEquals(Arrays.asList(2), local.primaryTypes);
  }
}
