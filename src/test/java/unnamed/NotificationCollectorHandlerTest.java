/*
 * Checks that the collector's event handler accepts an interruption-filter request that arrives
 * before the collector has a filter controller.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The collector's event handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class NotificationCollectorHandlerTest {

  @Test
  public void interruptionFilterRequestBeforeFilterControllerIsHandled() {
    NotificationCollector collector =
        new NotificationCollector(null, RuntimeEnvironment.getApplication(), Looper.getMainLooper());
    // Precondition: a freshly built collector has no filter controller yet, so the request below
    // meets that gap.
    assertNull(collector.filterController);
    NotificationCollectorHandler handler = new NotificationCollectorHandler(collector.collectorHandler);

    // The handler must report the event as handled even though no controller exists.
    assertTrue(handler.accept(CollectorEvent.REQUEST_INTERRUPTION_FILTER, 2));
  }
}
