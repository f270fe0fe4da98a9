/*
 * Tracks the one media control data item shared by a remote node and turns events into numbered
 * messages on a single Handler. Data events, command and dismiss broadcasts, and play-state
 * updates post messages. RpcHandler then deletes the shared item (1, 3), sends a command to the
 * item's node (2), reloads the converter (4, 5) or clears local media items (6). The current item
 * and the local play state are read and written under lock, because callers and the handler thread
 * both use them. The constructor does not set handler, so it must be assigned before broadcasts or
 * data events arrive, since those post to it without a check.
 */
package com.google.android.clockwork.wcs.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.gcore.wearable.MessageApiSender;
import com.google.android.clockwork.common.gcore.wearable.component.RegisterableNodeApi$Listener;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.common.reactive.CwReactive;
import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.mediacontrols.Constants;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;

public final class MediaControlReceiver implements SingleDataEventListener, RegisterableNodeApi$Listener {
    private final Context context;
    public final DataMapToMediaConverter converter;
    public final DataApiReader dataApiReader;
    private final DataApiWriter dataApiWriter;

    public Handler handler;

    /**
     * Latest item received from the remote node, or null once it is deleted. It is guarded by
     * lock.
     */
    public DataApiReader$DataItem mediaControlDataItem;
    private final MessageApiSender messageApiSender;
    public final Object lock = new Object();
    /**
     * Play state set by updatePlayState and passed to the converter with message 4. It is reset to
     * null whenever a new item arrives or the item is deleted, so it never carries over to a
     * different item.
     */
    public Boolean displayPlayState = null;

