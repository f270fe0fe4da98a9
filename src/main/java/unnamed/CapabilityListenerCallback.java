/*
 * Handles completion of the capability-listener setup future started by
 * ConnStatusController.subscribe. On success it logs and makes the controller query the capability
 * again; on failure it only logs the error.
 */
package unnamed;

import java.util.concurrent.Future;

final class CapabilityListenerCallback extends NamedFutureCallback {
  final ConnStatusController controller;

  public CapabilityListenerCallback(ConnStatusController controller, Future future) {
    super("ConnStatusController.addCapabilityListener", future);
    this.controller = controller;
  }

  @Override
  public final void onSuccess(Object result) {
    // The result is cast to Void, so the future must yield null or a Void, or the cast throws.
    Void ignored = (Void) result;
    LogUtil.verbose("ConnStatusController",
        "Capability listener added successfully.");
    this.controller.registerCapabilityCallback();
  }

  @Override
  public final void onFailure(Throwable t) {
    LogUtil.errorWithThrowable("ConnStatusController",
        t, "Error in adding capability listener.");
  }
}
