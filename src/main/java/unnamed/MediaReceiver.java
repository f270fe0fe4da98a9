/*
 * Tracks the data item shared by a connected device and turns data events into numbered handler
 * messages that MediaReceiverHandler runs on its looper. currentData and the playing override are
 * guarded by lock. The handler field is not set by the constructor, so it must be assigned before
 * any event or command arrives. Ambient entry fetches existing items; ambient exit and delete
 * events clear local state.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.gcore.wearable.TaskFutures;
import com.google.android.clockwork.mediacontrols.Constants;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.DataMap;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.atomic.AtomicReference;

public final class MediaReceiver implements DataListener, AmbientModeListener2 {

    public final Object lock = new Object();
    public Handler handler;
    public DataItem currentData;
    private final MessageClient dataClient;
    private final DataItemReader dataStore;
    public final DataItemWriter sessionManager;
    public Boolean playing = null;
    private final boolean keepRemoteItem;
    public final AtomicReference dataReference = new AtomicReference<>();
    public final MediaDataConverter dataConverter;

    public final void onDataReceived(DataItem dataItem) {
        synchronized (lock) {
            // A null item clears both the stored item and the pending message reference, and posts
            // no update.
            if (dataItem == null) {
                currentData = null;
                dataReference.set(null);
                LogUtil.debugFormat("MediaReceiver", "%s", MediaEvent.MEDIA_RECEIVER_NULL_DATA);
                return;
            }
            LogUtil.debugFormat("MediaReceiver", "%s - %s", MediaEvent.MEDIA_RECEIVER_RECEIVED_DATA, dataItem.uri.toString());
            currentData = dataItem;
            // A fresh item supersedes any local play or pause override, so its timeout is
            // cancelled and playing reset to null.
            handler.removeMessages(5);
            playing = null;
        }
        // Sent outside the lock; message 4 reads currentData and playing again under the lock when
        // it is handled.
        handler.sendEmptyMessage(4);
    }

    final void handleCommand(Bundle bundle) {
        DataItem dataItem = getCurrentData();
        if (dataItem != null) {
            // The item's URI authority names the node the command message goes to; with no current
            // item the command is dropped.
            String authority = dataItem.uri.getAuthority();
            ListenableFuture commandFuture = TaskFutures.toListenableFuture(dataClient.sendMessage(authority, Constants.PATH_MEDIA_CONTROL, DataMap.fromBundle(bundle).toByteArray()));
            commandFuture.addListener(new MediaSendCallback(commandFuture), MoreExecutors.directExecutor());
        }
    }

    public final void setPlaying(boolean isPlaying) {
        synchronized (lock) {
            // Records a play state to show until new data arrives or the timeout fires.
            playing = Boolean.valueOf(isPlaying);
        }
        LogUtil.debugFormat("MediaReceiver", "%s", MediaEvent.MEDIA_RECEIVER_UPDATE_PLAY_PAUSE);
        handler.sendEmptyMessage(4);
        handler.removeMessages(5);
        // Restarts the four-second timeout; message 5 then redraws without this override.
        handler.sendEmptyMessageDelayed(5, 4000L);
    }

    @Override
    public final void onAmbientEntered(MultiTargetHolder controller) {
        ThreadUtils.checkOnMainThread();
        LogUtil.debugFormat("MediaReceiver", "%s - %s", MediaEvent.MEDIA_RECEIVER_PEER_CONNECTED, controller);
        forceFetchItems();
    }

    @Override
    public final void onAmbientExited(MultiTargetHolder controller) {
        ThreadUtils.checkOnMainThread();
        LogUtil.debugFormat("MediaReceiver", "%s - %s", MediaEvent.MEDIA_RECEIVER_PEER_DISCONNECTED, controller);
        dataReference.set(null);
        handler.removeMessages(4);
        handler.removeMessages(7);
        // Message 3 is queued before 6, so the remote deletion still reads currentData before
        // message 6 clears it.
        if (!keepRemoteItem) {
            handler.sendEmptyMessage(3);
        }
        handler.sendEmptyMessage(6);
    }

    @Override
    public final void onDataEvent(DataItemBufferView dataEvents) {
        LogUtil.debugFormat("MediaReceiver", "%s - event type: %d", MediaEvent.MEDIA_RECEIVER_DATA_EVENT, dataEvents.getCount());
        // Only counts 1 and 2 are handled; freeze copies the first item so it outlives the event
        // buffer.
        if (dataEvents.getCount() == 1) {
            com.google.android.gms.wearable.DataItem firstItem = (com.google.android.gms.wearable.DataItem) dataEvents.getItem().freeze();
            onDataReceived(dataStore.buildPutRequest(firstItem));
        } else if (dataEvents.getCount() == 2) {
            LogUtil.debugFormat("MediaReceiver", "%s", MediaEvent.MEDIA_RECEIVER_DELETE_ITEM);
            handler.removeMessages(4);
            handler.removeMessages(7);
            handler.sendEmptyMessage(6);
        } else {
            throw new IllegalArgumentException("Unrecognized data event type.");
        }
    }

    /**
     * The message client sends the commands; it is kept in dataClient.
     */
    public MediaReceiver(MediaDataConverter dataConverter, DataItemReader dataReader, DataItemWriter dataWriter,
                         MessageClient messageClient, boolean keepItem) {
        this.dataConverter = dataConverter;
        this.dataStore = dataReader;
        this.sessionManager = dataWriter;
        this.dataClient = messageClient;
        this.keepRemoteItem = keepItem;
    }

    public final void forceFetchItems() {
        Uri uri = Constants.URI_PATTERN_DATA_ITEMS;
        LogUtil.debugFormat("MediaReceiver", "%s - %s", MediaEvent.MEDIA_RECEIVER_FORCE_FETCH_ITEMS, uri.toString());
        Shim itemsShim = dataStore.getNodeDataItems(uri.getPath()).toTask();
        new Shim(new SourceAdapter(itemsShim, 2))
                .subscribeTo(new ConsumerWrapper(this, 3));
    }

    public final DataItem getCurrentData() {
        synchronized (lock) {
            return this.currentData;
        }
    }

    final void postCommand(String command) {
        Bundle commandBundle = new Bundle();
        commandBundle.putString("command", command);
        // Routing through message 2 moves the send onto the handler's thread.
        Message msg = Message.obtain(handler, 2, commandBundle);
        msg.sendToTarget();
    }
}
