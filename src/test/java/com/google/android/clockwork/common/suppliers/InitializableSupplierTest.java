/*
 * Checks InitializableSupplier's lifecycle: reads before any init, initIfNeeded keeping the first
 * value it gets, and init replacing the value but refusing null.
 */
package com.google.android.clockwork.common.suppliers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InitializableSupplierTest {
  @Test
  public void getBeforeInitThrowsButGetOrNullGivesNull() {
    InitializableSupplier<String> supplier = new InitializableSupplier<>();
    assertFalse(supplier.isInitialized());
    assertThrows(IllegalStateException.class, supplier::get);
    // getOrNull(null) gives null before init, while get throws.
    assertNull(supplier.getOrNull(null));
  }

  @Test
  public void firstInitIfNeededWins() {
    InitializableSupplier<String> supplier = new InitializableSupplier<>();
    supplier.initIfNeeded("first");
    // The supplier form is ignored once a value exists, just as the plain value on the next line
    // is.
    supplier.initIfNeeded(() -> "second");
    supplier.initIfNeeded("third");
    assertTrue(supplier.isInitialized());
    // get(null) returns the stored value, so an argument of null does not matter once the supplier
    // is initialized.
    assertEquals("first", supplier.get(null));
  }

  @Test
  public void initReplacesAndRejectsNull() {
    InitializableSupplier<String> supplier = new InitializableSupplier<>();
    supplier.init("first");
    // Unlike initIfNeeded, a second init replaces the value.
    supplier.init("second");
    assertEquals("second", supplier.get());
    // Null is refused with NullPointerException even after the supplier is already initialized.
    assertThrows(NullPointerException.class, () -> supplier.init(null));
  }
}
