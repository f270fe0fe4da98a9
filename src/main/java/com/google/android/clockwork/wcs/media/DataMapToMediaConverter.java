/*
 * Converts a media-controls data item, carried as a serialized SimpleDataMap, into a MediaItemData
 * and hands it to the media control manager on the main thread. loadDataItem reads every field
 * into final locals on the calling thread and resolves asset references to tokens through
 * MediaStorage. It then posts at most two runnables to mainHandler: one that deletes the previous
 * item when the package changes, and one that builds and adds the new item. The only state kept
 * between calls is activeMediaItemId, which drives the package-change check.
 */
package com.google.android.clockwork.wcs.media;

import static com.google.common.base.Strings.nullToEmpty;

import android.os.Bundle;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.gms.wearable.DataMap;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import googledata.experiments.mobile.wear.features.MediaAppIcon;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This class turns an incoming DataMap into a MediaItemData object, which is used to populate the
 * media controls.
 */
public final class DataMapToMediaConverter {

    public final MediaItemDataCreator mediaControlDataCreator;
    /**
     * Id of the last item accepted for display; null before the first load and after a paused item
     * from a new package is suppressed, so the next load again counts as a package change.
     */
    public MediaItemId activeMediaItemId = null;
    public final DefaultMinimalHandler mainHandler;
    private final MediaStorage mediaStorage;

    public DataMapToMediaConverter(
            MediaItemDataCreator mediaControlDataCreator,
            MediaStorage mediaStorage,
            DefaultMinimalHandler mainHandler) {
        this.mediaControlDataCreator = mediaControlDataCreator;
        this.mediaStorage = mediaStorage;
        this.mainHandler = mainHandler;
    }

