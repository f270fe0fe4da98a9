/*
 * Pairs a settings service client with an atomic reference to the controller that receives battery
 * status. That reference also serves as the connected flag, and the handler reads it on every
 * message.
 */
package unnamed;

import static android.os.Process.THREAD_PRIORITY_BACKGROUND;

import android.os.HandlerThread;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.concurrent.atomic.AtomicReference;

// Holds the settings service client and the controller that receives battery status.
public final class BatteryStatusFetcher {
  public final ServiceBinder client;
  public final AtomicReference controllerRef;

  public final ServiceConnectionCallbacks callback =
      new StorageServiceCallback(this, 1);

  public static final HandlerThread thread =
      new HandlerThread("BatteryStatusFetcher", THREAD_PRIORITY_BACKGROUND);

  public BatteryStatusFetcher(ServiceBinder client, MultiTargetHolder controller) {
    this.client = client;
    controllerRef = new AtomicReference(controller);
  }

  /**
   * getAndSet makes the unbind run once: only the first call sees a non-null controller, and later
   * or concurrent calls do nothing.
   */
  public final void disconnect() {
    if (controllerRef.getAndSet(null) != null) {
      client.unbind();
    }
  }
}
