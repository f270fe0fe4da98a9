/*
 * Forwards a successful capability lookup to the object it was built with: either the set of nodes
 * advertising the capability, after a debug log line, or the whole CapabilityInfo. The kind passed
 * with the target picks which of the two paths runs.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.wearable.CapabilityInfo;

import java.util.Set;

public final class CapabilityInfoListener implements OnSuccessListener {
  private final int kind;
  public final Object target;

  @Override
  public final void onSuccess(Object result) {
    // kind 0 sends the node set to ConnStatusController.updateCapableNodes; any other kind passes
    // the result to IntentDataCapabilityModule.onCapabilityChanged. A kind that does not match the constructor's
    // target throws ClassCastException.
    switch (kind) {
      case 0:
        {
          Object target = this.target;
          // The result must be a CapabilityInfo, or the cast throws ClassCastException before any
          // target is called.
          CapabilityInfo capabilityInfo = (CapabilityInfo) result;
          LogUtil.debug("ConnStatusController", "Fetched nodes with capability handle_remote_intent");
          // Only the node set is passed on; the capability name is dropped.
          Set nodes = capabilityInfo.getNodes();
          ((ConnStatusController) target).updateCapableNodes(nodes);
          return;
        }
      default:
        {
          Object target = this.target;
          CapabilityInfo capabilityInfo = (CapabilityInfo) result;
          ((IntentDataCapabilityModule) target).onCapabilityChanged(capabilityInfo);
          return;
        }
    }
  }

  public CapabilityInfoListener(IntentDataCapabilityModule target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public CapabilityInfoListener(ConnStatusController target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