    public MediaControlReceiver(Context context, DataMapToMediaConverter converter, DataApiReader dataApiReader, DataApiWriter dataApiWriter, MessageApiSender messageApiSender) {
        this.context = context;
        this.dataApiReader = dataApiReader;
        this.dataApiWriter = dataApiWriter;
        this.messageApiSender = messageApiSender;
        // Both filters share one receiver and are registered as not exported, so other apps cannot
        // send to it. Registration happens here, before handler has been assigned.
        this.context.registerReceiver(this.receiver, new IntentFilter("com.google.android.clockwork.mediacontrol.COMMAND"), Context.RECEIVER_NOT_EXPORTED);
        this.context.registerReceiver(this.receiver, new IntentFilter("com.google.android.clockwork.mediacontrol.DISMISS"), Context.RECEIVER_NOT_EXPORTED);
        this.converter = converter;
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.google.android.clockwork.mediacontrol.COMMAND".equals(action)) {
                // The intent extras become the payload of message 2, and sendMediaCommand later
                // turns that Bundle into a DataMap.
                Message.obtain(MediaControlReceiver.this.handler, 2, intent.getExtras()).sendToTarget();
            } else if ("com.google.android.clockwork.mediacontrol.DISMISS".equals(action)) {
                Message.obtain(MediaControlReceiver.this.handler, 3).sendToTarget();
            }
        }
    };

    public final class RpcHandler extends Handler {

        public RpcHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the looper given to the constructor, so loads, sends and deletes run one at a
         * time in the order they were queued. Codes outside 1 to 6 match no case and are ignored.
         */
        public final void handleMessage(Message message) {
            DefaultMinimalHandler mainHandler;
            switch (message.what) {
                // Logged as a card timeout, this does the same work as a dismiss (code 3).
                case 1:
                    LogUtil.logDOrNotUser("MediaReceiver", "%s", MediaControlBackendEventType.MEDIA_RECEIVER_CARD_TIMEOUT);
                    MediaControlReceiver.this.deleteSharedDataItem();
                    break;
                case 2:
                    LogUtil.logDOrNotUser("MediaReceiver", "%s", MediaControlBackendEventType.MEDIA_RECEIVER_SEND_COMMAND);
                    MediaControlReceiver.this.sendMediaCommand((Bundle) message.obj);
                    break;
                case 3:
                    LogUtil.logDOrNotUser("MediaReceiver", "%s", MediaControlBackendEventType.MEDIA_RECEIVER_DELETE_REMOTE_ITEM);
                    MediaControlReceiver.this.deleteSharedDataItem();
                    break;
                case 4:
                    // The item and the play state are read together under lock, so an update from
                    // another thread cannot pair a new item with an old state.
                    synchronized (MediaControlReceiver.this.lock) {
                        MediaControlReceiver.this.converter.loadDataItem(MediaControlReceiver.this.mediaControlDataItem, MediaControlReceiver.this.displayPlayState, false);
                    }
                    break;
                case 5:
                    // This is the delayed reload queued by updatePlayState. It passes null instead
                    // of displayPlayState and true as the last argument. It is cancelled whenever
                    // a new item arrives or the item is deleted.
                    MediaControlReceiver.this.converter.loadDataItem(MediaControlReceiver.this.getMediaControlDataItem(), null, true);
                    break;
                case 6:
                    LogUtil.logDOrNotUser("MediaReceiver", "%s", MediaControlBackendEventType.MEDIA_RECEIVER_DELETE_LOCAL_ITEMS);
                    MediaControlReceiver mediaControlReceiver = MediaControlReceiver.this;
                    DataMapToMediaConverter dataMapToMediaConverter = mediaControlReceiver.converter;
                    mainHandler = dataMapToMediaConverter.mainHandler;
                    // Deleting local items is posted to the converter's main handler instead of
                    // being run here, and the active item id is cleared at once without waiting
                    // for that deletion.
                    mainHandler.post(new RemoteMediaItemsDeleter(mediaControlReceiver.converter.mediaControlDataCreator));
                    mediaControlReceiver.converter.activeMediaItemId = null;
                    break;
            }
        }
    }

    public final void onDataChanged(DataEvent dataEvent) {
        LogUtil.logDOrNotUser("MediaReceiver", "%s - event type: %d", MediaControlBackendEventType.MEDIA_RECEIVER_DATA_EVENT, Integer.valueOf(dataEvent.getType()));
        // Type 1 is DataEvent.TYPE_CHANGED and type 2 is TYPE_DELETED. Any other type throws.
        if (dataEvent.getType() != 1) {
            if (dataEvent.getType() == 2) {
                LogUtil.logDOrNotUser("MediaReceiver", "%s", MediaControlBackendEventType.MEDIA_RECEIVER_DELETE_ITEM);
                synchronized (this.lock) {
                    this.mediaControlDataItem = null;
                    this.displayPlayState = null;
                }
                // Queued reloads are removed before code 6 is queued, so no pending load of the
                // deleted item runs after the local items are cleared.
                this.handler.removeMessages(4);
                this.handler.removeMessages(5);
                this.handler.sendEmptyMessage(6);
                return;
            }
            throw new IllegalArgumentException("Unrecognized data event type.");
        }
        DataApiReader dataApiReader = this.dataApiReader;
        // freeze makes an immutable copy of the event's item before it is wrapped and stored.
        onDataItemChanged(dataApiReader.gmsDataItemToWrapperDataItem((DataItem) dataEvent.getDataItem().freeze()));
    }

    /**
     * Asks the data layer to delete items at the current item's node and path. It does nothing
     * when no item is held, and a failure is only logged. The local field is not cleared here.
     */
    public final void deleteSharedDataItem() {
        DataApiReader$DataItem mediaControlDataItem = getMediaControlDataItem();
        if (mediaControlDataItem != null) {
            LogUtil.logDOrNotUser("MediaReceiver", "%s - %s", MediaControlBackendEventType.MEDIA_RECEIVER_DELETE_SHARED_ITEM, mediaControlDataItem.uri.toString());
            this.dataApiWriter.deleteDataItemsAsync(DataApiWriter$DeleteMatcher.withNode(mediaControlDataItem.getNode()).withPath(mediaControlDataItem.getPath())).subscribe(new CwReactive$Subscriber() {
                public final void onComplete(Object obj) {
                    Exception exception = (Exception) obj;
                    if (exception != null) {
                        LogUtil.logDOrNotUser("MediaReceiver", "%s - %s", MediaControlBackendEventType.MEDIA_RECEIVER_ERROR_DELETING_ITEM, exception.getMessage());
                    }
                }
            });
        }
    }

    /**
     * A null item clears the stored item but leaves displayPlayState and queued messages alone.
     * Otherwise the new item replaces the old one, the delayed reload (5) is cancelled and the
     * local play state is reset, all under lock. Code 4 is queued after the lock is released, so
     * the handler thread is not blocked on it.
     */
    public final void onDataItemChanged(DataApiReader$DataItem dataItem) {
        synchronized (lock) {
            if (dataItem == null) {
                this.mediaControlDataItem = null;
                LogUtil.logDOrNotUser("MediaReceiver", "%s", MediaControlBackendEventType.MEDIA_RECEIVER_NULL_DATA);
                return;
            }
            LogUtil.logDOrNotUser("MediaReceiver", "%s - %s", MediaControlBackendEventType.MEDIA_RECEIVER_RECEIVED_DATA, dataItem.uri.toString());
            this.mediaControlDataItem = dataItem;
            this.handler.removeMessages(5);
            this.displayPlayState = null;
        }
        this.handler.sendEmptyMessage(4);
    }

    /**
     * The command goes to the node named by the item's URI authority, as DataMap bytes on the
     * media control path. With no current item, the command is dropped.
     */
    final void sendMediaCommand(Bundle bundle) {
        DataApiReader$DataItem mediaControlDataItem = getMediaControlDataItem();
        if (mediaControlDataItem != null) {
            MessageApiSender messageApiSender = this.messageApiSender;
            Uri uri = mediaControlDataItem.uri;
            messageApiSender.sendMessageAsync(uri.getAuthority(), Constants.PATH_MEDIA_CONTROL, DataMap.fromBundle(bundle).toByteArray()).subscribe(new CwReactive$Subscriber() {
                public final void onComplete(Object obj) {
                    Exception exception = (Exception) obj;
                    if (exception != null) {
                        LogUtil.logW("MediaReceiver", exception, "Failed to send message");
                    }
                }
            });
        }
    }

    /**
     * Shows the new state at once through code 4, then schedules code 5 for 4000 ms later and
     * replaces any earlier delayed reload. For example, calls at 0 s and 3 s lead to a single
     * reload at about 7 s.
     */
    public final void updatePlayState(boolean isPlaying) {
        synchronized (this.lock) {
            this.displayPlayState = Boolean.valueOf(isPlaying);
        }
        LogUtil.logDOrNotUser("MediaReceiver", "%s", MediaControlBackendEventType.MEDIA_RECEIVER_UPDATE_PLAY_PAUSE);
        this.handler.sendEmptyMessage(4);
        this.handler.removeMessages(5);
        this.handler.sendEmptyMessageDelayed(5, 4000);
    }

    /**
     * Reads the field under lock, but the returned item can be replaced right after this returns.
     */
    public final DataApiReader$DataItem getMediaControlDataItem() {
        DataApiReader$DataItem dataItem;
        synchronized (this.lock) {
            dataItem = this.mediaControlDataItem;
        }
        return dataItem;
    }

    /**
     * Queues a single command string under the key "command", the same way a COMMAND broadcast is
     * handled, so it is sent from the handler thread.
     */
    final void sendKeyCommand(String command) {
        Bundle bundle = new Bundle();
        bundle.putString("command", command);
        Message.obtain(this.handler, 2, bundle).sendToTarget();
    }
}