    /**
     * displayPlayState, when non-null, overrides the item's own playing flag; playStateTimedOut
     * only adds a log line and does not change the result.
     */
    public void loadDataItem(
            final DataApiReader$DataItem item,
            final Boolean displayPlayState,
            boolean playStateTimedOut) {
        SimpleDataMap dataMap = null;
        if (item == null) {
            LogUtil.logDOrNotUser("DataToMediaConverter", "%s",
                    MediaControlBackendEventType.MEDIA_CONVERTER_NULL_DATA);
        } else {
            dataMap = SimpleDataMap.fromByteArray(item.payload);

            // A missing artist or title is only logged; loading continues and both become empty
            // strings further down.
            if (dataMap.getString("mediacontrols.artist") == null
                    || dataMap.getString("mediacontrols.title") == null) {
                LogUtil.logDOrNotUser("DataToMediaConverter", "%s",
                        MediaControlBackendEventType.MEDIA_CONVERTER_INVALID_DATA);
            }
        }
        // With no item there is no map, so nothing is posted and activeMediaItemId stays as it
        // was.
        if (dataMap == null) {
            return;
        }

        // Snapshot taken before activeMediaItemId is overwritten below, so the posted delete still
        // targets the old item.
        final MediaItemId prevMediaItemId = activeMediaItemId;

        String packageName = dataMap.getString("mediacontrols.package_name");
        if (packageName == null) {
            packageName = "Unknown Package";
        }
        // A missing package name becomes this placeholder, so a sender that literally sends
        // "Unknown Package" is logged the same way.
        if (packageName.equals("Unknown Package")) {
            LogUtil.logDOrNotUser("DataToMediaConverter", "%s",
                    MediaControlBackendEventType.MEDIA_CONVERTER_NULL_PACKAGE);
        }

        if (playStateTimedOut) {
            LogUtil.logDOrNotUser(
                    "DataToMediaConverter",
                    "%s - %s",
                    MediaControlBackendEventType.MEDIA_RECEIVER_DISPLAY_PLAY_STATE_TIMEOUT,
                    packageName);
        }

        final boolean itemPlaying = dataMap.getBoolean("mediacontrols.playing");
        // Each list entry is a nested map holding one byte array; with no list at all the result
        // is an empty immutable list.
        final List<SimpleDataMap> keyHashBytes =
                dataMap.getDataMapArrayList("mediacontrols.hash_bytes_list");
        ImmutableList.Builder<byte[]> hashBytesBuilder = ImmutableList.builder();
        if (keyHashBytes != null) {
            for (int i = 0, size = keyHashBytes.size(); i < size; ++i) {
                Object hashBytesValue = keyHashBytes.get(i).get("mediacontrols.hash_bytes");
                byte[] hashBytes;
                if (hashBytesValue == null) {
                    hashBytes = null;
                } else {
                    try {
                        hashBytes = (byte[]) hashBytesValue;
                    } catch (ClassCastException e) {
                        SimpleDataMap.typeWarning("mediacontrols.hash_bytes", hashBytesValue, "byte[]", e);
                        hashBytes = null;
                    }
                }
                // A null or non-byte[] entry reaches checkNotNull as null, which throws and ends
                // the whole load before anything is posted.
                hashBytesBuilder.add(Preconditions.checkNotNull(hashBytes));
            }
        }
        final ImmutableList<byte[]> hashBytesList = hashBytesBuilder.build();
        final String mediaSessionToken =
                dataMap.getString("mediacontrols.media_session_token");

        final String activePackageName = prevMediaItemId == null
                ? null
                : prevMediaItemId.packageName;

        // Only the package name is compared; a new session token or certificate list under the
        // same package does not count as a change.
        if (!Objects.equals(activePackageName, packageName)) {
            LogUtil.logDOrNotUser("DataToMediaConverter", "%s -  was: %s, now is: %s with playing: %s",
                    MediaControlBackendEventType.MEDIA_CONVERTER_CHANGE_PACKAGES, activePackageName,
                    packageName, itemPlaying);

            // With no previous item there is nothing to delete, but a paused first item is still
            // suppressed below.
            if (activePackageName != null) {
                // Deletion touches manager state, so it runs on the main thread; it is posted
                // ahead of the add runnable at the end of this method.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MediaItemDataCreator creator = mediaControlDataCreator;
                        ThreadUtils.checkOnMainThread();
                        Preconditions.checkNotNull(prevMediaItemId);
                        LogUtil.logDOrNotUser("MediaItemDataCreator", "%s - %s",
                                MediaControlBackendEventType.MEDIA_CREATOR_DELETE_MEDIA_ITEM, prevMediaItemId);
                        creator.mediaControlManager.deleteMediaItem(prevMediaItemId);
                    }
                });
            }

            // Example: the active item is from package A and a paused item from package B arrives.
            // A's item is deleted, B's is not shown, and activeMediaItemId becomes null. B's next
            // paused update again counts as a change and is suppressed, until B reports playing.
            if (!itemPlaying) {
                LogUtil.logDOrNotUser("DataToMediaConverter", "%s",
                        MediaControlBackendEventType.MEDIA_CONVERTER_SUPPRESS_NEW_PAUSED_ITEM);
                activeMediaItemId = null;
                return;
            }
        }

        final String artist = nullToEmpty(dataMap.getString("mediacontrols.artist"));
        final String title = nullToEmpty(dataMap.getString("mediacontrols.title"));
        // Read but not used.
        String positionMediaId = dataMap.getString("mediacontrols.queue.media.id");
        String album = dataMap.getString("mediacontrols.album");
        // -1 stands for no volume reported.
        final float volume = dataMap.getFloat("mediacontrols.volume", -1f);

        LogUtil.logDOrNotUser(
                "DataToMediaConverter",
                "%s - package=%s, artist=%s, song=%s, playing=%b",
                MediaControlBackendEventType.MEDIA_CONVERTER_LOAD_ITEM,
                packageName,
                MediaItemData.getTruncatedHash(artist.hashCode()),
                MediaItemData.getTruncatedHash(title.hashCode()),
                itemPlaying);

        // The Boolean is unboxed for the comparison; the mismatch is only logged here and applied
        // on the next step.
        if (displayPlayState != null && displayPlayState != itemPlaying) {
            LogUtil.logDOrNotUser(
                    "DataToMediaConverter",
                    "%s - playing DataItem: %b, display playing: %b",
                    MediaControlBackendEventType.MEDIA_CONVERTER_DISPLAY_PLAY_STATE_OVERRIDE,
                    itemPlaying,
                    displayPlayState);
        }
        // Example: the item says playing=true and displayPlayState is FALSE, so playing is false.
        // With displayPlayState null, playing is true.
        final boolean playing = displayPlayState == null ? itemPlaying : displayPlayState;

        MediaItemId$Builder mediaItemIdBuilder = new MediaItemId$Builder();
        mediaItemIdBuilder.packageName = packageName;
        mediaItemIdBuilder.phoneCertBytes = hashBytesList;
        mediaItemIdBuilder.sessionToken = mediaSessionToken;
        final MediaItemId mediaItemId =
                new MediaItemId(mediaItemIdBuilder.packageName, mediaItemIdBuilder.phoneCertBytes,
                        mediaItemIdBuilder.sessionToken, false);

        // Tokens are keyed by the new item's id, so the id must be built first; a null token later
        // leaves the builder's default art untouched.
        final String albumArtToken =
                mediaStorage.getTokenForAssetReference(
                        item, dataMap.getAssetReference("mediacontrols.artwork"), mediaItemId);
        // The app icon is resolved only when the MediaAppIcon flag is on; otherwise the token
        // stays null and no icon is set.
        final String albumAppIconToken = MediaAppIcon.INSTANCE.get().enabled()
                ? mediaStorage.getTokenForAssetReference(
                        item, dataMap.getAssetReference("mediacontrols.app_icon"), mediaItemId)
                : null;

        // Defaults when absent: duration and position -1, update time 0, speed 1.0, queue index 0.
        final long duration = dataMap.getLong("mediacontrols.duration", -1);
        final long position = dataMap.getLong("mediacontrols.position", -1);
        final long updateTime = dataMap.getLong("mediacontrols.position_update_time", 0);
        final float playbackSpeed =
                dataMap.getFloat("mediacontrols.playback_speed", /* defaultValue= */ 1f);
        final long queueCurrent = dataMap.getLong("mediacontrols.queue.current", 0L);

        final List<CustomActionData> actions;
        List<SimpleDataMap> customActionsDataMaps =
                dataMap.getDataMapArrayList("mediacontrols.custom_actions");
        // No list gives null actions, while a list whose entries are all dropped gives an empty
        // list; both add no custom actions later.
        if (customActionsDataMaps == null) {
            actions = null;
        } else {
            actions = new ArrayList<>(customActionsDataMaps.size());
            for (int i = 0, size = customActionsDataMaps.size(); i < size; ++i) {
                SimpleDataMap customAction = customActionsDataMaps.get(i);
                String action = customAction.getString("mediacontrols.custom_action_action");
                String name = customAction.getString("mediacontrols.custom_action_name");
                // The icon token is resolved before the null checks, so it is requested even for
                // entries dropped below.
                String iconToken =
                        mediaStorage.getTokenForAssetReference(
                                item,
                                customAction.getAssetReference("mediacontrols.custom_action_icon"),
                                mediaItemId);
                // An entry is kept only if its action, its name and its icon token are all
                // present.
                if (action != null && name != null && iconToken != null) {
                    CustomActionData$Builder customActionBuilder = CustomActionData.builder();
                    ((AutoValue_CustomActionData$Builder) customActionBuilder).action = action;
                    customActionBuilder.setName(name);
                    customActionBuilder.setIconToken(iconToken);
                    actions.add(customActionBuilder.build());
                }
            }
        }

        final int transportFlags = dataMap.getInt("mediacontrols.transport_flags", 0);
        {
            String itemAuthority = item.uri.getAuthority();
            boolean supportsMediaBrowsing =
                    dataMap.getBoolean("mediacontrols.supports_media_browsing");
        }
        final String applicationLabel =
                nullToEmpty(dataMap.getString("mediacontrols.application_label"));
        int mediaColor = dataMap.getInt("mediacontrols.media_theme_color_primary_dark", 0);
        boolean useMediaColorControls =
                dataMap.getBoolean("mediacontrols.controls_color_from_theme");
        final boolean reserveSpaceForPrevious =
                dataMap.getBoolean("mediacontrols.reserve_space_for_previous");
        final boolean reserveSpaceForNext =
                dataMap.getBoolean("mediacontrols.reserve_space_for_next");

        final boolean notificationsAreDataSource =
                dataMap.getBoolean("mediacontrols.notifications.data.source");
        final boolean watchAppAutoLaunchEnabled =
                dataMap.getBoolean("mediacontrols.watch_app_auto_launch_enabled");
        final String watchAppAutoLaunchExtra =
                dataMap.getString("mediacontrols.watch_app_auto_launch_extra");

        final String mediaUri = dataMap.getString("mediacontrols.media_uri");
        final SimpleDataMap bundleAsDataMap =
                dataMap.getDataMap("mediacontrols.wear_media_bundle");
        // The nested map is serialized and re-parsed as a Play Services DataMap so it can be
        // turned into a platform Bundle.
        final Bundle wearMediaBundle =
                bundleAsDataMap == null
                        ? null
                        : DataMap.fromByteArray(bundleAsDataMap.toByteArray()).toBundle();

        // Set on the calling thread before the post, so the next loadDataItem compares against
        // this item even if the runnable has not yet run.
        activeMediaItemId = mediaItemId;

        // All values are captured as finals above, so the runnable works on the main thread
        // without touching the data map.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MediaItemDataCreator creator = mediaControlDataCreator;
                ThreadUtils.checkOnMainThread();
                MediaItemData$Builder builder = MediaItemData.builder();
                builder.mediaItemId = mediaItemId;
                builder.artistName = artist;
                builder.songTitle = title;
                builder.duration = duration;
                builder.applicationLabel = applicationLabel;
                builder.setPlaying(playing);
                // Bit 0x1 enables previous and bit 0x80 enables next. Example: flags 0x81 enable
                // both, 0x80 only next, and 0 neither.
                builder.setSupportsPrevious((1 & transportFlags) == 1);
                builder.setSupportsNext((transportFlags & 0x80) != 0);
                builder.position = position;
                builder.lastPositionUpdateTime = updateTime;
                builder.playbackSpeed = playbackSpeed;
                builder.reserveSpaceForPrevious = reserveSpaceForPrevious;
                builder.reserveSpaceForNext = reserveSpaceForNext;
                builder.volume = volume;
                builder.notificationsAreDataSource = notificationsAreDataSource;
                builder.watchAppAutoLaunchEnabled = watchAppAutoLaunchEnabled;
                builder.watchAppAutoLaunchExtra = watchAppAutoLaunchExtra;
                // The enabler is checked when the runnable runs, not when the item was loaded.
                if (creator.thirdPartyMediaControlsEnabler.isEnabled()) {
                    builder.mediaUri = mediaUri;
                    builder.wearMediaBundle = wearMediaBundle;
                }
                if (albumArtToken != null) {
                    builder.albumArtToken = albumArtToken;
                }
                if (albumAppIconToken != null) {
                    builder.appIconToken = albumAppIconToken;
                }
                if (actions != null) {
                    for (CustomActionData customActionData : actions) {
                        builder.addCustomAction(customActionData);
                    }
                }
                builder.tapIntent = creator.startMediaControlsIntent;
                // The manager receives the built item together with the creator's listener, so
                // control actions from the UI go back through that listener.
                creator.mediaControlManager.addOrUpdateMediaItemData(
                        builder.build(), creator.mediaControlListener);
            }
        });
    }
}
