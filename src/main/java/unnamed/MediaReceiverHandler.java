/*
 * Runs MediaReceiver's numbered messages on the looper given at construction: 2 sends a command
 * bundle, 3 deletes the shared item, 4 and 5 redraw from the current item, 6 clears local state,
 * and 7 turns the latest notification message into a media update. Message 7 drops stale messages
 * and those for another session, gathers package, artwork, app icon, colour and extras, records
 * the session and time, then posts a MediaUpdateTask on the converter's executor. Branches 4, 6
 * and 7 hold receiver.lock throughout, so they never interleave with the receiver's own updates.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.wearable.DataMap;
import com.google.common.collect.ImmutableList;
import java.util.Objects;
import java.util.stream.Collectors;

public final class MediaReceiverHandler extends Handler {
    final MediaReceiver receiver;

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                LogUtil.debugFormat("MediaReceiver", "%s", MediaEvent.MEDIA_RECEIVER_SEND_COMMAND);
                // obj is the Bundle built by postCommand, holding the command string.
                this.receiver.handleCommand((Bundle) msg.obj);
                return;

            case 3: { // MSG_DELETE_REMOTE_ITEM
                LogUtil.debugFormat("MediaReceiver", "%s", MediaEvent.MEDIA_RECEIVER_DELETE_REMOTE_ITEM);
                MediaReceiver receiver = this.receiver;
                cuo currentItem = receiver.getCurrentData();
                // With no stored item nothing is deleted; otherwise the request targets that
                // item's authority and path and reports through deleteMediaItem.
                if (currentItem != null) {
                    LogUtil.debugFormat("MediaReceiver", "%s - %s",
                            MediaEvent.MEDIA_RECEIVER_DELETE_SHARED_ITEM, currentItem.uri.toString());
                    receiver.sessionManager.deleteDataItems(
                            CallRequest.forAuthority(currentItem.getAuthority()).withPath(currentItem.getPath()))
                            .subscribeTo(DataOperationCallback.deleteMediaItem);
                }
                return;
            }

            case 4: // MSG_UPDATE_MEDIA
                // Holding the lock reads currentData and playing as one consistent pair.
                synchronized (this.receiver.lock) {
                    MediaReceiver receiver = this.receiver;
                    receiver.dataConverter.handleData(receiver.currentData, receiver.playing, false);
                }
                return;

            case 5: { // MSG_PLAY_PAUSE_TIMEOUT
                MediaReceiver receiver = this.receiver;
                // Passes null in place of the override that setPlaying recorded, and true where
                // message 4 passes false; receiver.playing itself is left unchanged.
                receiver.dataConverter.handleData(receiver.getCurrentData(), null, true);
                return;
            }

            case 6: { // MSG_DELETE_LOCAL_ITEMS
                LogUtil.debugFormat("MediaReceiver", "%s", MediaEvent.MEDIA_RECEIVER_DELETE_LOCAL_ITEMS);
                MediaReceiver receiver = this.receiver;
                synchronized (receiver.lock) {
                    receiver.currentData = null;
                    receiver.dataReference.set(null);
                    MediaDataConverter converter = receiver.dataConverter;
                    Shim executor = converter.executor;
                    MediaSessionListener sessionListener =
                            (MediaSessionListener) converter.sessionListenerProvider.get();
                    // The listener is fetched now and task 17 is queued on the converter's
                    // executor before the session is reset.
                    executor.post(new IndexedRunnable(sessionListener, 17));
                    converter.currentSession = null;
                    // Zeroing the time lets the next message 7 with any time above 0 pass the
                    // staleness check.
                    converter.lastElapsedTime = 0L;
                }
                return;
            }

            case 7: { // MSG_ON_DATA_CHANGED
                Object lock = this.receiver.lock;
                synchronized (lock) {
                    MediaNotificationMessage incomingData =
                            (MediaNotificationMessage) this.receiver.dataReference.get();
                    // Null when no notification message is pending, in which case nothing happens.
                    if (incomingData != null) {
                        MediaReceiver receiver = this.receiver;
                        MediaDataConverter converter = receiver.dataConverter;
                        cuo dataItem = receiver.currentData;
                        Boolean playingState = receiver.playing;
                        String mediaUri = incomingData.uri;
                        // Sent before the staleness check, so even messages that are then ignored
                        // still trigger it.
                        converter.sendRemoteUpdate(mediaUri);
                        long incomingTime = incomingData.expiryMs;
                        long lastTime = converter.lastElapsedTime;
                        // Messages no newer than the last accepted one are dropped: with
                        // lastElapsedTime 1000, expiryMs 1000 is ignored and 1001 goes on.
                        if (incomingTime <= lastTime) {
                            LogUtil.debugFormat("DataToMediaConverter", "%s",
                                    MediaEvent.MEDIA_CONVERTER_MESSAGE_FOR_PREVIOUSLY_SEEN_ITEM);
                        } else {
                            String incomingDataPackage;
                            // Bit 128 of type decides whether the URI is used as the package;
                            // otherwise a placeholder is used and logged.
                            if ((incomingData.type & 128) != 0) {
                                incomingDataPackage = incomingData.uri;
                            } else {
                                incomingDataPackage = "Unknown Package";
                            }
                            if (incomingDataPackage.equals("Unknown Package")) {
                                LogUtil.debugFormat("DataToMediaConverter", "%s",
                                        MediaEvent.MEDIA_CONVERTER_NULL_PACKAGE);
                            }
                            ImmutableList artworkList = (ImmutableList) incomingData.artwork.stream()
                                    .map(MappingFunction2.FUNCTION_5)
                                    .collect(Collectors.collectingAndThen(Collectors.toList(), MappingFunction2.FUNCTION_6));
                            // The album is passed only when bit 64 of type is set, else null.
                            boolean hasAlbum = (incomingData.type & 64) != 0;
                            MediaSessionId newItem = WearUtils2.newMediaItem(
                                    incomingDataPackage, artworkList, hasAlbum ? incomingData.album : null);
                            // A message whose derived session differs from the current one is
                            // logged and dropped, leaving lastElapsedTime untouched.
                            if (!Objects.equals(newItem, converter.currentSession)) {
                                LogUtil.debugFormat("DataToMediaConverter", "%s -  was: %s, now is: %s",
                                        MediaEvent.MEDIA_CONVERTER_MESSAGE_FOR_NEW_SESSION_IGNORED,
                                        MediaDataConverter.getPackageName(converter.currentSession),
                                        mediaUri);
                            } else {
                                boolean isPlayingFlag = incomingData.isExplicit;
                                String packageName = incomingData.sessionId;
                                String artistName = incomingData.packageName;
                                Object[] logArgs = new Object[5];
                                logArgs[0] = MediaEvent.MEDIA_CONVERTER_LOAD_ITEM;
                                logArgs[1] = mediaUri;
                                // Logged as hash prefixes so the text of these strings stays out
                                // of logs.
                                logArgs[2] = MediaItemData.toHexPrefix(packageName.hashCode());
                                logArgs[3] = MediaItemData.toHexPrefix(artistName.hashCode());
                                logArgs[4] = Boolean.valueOf(isPlayingFlag);
                                LogUtil.debugFormat("DataToMediaConverter",
                                        "%s - package=%s, artist=%s, song=%s, playing=%b", logArgs);
                                // An override from setPlaying wins over the message flag; with the
                                // flag true and the override false, the item displays paused.
                                boolean displayPlayingOverride = playingState == null ? isPlayingFlag : playingState;
                                if (displayPlayingOverride != isPlayingFlag) {
                                    LogUtil.debugFormat("DataToMediaConverter",
                                            "%s - playing DataItem: %b, display playing: %b",
                                            MediaEvent.MEDIA_CONVERTER_DISPLAY_PLAY_STATE_OVERRIDE,
                                            Boolean.valueOf(isPlayingFlag),
                                            Boolean.valueOf(displayPlayingOverride));
                                }
                                SimpleDataMap dataMap = null;
                                // The data map is read when the feature flag is on or bit 1048576
                                // is set; each later use rechecks its own condition.
                                if (FeatureFlags.isEnabled() || ((incomingData.type & 1048576) != 0)) {
                                    dataMap = converter.extractDataMap(dataItem);
                                }
                                String appIconStorageUri = null;
                                if (dataMap != null && FeatureFlags.isEnabled()) {
                                    // The app icon needs both the map and the flag, and
                                    // imagesDisabled suppresses storing it.
                                    if (converter.imagesDisabled) {
                                        appIconStorageUri = null;
                                    } else {
                                        appIconStorageUri = ((DefaultMediaStorage) converter.imageProvider.get())
                                                .storeAssetIcon(dataItem,
                                                        dataMap.getAssetReference("mediacontrols.app_icon"),
                                                        newItem);
                                    }
                                }
                                int dominantColor = 0;
                                String artworkUri = null;
                                if (dataMap != null && (incomingData.type & 1048576) != 0) {
                                    // Bit 1048576 gates artwork; with elapsed_time 500 against
                                    // timestampMs 600, artworkUri stays null and dominantColor 0.
                                    long extractedElapsedTime = dataMap.getLong("elapsed_time");
                                    // Artwork is only used when the data map is at least as new as the message.
                                    if (extractedElapsedTime >= incomingData.timestampMs) {
                                        if (converter.imagesDisabled) {
                                            artworkUri = null;
                                        } else {
                                            artworkUri = ((DefaultMediaStorage) converter.imageProvider.get())
                                                    .storeAssetIcon(dataItem,
                                                            dataMap.getAssetReference("mediacontrols.artwork"),
                                                            newItem);
                                        }
                                        // Falls back to 0 when the map holds no colour.
                                        dominantColor = dataMap.getInt("mediacontrols.dominant_color", 0);
                                    }
                                }
                                Bundle extras = null;
                                if ((incomingData.type & 524288) != 0) {
                                    // token holds a serialized DataMap, turned into a Bundle for
                                    // the update.
                                    extras = DataMap.fromByteArray(incomingData.token.toBytes()).toBundle();
                                }
                                // Session and time are recorded before posting, so a repeat of
                                // this message is later rejected as stale.
                                converter.currentSession = newItem;
                                converter.lastElapsedTime = incomingTime;
                                // The update runs later on the converter's executor, after this
                                // lock is released.
                                converter.executor.post(new MediaUpdateTask(
                                        converter,
                                        packageName,
                                        artistName,
                                        artworkUri,
                                        dominantColor,
                                        incomingData,
                                        displayPlayingOverride,
                                        newItem,
                                        extras,
                                        appIconStorageUri));
                            }
                        }
                    }
                }
                return;
            }

            // Unlisted codes are ignored.
            default:
                return;
        }
    }

    public MediaReceiverHandler(MediaReceiver receiver, Looper looper) {
        // The looper chooses the thread every message runs on.
        super(looper);
        this.receiver = receiver;
    }
}
