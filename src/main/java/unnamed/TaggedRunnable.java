/*
 * Runs one action chosen by kind against a payload and target fixed at construction: dumping
 * notification sessions to a printer, querying connected nodes, adding or removing node-connection
 * callbacks through a NodeApiProvider, and forwarding setup-service command, connection, error and
 * completion events. The callback branches share the provider's callbacks list, attaching the
 * Wearable connected-nodes listener when the first callback is added and detaching it once the
 * last is removed. The setup branches reach the SetupService through the holder's field a, ignore
 * events from any connection but the service's current one, and report through content-resolver
 * updates or tasks posted to the service handler.
 */
package unnamed;

import androidx.collection.ArrayMap;
import com.google.android.gms.common.api.PendingResult;

import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import com.google.android.gms.common.api.GoogleApiClient;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.protocomm.channel.NodeApiProvider;
import com.google.android.clockwork.common.setup.wearable.SetupService;

import com.google.android.clockwork.common.stream.streammanager.ItemsCallback;
import java.util.ArrayList;
import java.util.List;
import android.support.v7.widget.RecyclerView;

/**
 * Runs one of several actions chosen by kind. The meaning of payload and target depends on the
 * constructor used. Any kind without a branch does nothing (the list animation branch, which
 * nothing constructs, is in TaggedRunnableOrphans).
 */
public final class TaggedRunnable implements Runnable {
    /**
     * Chooses the branch in run; only kinds 10 to 17 act, and their pairing with the constructor's
     * types is not checked.
     */
    private final int kind;
    /**
     * Acting object: a notification controller, a NodeApiProvider, or a holder whose field a is
     * the SetupService.
     */
    public final Object payload;
    /**
     * Second operand: a printer, a callback holder, a status record or a connection.
     */
    public final Object target;

