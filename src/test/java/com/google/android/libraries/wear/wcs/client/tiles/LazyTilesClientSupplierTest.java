/*
 * Checks that the lazy supplier returns the identical client object from two calls with the same
 * configuration, connection manager and executor.
 */
package com.google.android.libraries.wear.wcs.client.tiles;

import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The manifest names the launcher's Application, which this test does not need.
@Config(application = android.app.Application.class)
public class LazyTilesClientSupplierTest {
  @Test
  public void getReturnsTheSameClientEachTime() {
    LazyTilesClientSupplier supplier = new LazyTilesClientSupplier();
    // The connection manager runs on the test application's main looper, and the direct executor
    // service runs tasks on the calling thread.
    ConnectionManager manager =
        new ConnectionManager(RuntimeEnvironment.getApplication(), Looper.getMainLooper());
    ListeningExecutorService executor = MoreExecutors.newDirectExecutorService();
    TilesClientConfiguration configuration = new TilesClientConfiguration();
    // assertSame compares references, so a supplier that built a new client on each call would
    // fail even if the two clients were equal.
    assertSame(
        supplier.get(configuration, manager, executor),
        supplier.get(configuration, manager, executor));
  }
}
