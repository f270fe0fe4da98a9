package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;

import java.util.Set;

/**
 * Receives the nodes with the companion MCC/MNC capability, asks the first of them for its MCC/MNC
 * and stores the answer in the global setting cw_companion_mccmnc.
 */
public final class MccmncCallback
    implements com.google.android.gms.common.api.ResultCallback<CapabilityApi.GetCapabilityResult> {
  private final Context context;

  public MccmncCallback(Context context) {
    this.context = context;
  }

  @Override
  public final void onResult(CapabilityApi.GetCapabilityResult result) {
    Status status = result.getStatus();
    if (!status.isSuccess()) {
      LogUtil.error("MccmncReceiver", "Failed to getCapability: ".concat(String.valueOf(status)));
      return;
    }
    Set<Node> nodes = result.getCapability() == null ? null : result.getCapability().getNodes();
    if (nodes == null || nodes.isEmpty()) {
      LogUtil.error("MccmncReceiver", "Unable to find any nodes implementing capability.");
      return;
    }
    // The request goes to the first node of the set; the reply arrives on the RPC callback.
    String nodeId = nodes.iterator().next().getId();
    WearableHostWithRpcCallback.getInstance(context, "companion_mccmnc")
        .sendRpc(nodeId, new DataMap(), "/rpc", new ResultCallback() {
          @Override
          public void onResult(DataMap reply) {
            String mccmnc = reply.getString("mccmnc");
            LogUtil.debugLoggableFormat("MccmncReceiver", "got result: %s", mccmnc);
            Settings.Global.putString(context.getContentResolver(), "cw_companion_mccmnc", mccmnc);
          }

          @Override
          public void onError(int errorCode) {
            LogUtil.error("MccmncReceiver", "Unable to send request for mccmnc. Error code: " + errorCode);
          }
        });
  }
}