    @Override
    public final void run() {
        int kind = this.kind;
        int i = 0;
        switch (kind) {
            case 10:
                Object payload10 = this.payload;
                IndentingPrinter printer = (IndentingPrinter) this.target;
                ((HomeUpdateNotifController) payload10).dumpSessions(printer);
                break;
            case 11:
                LogUtil.debug("NodeApiProvider", "getConnectedNodes");
                ((NodeApiProvider) this.payload).ensureConnected();
                ((NodeApiProvider) this.payload).activeRequests++;
                // The node query is asynchronous; its result is delivered to the handler set on
                // the next lines, which keeps this runnable and the target holder.
                PendingResult contactHandle = Wearable.NodeApi.getConnectedNodes((GoogleApiClient) ((NodeApiProvider) this.payload).client);
                MultiTargetHolder nodesController = (MultiTargetHolder) this.target;
                contactHandle.setResultCallback(new ResultCallbackHandler(this, nodesController, 5));
                break;
            case 12:
                ((NodeApiProvider) this.payload).ensureConnected();
                // Checking emptiness before adding means the Wearable listener is registered only
                // for the first callback; e.g. with two callbacks already present, a third adds no
                // listener.
                if (((List) ((NodeApiProvider) this.payload).callbacks).isEmpty()) {
                    NodeApiProvider provider = (NodeApiProvider) this.payload;
                    Object client = provider.client;
                    Object nodeListener = provider.connectedNodesListener;
                    Wearable.NodeApi.addConnectedNodesListener((GoogleApiClient) client, (NodeApi.ConnectedNodesListener) nodeListener);
                }
                ((List) ((NodeApiProvider) this.payload).callbacks).add(this.target);
                LogUtil.debug("NodeApiProvider", "adding callback");
                break;
            case 13:
                LogUtil.debug("NodeApiProvider", "removing callback");
                ((List) ((NodeApiProvider) this.payload).callbacks).remove(this.target);
                // The listener is detached only when no callbacks remain and the client is still
                // connected; e.g. removing one of two callbacks keeps it attached.
                if (((List) ((NodeApiProvider) this.payload).callbacks).isEmpty() && ((GoogleApiClient) ((NodeApiProvider) this.payload).client).isConnected()) {
                    NodeApiProvider provider13 = (NodeApiProvider) this.payload;
                    Object client13 = provider13.client;
                    Object nodeListener13 = provider13.connectedNodesListener;
                    GoogleApiClient apiClient = (GoogleApiClient) client13;
                    Wearable.NodeApi.removeConnectedNodesListener(apiClient, (NodeApi.ConnectedNodesListener) nodeListener13);
                }
                ((NodeApiProvider) this.payload).releaseIfIdle();
                break;
            case 14:
                Object payload14 = this.payload;
                Object target14 = this.target;
                LogUtil.debugFormat("SetupService", "onCommandComplete: %s", target14);
                ContentResolver contentResolver = ((SetupService) ((MultiTargetHolder) payload14).a).getContentResolver();
                StatusRecord statusRecord = (StatusRecord) target14;
                int type = statusRecord.type;
                long requestTime = statusRecord.time;
                // Copies the record's type and request time into a new record whose state is 2,
                // and writes that record's three fields as columns.
                StatusRecord completed = new StatusRecord(type, 2, requestTime);
                ContentValues contentValues = new ContentValues();
                contentValues.put("command", Integer.valueOf(completed.type));
                contentValues.put("command_state", Integer.valueOf(completed.state));
                contentValues.put("request_time", Long.valueOf(completed.time));
                // No selection is passed, so which rows change is left to the provider behind
                // COMMANDS_URI.
                contentResolver.update(SetupUris.COMMANDS_URI, contentValues, null, null);
                break;
            case 15:
                MultiTargetHolder ambientMode$AmbientController = (MultiTargetHolder) this.payload;
                Object target15 = this.target;
                // Reference comparison: only the service's current connection object is accepted,
                // so callbacks from any other connection are logged and dropped.
                if (((SetupService) ambientMode$AmbientController.a).connection != target15) {
                    LogUtil.debug("SetupService", "onConnected from other connection. ignoring");
                    break;
                } else {
                    LogUtil.debugFormat("SetupService", "onConnected: %s", target15);
                    ContentValues contentValues2 = new ContentValues();
                    // Records the established connection by writing 1 through
                    // CONNECTION_ESTABLISHED_URI.
                    contentValues2.put("connection_established", Integer.valueOf(1));
                    ((SetupService) ambientMode$AmbientController.a).getContentResolver().update(SetupUris.CONNECTION_ESTABLISHED_URI, contentValues2, null, null);
                    break;
                }
            case 16:
                MultiTargetHolder ambientMode$AmbientController2 = (MultiTargetHolder) this.payload;
                SetupService setupService = (SetupService) ambientMode$AmbientController2.a;
                if (setupService.connection != this.target) {
                    LogUtil.debug("SetupService", "onError from other connection. ignoring");
                    break;
                } else {
                    LogUtil.debug("SetupService", "error. stopping");
                    // Stopping is deferred to the service handler as a task of kind 10, so it runs
                    // on that handler's thread after this runnable returns.
                    setupService.handler.post(new CheckOffBodyTimeoutTask(ambientMode$AmbientController2, 10));
                    break;
                }
            case 17:
                MultiTargetHolder ambientMode$AmbientController3 = (MultiTargetHolder) this.payload;
                SetupService setupService2 = (SetupService) ambientMode$AmbientController3.a;
                if (setupService2.connection != this.target) {
                    LogUtil.debug("SetupService", "onComplete from other connection. ignoring");
                    break;
                } else {
                    LogUtil.debug("SetupService", "setup complete. stopping");
                    // Same as the error path, except that the posted task uses kind 9.
                    setupService2.handler.post(new CheckOffBodyTimeoutTask(ambientMode$AmbientController3, 9));
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Kinds must match the stored types: 15 to 17 need a connection, 14 a status record, 10 a
     * printer and 11 to 13 a provider with a holder.
     */
    public TaggedRunnable(MultiTargetHolder ambientMode$AmbientController, Connection connection, int kind) {super();this.kind=kind;this.payload = ambientMode$AmbientController;this.target = connection;}
    public TaggedRunnable(MultiTargetHolder ambientMode$AmbientController, StatusRecord statusRecord, int kind) {super();this.kind=kind;this.payload = ambientMode$AmbientController;this.target = statusRecord;}
    public TaggedRunnable(HomeUpdateNotifController homeUpdateNotifController, IndentingPrinter printer, int kind) {super();this.kind=kind;this.payload = homeUpdateNotifController;this.target = printer;}
    public TaggedRunnable(NodeApiProvider provider, MultiTargetHolder ambientMode$AmbientController, int kind) {super();this.kind=kind;this.payload = provider;this.target = ambientMode$AmbientController;}
}
