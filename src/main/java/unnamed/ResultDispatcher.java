/*
 * Routes asynchronous Google Play services results to the component that asked for them, using one
 * ResultCallback class in which the kind number picks the branch in onResult. Each constructor
 * stores a kind and a target, and onResult casts both target and the Result to the types that
 * branch expects. A caller must therefore pair the kind with the matching target and call, or the
 * cast throws ClassCastException. Kinds 0 and 1 serve UserSettingsManager's load and save, 2 the
 * polling ping, 3 and 4 the APNS token and peer-node lookups, 5 the iOS reminder load, and every
 * other kind a notification dismissal status.
 */
package unnamed;

import com.google.android.gms.gcm.wearable.IWearableFcmClient$Stub$Proxy;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;

import com.google.android.clockwork.host.WearableHostUtil;

import com.google.android.gms.common.api.Result;

import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.gcm.wearable.ApnsTokenData;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.internal.NodeParcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResultDispatcher implements ResultCallback
{
    /**
     * Selects the onResult branch and is fixed at construction.
     */
    private final int kind;

    /**
     * Object the branch works on; its runtime type must match the type that the branch for kind
     * casts it to.
     */
    public final Object target;

    public ResultDispatcher(UserSettingsManager uSM, int i)
    {
        kind = i;
        target = uSM;
    }

    public ResultDispatcher(PollingRequestReceiver pRR, int i)
    {
        kind = i;
        target = pRR;
    }

    public ResultDispatcher(AltFcmManager aFM, int i)
    {
        kind = i;
        target = aFM;
    }

    public ResultDispatcher(IosReminderHandler iRH, int i)
    {
        kind = i;
        target = iRH;
    }

    public ResultDispatcher(IWearableFcmClient$Stub$Proxy wFCP, int i)
    {
        kind = i;
        target = wFCP;
    }

    public ResultDispatcher(String string, int i)
    {
        kind = i;
        target = string;
    }

    @Override
    public final void onResult(Result apiResult) {
        switch (kind) {
            case 0:
            {
                final UserSettingsManager uSM = (UserSettingsManager)this.target;
                // The load result arrives as a buffer of data items that must be released, which
                // the finally block does whether the load succeeds or not.
                final DataItemBuffer dataPathBuffer = ((DataItemBuffer)apiResult);
                try {
                    final Status status = dataPathBuffer.getStatus();
                    if (!status.isSuccess()) {
                        Log.w("UserSettingsManager",
                                MessageFormatter.appendObject(status, "syncFromDataItems: Failed to load data items, scheduling retry: "));
                        // A failure leaves decisions and initialStateLoaded untouched and retries
                        // the whole sync through the alarm that scheduleRetry sets.
                        uSM.scheduleRetry();
                    } else {
                        final List list = new ArrayList<>(dataPathBuffer.getCount());
                        final Iterator iterator = dataPathBuffer.iterator();
                        while (iterator.hasNext()) {
                            // Each item is frozen into a copy before conversion, because the
                            // buffer and the items it backs are released in finally once this loop
                            // is done.
                            list.add(WearableHelper.fromDataItem((DataItem) ((DataItem) iterator.next()).freeze()));
                        }

                        if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                            Log.d("UserSettingsManager", "syncFromDataItems: Found " + list.size() + " data items");
                        }

                        final StateDecider sa = uSM.stateDecider;
                        // The map is cleared and then refilled, so a node whose item is gone no
                        // longer competes; entries are keyed by the item Uri authority, one per
                        // node.
                        sa.decisions.clear();
                        final Iterator<WearableHelper> helperIterator = list.iterator();
                        while (helperIterator.hasNext()) {
                            final WearableHelper wearableHelper = helperIterator.next();
                            sa.decisions.put(((Uri) wearableHelper.primary).getAuthority(), StateDecision.fromDataItem((DataMap) wearableHelper.secondary));
                        }
                        // recompute runs while initialStateLoaded is still false, so
                        // StateDecider.onDecisionChanged treats this decision as part of the
                        // initial load. Only after it returns does the flag let
                        // StateMessageHandler apply live changes and let setState write.
                        sa.recompute();
                        uSM.initialStateLoaded = true;
                    }
                } finally {
                    dataPathBuffer.release();
                }
                return;
            }
            case 1:
            {
                UserSettingsManager uSM2 = (UserSettingsManager)this.target;
                final ResultHolder resultHolder9 = ((ResultHolder)apiResult);
                boolean b2 = !resultHolder9.status.isSuccess();
                // Recorded for dumpState, which reports a failed last save; a later successful
                // save clears it.
                uSM2.lastSaveFailed = b2;
                if (!resultHolder9.status.isSuccess()) {
                    Log.w("UserSettingsManager",
                            "Failed to save state: ".concat(String.valueOf(String.valueOf(resultHolder9.status))));
                }

                if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                    Log.d("UserSettingsManager", "saveStateToDataItem: state saved");
                }
                return;
            }
            case 2:
            {
                PollingRequestReceiver pollingRequestReceiver = (PollingRequestReceiver) target;
                MessageApi.SendMessageResult resultHolder6 = (MessageApi.SendMessageResult) apiResult;
                // A ping that was sent schedules the next regular poll; a failed one re-arms the
                // request intent with the interval that nextInterval(false) returns.
                if (resultHolder6.getStatus().isSuccess()) {
                    LogUtil.debugLoggable("AltPollingService", "Successfully sent polling ping.");
                    pollingRequestReceiver.polling.scheduleNextPoll();
                    return;
                }
                LogUtil.warn("AltPollingService", "Failed to send polling ping.");
                AltPollingService pollingService = pollingRequestReceiver.polling;
                pollingService.schedule(AltPollingService.buildRequestIntent(pollingService.context), pollingService.nextInterval(false));
                return;
            }
            case 3:
            {
                IWearableFcmClient$Stub$Proxy wearableFcmClientProxy = (IWearableFcmClient$Stub$Proxy) target;
                ResultHolder resultHolder9 = (ResultHolder) apiResult;
                final String apnsTokenPath = AltFcmManager.APNS_TOKEN_PATH;
                // Only a successful read with a non-null item reaches the FCM client; a failed
                // read or a missing item is logged, and the client gets no reply.
                if (resultHolder9.status.isSuccess()) {
                    Object payload = resultHolder9.payload;
                    if (payload != null) {
                        WearableHelper wearableHelper = WearableHelper.fromDataItem((DataItem) payload);
                        DataMap dataMap = (DataMap) wearableHelper.secondary;

                        // Both values come from the item's DataMap and are null when their keys
                        // are absent; they are passed on unchanged.
                        String apnsToken = dataMap.getString("apns_token");
                        String bundleId = dataMap.getString("bundle_id");
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            LogUtil.debugLoggableFormat("AltFCMManager", "Replying to FCM client for token: %s and bundleid: %s", apnsToken, bundleId);
                            ApnsTokenData apnsTokenData = new ApnsTokenData(apnsToken, bundleId);
                            wearableFcmClientProxy.onApnsToken(apnsTokenData);
                            return;
                        } catch (RemoteException e) {
                            // A RemoteException from the proxy call is logged and not rethrown, so
                            // it does not escape onResult.
                            LogUtil.warnWithThrowable("AltFCMManager", e, "Error calling back to FCM with the apns token");
                            return;
                        }
                    }
                    LogUtil.debugLoggable("AltFCMManager", "reading APNS_TOKEN dataitem found a null dataitem: ");
                    return;
                }

                LogUtil.debugLoggableFormat("AltFCMManager", "reading APNS_TOKEN dataitem failed: %s", resultHolder9.status);
                return;
            }
            case 4:
            {
                // The payload is read as a List of NodeParcelable.
                AltFcmManager altFcmManager = (AltFcmManager) target;
                ResultHolder result = (ResultHolder) apiResult;

                // The check and the companion store happen under altFcmManager.lock, so other
                // holders of the lock never see them half done.
                synchronized (altFcmManager.lock) {
                    if (!result.status.isSuccess()) {
                        LogUtil.warn("AltFCMManager", "Failed to look up other nodes.");
                        return;
                    }

                    // Only exactly one peer is accepted, and a lone node with id "cloud" is
                    // ignored. Zero or several nodes leave companion unchanged.
                    if (((List<NodeParcelable>) result.payload).size() == 1) {
                        if (!((List<NodeParcelable>) result.payload).get(0).id.equals("cloud")) {
                            MultiTargetHolder nodeController =
                                    new MultiTargetHolder(((List<NodeParcelable>) result.payload).get(0));
                            altFcmManager.companion = nodeController;
                        } else {
                            LogUtil.warn("AltFCMManager", "Ignoring cloud node");
                        }
                    } else if (((List<NodeParcelable>) result.payload).isEmpty()) {
                        LogUtil.warn("AltFCMManager", "Unable to get peer node information.");
                    } else if (((List<NodeParcelable>) result.payload).size() > 1) {
                        LogUtil.warn("AltFCMManager", "Too many nodes.");
                    }
                    return;
                }
            }
            case 5:
            {
                IosReminderHandler iosReminderHandler = (IosReminderHandler) target;
                DataItemBuffer dataItemBuffer = (DataItemBuffer) apiResult;
                Status status = dataItemBuffer.getStatus();
                // On failure the buffer is released here before returning. On success it is handed
                // to WearableHost.getFirstDataItemAndRelease and is not released in this branch.
                if (!status.isSuccess()) {
                    LogUtil.debugLoggableFormat("IOSReminderHandler", "unable to get dataItems: %s", status);
                    dataItemBuffer.release();
                    return;
                }

                DataItem dataItem = WearableHostUtil.getFirstDataItemAndRelease(dataItemBuffer);
                if (dataItem != null) {
                    // Only the first data item drives scheduling; when there is none, nothing is
                    // scheduled.
                    iosReminderHandler.scheduleReminders(dataItem);
                    return;
                }
                LogUtil.debugLoggable("IOSReminderHandler", "No reminders data item");
                return;
            }
            default:
            {
                // Any kind not matched above lands here, including an unknown number. The Result
                // is read as a bare Status, and on failure target is logged to identify the
                // dismissal.
                Status status = (Status)apiResult;
                if (!status.isSuccess()) {
                    LogUtil.debugFormat("IosNotificationL", "Unable to dismiss notification: %s", target);
                }
                return;
            }
        }
    }
}
