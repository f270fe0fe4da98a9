/*
 * Forwards a VIEW intent to other nodes. onStartCommand checks the request, rebuilds a minimal
 * intent holding only the action, data Uri and categories, and then either sends it to the one
 * given node or asks the capability API for nodes that advertise the subclass's capability name.
 * sendToNodes sends one RPC per node, all sharing a single MultiNodeCallback. That callback calls
 * finishWithResult once every node has answered, which reports to the optional ResultReceiver and
 * stops the service for that start id.
 */
package unnamed;

import com.google.android.gms.wearable.Wearable;
import com.google.android.clockwork.host.WearableHost;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.Log;

import com.google.android.gms.wearable.DataMap;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import java.util.Iterator;
import java.util.Set;

public abstract class OpenRemoteIntentService extends Service {
    public final void finishWithResult(boolean z, int n, ResultReceiver resultReceiver) {
        if (resultReceiver != null) {
            // z ^ true gives result code 0 on success and 1 on failure; no result bundle is sent.
            resultReceiver.send(z ^ true ? 1 : 0, null);
        }
        // stopSelf(startId) stops the service only if this is its most recent start, so a later
        // overlapping request is not cut short.
        this.stopSelf(n);
    }

    public final void sendToNodes(Set set, Intent intent, ResultReceiver resultReceiver, int n) {
        // One callback for all nodes, so their results are combined into a single answer.
        MultiNodeCallback multiNodeCallback = new MultiNodeCallback(this, set, n, resultReceiver);
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            String string = (String)iterator.next();
            RemoteIntentClient remoteIntentClient = (RemoteIntentClient)RemoteIntentClient.logger.getInstance(this);
            // The bundle is rebuilt for each node and tagged with start mode 4, which
            // RemoteIntentHandler treats as a third-party activity start.
            DataMap dataMap = WearUtils.intentToBundle(intent);
            dataMap.putInt("start_mode", 4);
            remoteIntentClient.sendRpc(string, dataMap, multiNodeCallback);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Preconditions.checkNotNull(intent);
        Intent remoteIntent = intent.getParcelableExtra("com.google.android.wearable.intent.extra.INTENT");
        String nodeId = intent.getStringExtra("com.google.android.wearable.intent.extra.NODE_ID");
        ResultReceiver resultReceiver = (ResultReceiver)intent.getParcelableExtra("com.google.android.wearable.intent.extra.RESULT_RECEIVER");
        // Each rejected request still calls finishWithResult, so the caller gets result code 1 and
        // the start id is released.
        if (!"com.google.android.wearable.intent.action.REMOTE_INTENT".equals(intent.getAction()) || remoteIntent == null) {
            StringBuilder sb = new StringBuilder("Ignoring unexpected intent ");
            String valueOf = String.valueOf(intent);
            sb.append(valueOf);
            Log.e("OpenRemoteIntent", sb.toString());
            this.finishWithResult(false, startId, resultReceiver);
            return START_NOT_STICKY;
        }
        if (!"android.intent.action.VIEW".equals(remoteIntent.getAction())) {
            Log.e("OpenRemoteIntent", "Only android.intent.action.VIEW action is currently supported for starting a remote activity");
            this.finishWithResult(false, startId, resultReceiver);
            return START_NOT_STICKY;
        }
        if (remoteIntent.getData() == null) {
            Log.e("OpenRemoteIntent", "Data Uri is required when starting a remote activity");
            this.finishWithResult(false, startId, resultReceiver);
            return START_NOT_STICKY;
        }
        // Requires the BROWSABLE category, so only intents that carry it can be sent to another
        // node.
        if (remoteIntent.getCategories() == null || !remoteIntent.getCategories().contains("android.intent.category.BROWSABLE")) {
            Log.e("OpenRemoteIntent", "The category android.intent.category.BROWSABLE is required when starting a remote activity");
            this.finishWithResult(false, startId, resultReceiver);
            return START_NOT_STICKY;
        }
        // Copying only the action, data and categories drops the caller's extras, flags and
        // component.
        Intent intent3 = new Intent(remoteIntent.getAction()).setData(remoteIntent.getData());
        if (remoteIntent.getCategories() != null) {
            Iterator iterator = remoteIntent.getCategories().iterator();
            while (iterator.hasNext()) {
                intent3.addCategory((String)iterator.next());
            }
        }
        // An explicit node id skips the capability lookup entirely.
        if (nodeId != null) {
            this.sendToNodes(ImmutableSet.of(nodeId), intent3, resultReceiver, startId);
            return START_NOT_STICKY;
        }
        CapabilityCallback capabilityCallback = new CapabilityCallback(this, startId, resultReceiver, intent3, 1);
        String string = this.getCapabilityName();
        WearableHost.setCallback(Wearable.CapabilityApi.getCapability(WearableHost.getSharedClient(), string, 1), capabilityCallback);
        // Redelivery is requested only on the asynchronous path: if the process dies before the
        // capability result arrives, the intent comes back and the lookup runs again.
        return START_REDELIVER_INTENT;
    }

    protected abstract String getCapabilityName();

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
