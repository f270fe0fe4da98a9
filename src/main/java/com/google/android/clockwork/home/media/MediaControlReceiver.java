package com.google.android.clockwork.home.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.MessageApiSender;
import com.google.android.clockwork.common.reactive.CwReactive;
import com.google.android.clockwork.common.reactive.Result;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.mediacontrols.Constants;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.libraries.stitch.binder.BinderProvider;
import com.google.common.collect.ImmutableList;

import java.util.Locale;
import java.util.concurrent.Executor;

import com.google.common.base.Preconditions;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;

import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher$DeleteRequestBuilder;

import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;

/**
 * Receives media control data items and passes them on to a converter; also delivers
 * 'commands' received from the media control card (play/pause, next, etc) back to the
 * connected device.
 */
public final class MediaControlReceiver implements SingleDataEventListener,
        NodeApi.NodeListener {
    /** Delay before the play state is reloaded after a play state update. */
    private static final long TIMEOUT_FOR_LAST_PRESS = 4000L;

    // Messages to be handled by our looper
    private static final int MSG_ALL_TIMEOUT = 1;
    private static final int MSG_SELECTED_PRESS = 2;
    private static final int MSG_ALL_TIMEOUT_REMOTE_DELETE = 3;
    static final int MSG_SET_ALL_MEDIA_DATA = 4;
    private static final int MSG_CARD_TIMEOUT = 5;
    // Delete all the local media data
    private static final int MSG_DELETE_ALL_MEDIA_DATA = 6;

    public final Context context;
    private final DataApiReader dataApiReader;
    private final DataApiWriter dataApiWriter;
    private final MessageApiSender messageApiSender;
    public final DataMapToMediaConverter converter;
    public final StreamTimeline timeline;
    private final Executor uiExecutor;
    private final boolean isMediaControlsActivityEnabled;

    /**
     * Used to serialize access to {@code mediaControlDataItem}.
     */
    public final Object lock = new Object();

    /**
     * The latest version of the media data item we've received.
     */
    public DataApiReader$DataItem mediaControlDataItem;

    /** Target thread's handler, used to pass messages around. */
    public Handler handler;

    /** True iff the display should show the play state, the initial value is unknown. */
    public Boolean displayPlayState = null;

    /** The handler class manages cross thread calls */
    public static final class RpcHandler extends Handler {
        private final MediaControlReceiver receiver;

        public RpcHandler(MediaControlReceiver receiver, Looper looper) {
            super(looper);
            this.receiver = receiver;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ALL_TIMEOUT:
                    receiver.timeline.add(StreamTimelineEventType.MEDIA_RECEIVER_CARD_TIMEOUT);
                    receiver.deleteSharedDataItem();
                    break;

                case MSG_SELECTED_PRESS:
                    Bundle command = (Bundle) msg.obj;
                    receiver.sendMediaCommand(command);
                    break;

                case MSG_ALL_TIMEOUT_REMOTE_DELETE:
                    receiver.timeline.add(
                            StreamTimelineEventType.MEDIA_RECEIVER_DELETE_REMOTE_ITEM);
                    receiver.deleteSharedDataItem();
                    break;

                case MSG_SET_ALL_MEDIA_DATA:
                    // This handler is passed into the converter together with the current data.
                    synchronized (receiver.lock) {
                        receiver.converter.loadDataItem(
                                receiver.mediaControlDataItem,
                                receiver.displayPlayState,
                                this,
                                /* tentativelyShowPlayPause= */ false);
                    }
                    break;

                case MSG_CARD_TIMEOUT:
                    receiver.converter.loadDataItem(
                            receiver.getMediaControlDataItem(),
                            null,
                            this,
                            /* tentativelyShowPlayPause= */ true);
                    break;
                case MSG_DELETE_ALL_MEDIA_DATA:
                    // Delete the local media data and forget the active package.
                    receiver.timeline.add(StreamTimelineEventType.MEDIA_RECEIVER_DELETE_LOCAL_ITEMS);
                    DataMapToMediaConverter converter = receiver.converter;
                    converter.mainHandler.post(converter.mediaControlDataCreator::deleteAllItems);
                    converter.activePackageName = null;
                    break;
                default:
                    break;
            }
        }
    }

    // Forwards media command and dismiss broadcasts to the handler.
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.google.android.clockwork.mediacontrol.COMMAND".equals(action)) {
                Message.obtain(handler, MSG_SELECTED_PRESS, intent.getExtras()).sendToTarget();
            } else if ("com.google.android.clockwork.mediacontrol.DISMISS".equals(action)) {
                Message.obtain(handler, MSG_ALL_TIMEOUT_REMOTE_DELETE).sendToTarget();
            }
        }
    };

    public MediaControlReceiver(
            Context baseContext,
            DataMapToMediaConverter converter,
            DataApiReader dataApiReader,
            DataApiWriter dataApiWriter,
            MessageApiSender messageApiSender,
            StreamTimeline timeline,
            boolean isMediaControlsActivityEnabled) {

        this.context = baseContext;
        this.dataApiReader = dataApiReader;
        this.dataApiWriter = dataApiWriter;
        this.messageApiSender = messageApiSender;
        this.uiExecutor = ((IExecutors) Executors.INSTANCE.get(baseContext)).getUiExecutor();
        this.isMediaControlsActivityEnabled = isMediaControlsActivityEnabled;

        this.context.registerReceiver(
                receiver, new IntentFilter("com.google.android.clockwork.mediacontrol.COMMAND"));
        this.context.registerReceiver(
                receiver, new IntentFilter("com.google.android.clockwork.mediacontrol.DISMISS"));

        this.converter = converter;
        this.timeline = timeline;
    }

    @Override
    public void onPeerConnected(Node node) {
        timeline.add(StreamTimelineEventType.MEDIA_RECEIVER_PEER_CONNECTED, node.getId());

        // Force a fetch of the current media data items, handling the result on the UI executor.
        Uri uri = Constants.URI_PATTERN_DATA_ITEMS;
        timeline.add(StreamTimelineEventType.MEDIA_RECEIVER_FORCE_FETCH_ITEMS, uri.toString());
        dataApiReader.dataItemsWithPath(uri.getPath())
                .asListObservable()
                .observeOn(uiExecutor, "MediaReceiver forceFetchDataItems")
                .subscribe(
                        new CwReactive$Subscriber<Result>() {
                            @Override
                            public void onComplete(Result result) {
                                result.consumeResult(
                                        (Object list) -> {
                                            ImmutableList<DataApiReader$DataItem> items = (ImmutableList<DataApiReader$DataItem>) list;
                                            if (!items.isEmpty()) {
                                                onDataItemChanged(items.get(0));
                                            }
                                        },
                                        (Object e) -> {
                                            timeline.add(StreamTimelineEventType.MEDIA_RECEIVER_ERROR_FETCHING_ITEMS, (Exception) e);
                                        });
                            }
                        });
    }

    @Override
    public void onDataChanged(DataEvent event) {
        timeline.add(
                StreamTimelineEventType.MEDIA_RECEIVER_DATA_EVENT,
                String.format(Locale.getDefault(), "event type: %d", event.getType()));

        if (event.getType() == DataEvent.TYPE_CHANGED) {
            DataItem dataItem = (DataItem) event.getDataItem().freeze();
            onDataItemChanged(dataApiReader.gmsDataItemToWrapperDataItem(dataItem));
        } else if (event.getType() == DataEvent.TYPE_DELETED) {
            timeline.add(StreamTimelineEventType.MEDIA_RECEIVER_DELETE_ITEM);
            synchronized (lock) {
                mediaControlDataItem = null;
                displayPlayState = null;
            }
            // We no longer have any data to display; clear our messages and the local data.
            handler.removeMessages(MSG_SET_ALL_MEDIA_DATA);
            handler.removeMessages(MSG_CARD_TIMEOUT);
            handler.sendEmptyMessage(MSG_DELETE_ALL_MEDIA_DATA);
        } else {
            throw new IllegalArgumentException("Unrecognized data event type.");
        }
    }

    @Override
    public void onPeerDisconnected(Node node) {
        timeline.add(StreamTimelineEventType.MEDIA_RECEIVER_PEER_DISCONNECTED, node.getId());

        // The other side disconnected, so we no longer have any data to display.
        // Clear our messages and delete the shared and local data.
        handler.removeMessages(MSG_SET_ALL_MEDIA_DATA);
        handler.sendEmptyMessage(MSG_ALL_TIMEOUT_REMOTE_DELETE);
        handler.sendEmptyMessage(MSG_DELETE_ALL_MEDIA_DATA);
    }

    /**
     * Handles new data items which might be a null-item, indicating that we have no more
     * media metadata to show.
     */
    void onDataItemChanged(DataApiReader$DataItem dataItem) {
        synchronized (lock) {
            if (dataItem == null) {
                mediaControlDataItem = null;
                timeline.add(StreamTimelineEventType.MEDIA_RECEIVER_NULL_DATA);
                return;
            }

            timeline.add(StreamTimelineEventType.MEDIA_RECEIVER_RECEIVED_DATA,
                    dataItem.uri.toString());

            // This is the new data.
            mediaControlDataItem = dataItem;

            // Clear the current messages since they are now stale.
            handler.removeMessages(MSG_CARD_TIMEOUT);

            displayPlayState = null;
        }

        handler.sendEmptyMessage(MSG_SET_ALL_MEDIA_DATA);
    }

    /** Gets the current media control data item. */
    DataApiReader$DataItem getMediaControlDataItem() {
        synchronized (lock) {
            return mediaControlDataItem;
        }
    }

    /**
     * Deletes the current data item associated with the other connected device.
     */
    void deleteSharedDataItem() {
        DataApiReader$DataItem dataItem = getMediaControlDataItem();
        if (dataItem == null) {
            return;
        }

        timeline.add(StreamTimelineEventType.MEDIA_RECEIVER_DELETE_SHARED_ITEM,
                dataItem.uri.toString());

        DataApiWriter$DeleteMatcher$DeleteRequestBuilder builder =
                new DataApiWriter$DeleteMatcher$DeleteRequestBuilder();
        builder.node = (String) Preconditions.checkNotNull(dataItem.uri.getAuthority());
        dataApiWriter.deleteDataItemsAsync(builder.withPath(dataItem.uri.getPath()))
                .observeOn(uiExecutor, "MediaReceiver deleteSharedDataItem")
                .subscribe(
                        new CwReactive$Subscriber<Exception>() {
                            @Override
                            public void onComplete(Exception result) {
                                if (result != null) {
                                    timeline.add(
                                            StreamTimelineEventType.MEDIA_RECEIVER_ERROR_DELETING_ITEM,
                                            result);
                                }
                            }
                        });
    }

    /**
     * Takes a command string, packages it in a bundle and posts it to this class's looper with a
     * what code of MSG_SELECTED_PRESS - to eventually be passed on to the connected device.
     */
    void sendKeyCommand(String command) {
        Bundle bundle = new Bundle();
        bundle.putString("command", command);
        Message.obtain(handler, MSG_SELECTED_PRESS, bundle).sendToTarget();
    }

    /**
     * Sends a bundle of data containing a media command to the remote device.
     */
    void sendMediaCommand(Bundle bundle) {
        DataApiReader$DataItem dataItem = getMediaControlDataItem();
        if (dataItem == null) {
            return;
        }

        messageApiSender.sendMessageAsync(
                dataItem.uri.getAuthority(),
                Constants.PATH_MEDIA_CONTROL,
                DataMap.fromBundle(bundle).toByteArray())
                .subscribe(
                        new CwReactive$Subscriber<Exception>() {
                            @Override
                            public void onComplete(Exception result) {
                                if (result != null) {
                                    Log.w("MediaReceiver",
                                            "Failed to send message",
                                            result);
                                }
                            }
                        });
    }

    /**
     * If the mobile device we're monitoring changes playing state, set the displayed button
     * appropriately.
     *
     * <p>This method activates the last-press timeout when playing or when the media controls
     * activity is enabled.
     *
     * @param playing true iff the implied playing state is now true
     */
    public void updatePlayState(boolean playing) {
        synchronized (lock) {
            displayPlayState = playing;
        }
        handler.sendEmptyMessage(MSG_SET_ALL_MEDIA_DATA);
        handler.removeMessages(MSG_CARD_TIMEOUT);
        if (playing || isMediaControlsActivityEnabled) {
            handler.sendEmptyMessageDelayed(MSG_CARD_TIMEOUT, TIMEOUT_FOR_LAST_PRESS);
        }
    }
}
