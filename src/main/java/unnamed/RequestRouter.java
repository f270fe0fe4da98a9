/*
 * Holds the routing state for reminder requests: the companion backend, the AGSA backend, and the
 * isAgsa flag that RequestMessageHandler reads to choose between them.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class RequestRouter {
   public final MultiTargetHolder ambientController;
   public final ReminderRpc companionRpc;
   public boolean isAgsa;
   public boolean isSetUp;
   public HeadlessArpBackendProxy lastState;
   public final Provider2 metricsProvider;
   public final List pendingRequests = new ArrayList();
   public final ReminderRpc agsaRpc;

   public RequestRouter(MultiTargetHolder ambientController, ReminderRpc companionRpc, Function agsaRpcFactory, Provider2 metricsProvider) {
      this.ambientController = ambientController;
      this.companionRpc = companionRpc;
      this.metricsProvider = metricsProvider;
      // The factory receives this router while it is still being constructed, along with the
      // metrics provider.
      this.agsaRpc = (ReminderRpc)agsaRpcFactory.apply(new DependencyBundle(this, metricsProvider));
   }
}
