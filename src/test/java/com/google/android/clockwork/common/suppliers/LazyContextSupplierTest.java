/*
 * Checks that LazyContextSupplier runs its factory once and hands back the cached object on later
 * calls with a context, and that a null context throws before the factory runs. Each factory
 * counts its runs in an AtomicInteger, which the assertions read after the calls.
 */
package com.google.android.clockwork.common.suppliers;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
// The manifest names the launcher's Application, which these tests do not need.
@Config(application = android.app.Application.class)
public class LazyContextSupplierTest {
  @Test
  public void createsOnceAndHandsOutTheSameInstance() {
    // The counter sits outside the lambda so the test can see how many times the supplier invoked
    // the factory.
    AtomicInteger creations = new AtomicInteger();
    LazyContextSupplier<Object> supplier =
        new LazyContextSupplier<>(context -> {
          creations.incrementAndGet();
          return new Object();
        }, "Test");
    Context context = RuntimeEnvironment.getApplication();
    Object first = supplier.get(context);
    // assertSame compares identity: a second creation would return a different Object and fail
    // here.
    assertSame(first, supplier.get(context));
    assertEquals(1, creations.get());
  }

  @Test
  public void rejectsANullContextBeforeCreating() {
    AtomicInteger creations = new AtomicInteger();
    LazyContextSupplier<Object> supplier =
        new LazyContextSupplier<>(context -> creations.incrementAndGet(), "Test");
    assertThrows(NullPointerException.class, () -> supplier.get(null));
    // A count of 0 shows the null check comes before the factory is called.
    assertEquals(0, creations.get());
  }
}
