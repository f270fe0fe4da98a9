/*
 * Sends a reminders RPC to each connected node that offers a capability, or answers the callback
 * with an error code when none qualifies. The connected set is fetched fresh from the Wearable
 * node API, compared with the node cache only for logging, and intersected with the cache's
 * capability nodes.
 */
package unnamed;

import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import android.os.Messenger;
import android.util.Log;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.internal.NodeParcelable;
import com.google.common.collect.ImmutableMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Members of ReminderRpcClient that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class ReminderRpcClientOrphans {
   private final NodeCache nodeCache;
   private final RpcSender rpcSender;
   private final Provider2 metricsLogger;

   private final void sendToConnectedNodes(String capability, String path, ReminderRpcCallback callback, DataMap data) {
      NodeCache cache = this.nodeCache;
      // Must run off the main thread because this waits up to five seconds for the node API; any
      // non-success status falls back to EventSamplingImpl.EMPTY.
      ThreadUtils.checkNotMainThread();
      NodeApi.GetConnectedNodesResult result = Wearable.NodeApi.getConnectedNodes(cache.client).await(5L, TimeUnit.SECONDS);
      Set nodeIds;
      if (!result.getStatus().isSuccess()) {
         Status status = result.getStatus();
         Log.e("WearableSRegistry", "Error fetching connected nodes: " + status.getStatusCode() + " " + status.getStatusMessage());
         nodeIds = EventSamplingImpl.EMPTY;
      } else {
         Set connectedIds = new HashSet();
         Iterator iterator = result.getNodes().iterator();

         while(iterator.hasNext()) {
            connectedIds.add(((Node) iterator.next()).getId());
         }

         Set cachedIds = new HashSet();
         // Copies the cached ids under the cache's lock so that the comparison below works on a
         // stable snapshot.
         synchronized(cache.lock) {
            cachedIds.addAll(cache.connectedNodeIds);
         }

         // A mismatch is only logged; the fresh node API result decides the targets.
         if (!connectedIds.equals(cachedIds)) {
            Log.e("WearableSRegistry", TimerEvent.joinObjectStrings(connectedIds, cachedIds, "Cached connected node ids: ", " but GMS returned: "));
         }

         // Example: connected {A, B} and capability nodes {B, C} give {B}, so only B receives the
         // RPC.
         nodeIds = CollectionUtils.intersection(connectedIds, cache.getNodesWithService(capability));
         if (Log.isLoggable("WearableSRegistry", 3)) {
            Log.d("WearableSRegistry", TimerEvent.joinStringAndObject(capability, nodeIds, "getConnectedNodesWithServiceWithoutCache: ", "; nodes: "));
         }
      }

      if (nodeIds.isEmpty()) {
         LogUtil.error("CompanionReminderBacknd", "No nodes to send reminders RPC");
         int resultCode;
         // When no node qualifies, the code is 3 (disconnected) if the capability is known on some
         // node, and 17 (out of date) if it is known on none. For example, connected {A} with
         // capability nodes {B} yields 3.
         if (!this.nodeCache.getNodesWithService(capability).isEmpty()) {
            LogUtil.error("CompanionReminderBacknd", "There are nodes with service, but none are connected");
            ((SyncManager)this.metricsLogger.get()).logEvent(WearEventCode.WEAR_REMINDERS_COMPANION_DISCONNECTED);
            resultCode = 3;
         } else {
            LogUtil.error("CompanionReminderBacknd", "There are no nodes with the service; need update");
            ((SyncManager)this.metricsLogger.get()).logEvent(WearEventCode.WEAR_REMINDERS_COMPANION_OUT_OF_DATE);
            resultCode = 17;
         }

         callback.sendResponse(resultCode, (DataMap)null);
      } else {
         RequestTrace trace = RequestTracker.getInstance().start();
         // One tracking callback wraps the caller's callback and messenger for all nodes, so every
         // reply is tied to the same trace.
         TrackingResponseCallback trackingCallback = new TrackingResponseCallback(callback.messenger, callback, trace);
         Iterator nodeIterator = ((Set<String>)nodeIds).iterator();

         while(nodeIterator.hasNext()) {
            String nodeId = (String)nodeIterator.next();
            this.rpcSender.sendRpc(nodeId, data, path, trackingCallback);
         }
      }

   }
}
