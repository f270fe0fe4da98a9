/*
 * Packs one deferred action into a Runnable so it can run later, with kind choosing the action in
 * run. The constructors fill the same three fields, target, payload and index, with different
 * objects. Each branch must therefore cast them back to the types its matching constructor stored,
 * and a kind paired with the wrong constructor fails with ClassCastException. The actions include
 * applying a typeface, recording a message event for a consent handle, queueing a watch stream op,
 * sending a tile enter event, requesting a debug tile, and scheduling a complication update. A
 * kind with no case does nothing.
 */
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.sysui.events.DebugShowTileRequestEvent;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.protobuf.GeneratedMessageLite;
import androidx.wear.tiles.proto.EventProto$TileEnterEvent;
import androidx.wear.tiles.proto.EventProto$TileEnterEvent$Builder;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public final class DeferredTask2 implements Runnable {
    /**
     * Receiver of the action for most kinds, but for the logger constructor it holds the consent
     * handle instead.
     */
    final Object target;
    /**
     * Second object of the action; its type depends on the constructor, for example a Typeface, a
     * ComponentName or a PendingResult.
     */
    final Object payload;
    /**
     * Integer argument such as a text style, request id, tile key or complication id.
     */
    final int index;

    private final int kind;

    public DeferredTask2(TextView view, Typeface typeface, int style, int kind) {
        this.kind = kind;
        this.target = view;
        this.payload = typeface;
        this.index = style;
    }

    public DeferredTask2(CwEventLogger logger, ConsentTargetHandle handle, int consent, int kind) {
        this.kind = kind;
        this.payload = logger;
        this.target = handle;
        this.index = consent;
    }

    public DeferredTask2(ProtoTilesConnectionManager manager, int reason, ComponentName component, int kind) {
        this.kind = kind;
        this.target = manager;
        this.index = reason;
        this.payload = component;
    }

    public DeferredTask2(DebugSysUiReceiver debugSysUiReceiver, int tileKey, BroadcastReceiver.PendingResult result, int kind) {
        this.kind = kind;
        this.target = debugSysUiReceiver;
        this.index = tileKey;
        this.payload = result;
    }

    public DeferredTask2(ComplicationController complicationController, int complicationId, ComponentName provider, int kind) {
        this.kind = kind;
        this.target = complicationController;
        this.index = complicationId;
        this.payload = provider;
    }

    public DeferredTask2(WatchStreamManager manager, int reason, Callback2 closeListener, int kind) {
        this.kind = kind;
        this.target = manager;
        this.index = reason;
        this.payload = closeListener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                var textView = (TextView) target;
                Typeface typeface = (Typeface) payload;
                textView.setTypeface(typeface, index);
                return;
            }

            case 3: {
                CwEventLogger cwEventLogger = (CwEventLogger) payload;
                ConsentTargetHandle consentTargetHandle = (ConsentTargetHandle) target;
                // Only the onMessageEvent call holds the logger's lock; setting the flush flag and
                // notifying listeners happen after it is released.
                synchronized (cwEventLogger.lock) {
                    cwEventLogger.targetEndpoint.onMessageEvent(consentTargetHandle, index, 1, null);
                }
                // The flag is set before listeners are notified, so a listener that reads it
                // already sees true.
                cwEventLogger.flushScheduled.set(true);
                ((SyncManager) payload).notifyListeners();
                return;
            }
            case 4: {
                // enqueue returns the id the op was queued under; the log pairs it with the
                // callback's identity hash so the deferred op can be matched to its request in
                // debug output.
                long requestId = ((WatchStreamManager) target).enqueue(index, (Callback2) payload);
                LogUtil.debugLoggable("WatchStreamManager", "Promised r#" + requestId + " to run deferred op " + System.identityHashCode(payload));
                return;
            }
            case 5: {
                EventProto$TileEnterEvent request;
                ProtoTilesConnectionManager protoTilesConnectionManager = (ProtoTilesConnectionManager) target;
                int requestId = index;
                ComponentName provider = (ComponentName) payload;
                // Removing the entry both checks and consumes it, so when the id is no longer
                // pending nothing is sent and a second run for the same id stops here.
                if (protoTilesConnectionManager.pendingEvents.remove(Integer.valueOf(requestId)) == null) return;
                // The connection is looked up with both the id and the provider component captured
                // at construction.
                ProtoTilesConnectionSource protoTilesConnectionSource = protoTilesConnectionManager.getConnection(requestId, provider);
                EventProto$TileEnterEvent defaultInstance = EventProto$TileEnterEvent.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder builder = new EventProto$TileEnterEvent$Builder();
                // Copy the message before changing it unless the builder already owns a mutable one.
                if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    builder.copyOnWrite();
                }

                EventProto$TileEnterEvent message = (EventProto$TileEnterEvent) builder.instance;
                // The enter event carries only the tile id.
                message.tileId_ = requestId;
                request = (EventProto$TileEnterEvent) builder.build();
                protoTilesConnectionSource.sendTileEnterEvent(request);
                return;
            }
            case 7: {
                SettableFuture bitmapCallback2 = SettableFuture.create();
                DebugSysUiReceiver debugSysUiReceiver = (DebugSysUiReceiver) target;
                int i = index;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) payload;

                // getAndSet makes the new future the only pending request; a previous one still
                // outstanding is cancelled, so at most one tile request waits at a time.
                SettableFuture bitmapCallback22 = (SettableFuture) debugSysUiReceiver.debugController.pendingTileRequest.getAndSet(bitmapCallback2);
                if (bitmapCallback22 != null && (!bitmapCallback22.isCancelled())) {
                    bitmapCallback22.cancel(true);
                }
                debugSysUiReceiver.debugController.host.postEvent(new DebugShowTileRequestEvent(i));
                // Waits at most 4 seconds for the tile, timed on the debug controller's scheduler.
                // The listener is registered with the direct executor.
                ListenableFuture timeoutFuture = CommonUtils.withTimeout(bitmapCallback2, 4L, TimeUnit.SECONDS, debugSysUiReceiver.debugController.scheduler);
                // Because of the direct executor, ShowTileCallback runs on whichever thread
                // completes the future or fires the timeout, and it receives the tile key and the
                // broadcast's PendingResult.
                timeoutFuture.addListener(
                        new ShowTileCallback(debugSysUiReceiver, timeoutFuture, i, pendingResult), MoreExecutors.directExecutor());
                return;
            }

            case 8: {
                ComplicationController complicationController = (ComplicationController) target;
                ComplicationManager complicationManager = complicationController.store;
                int complicationId = index;
                ComponentName updateRequester = (ComponentName) payload;

                Integer complicationIds = index;
                Object[] obj = {complicationIds};
                LogUtil.debugLoggableFormat("ComplicationController", "scheduleImmediateUpdate %d", obj);
                ComplicationConfig complicationConfig = complicationManager.getConfigById(complicationId);
                // A null config means no complication with this id is active, so the update is
                // skipped.
                if (complicationConfig == null) {
                    Object[] obj2 = {complicationIds};
                    LogUtil.debugFormat("ComplicationController", "Not scheduling update as complication %d is not active", obj2);
                    return;
                }

                // Only the provider currently set on the complication may trigger an update, and
                // the null check keeps equals from being called on a missing provider. Example:
                // complication 5 is set to provider A and the request comes from B, so the message
                // below is logged and nothing is scheduled.
                if (complicationConfig.getProvider() != null && complicationConfig.getProvider().equals(updateRequester)) {
                    ComplicationJobServiceFactory configRegistry = complicationManager.configRegistry;

                    configRegistry.scheduleImmediateUpdate(complicationConfig);
                    return;
                }
                LogUtil.debugFormat(
                        "ComplicationController", "Not scheduling update as %s is not the current provider", updateRequester.flattenToShortString());

                return;
            }

        }
    }
}
