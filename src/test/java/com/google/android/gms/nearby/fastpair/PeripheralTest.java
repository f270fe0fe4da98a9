/*
 * Checks Peripheral equality: two built from null first arguments and the same numbers are equal,
 * while two with the same first argument but a different second one are not.
 */
package com.google.android.gms.nearby.fastpair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The manifest names the launcher's Application, which this test does not need.
@Config(application = android.app.Application.class)
public class PeripheralTest {
  @Test
  public void equalsComparesPeripheralsWithoutAddressOrName() {
    assertEquals(new Peripheral(null, null, 1L, 2L), new Peripheral(null, null, 1L, 2L));
    // The two differ only in the second argument, null against a string, and must compare unequal.
    assertNotEquals(
        new Peripheral("00:11:22:33:44:55", null, 1L, 2L),
        new Peripheral("00:11:22:33:44:55", "Buds", 1L, 2L));
  }
}
