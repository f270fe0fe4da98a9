/*
 * Converts the media layer's MediaItemData into the contract MediaSessionInfo by copying its
 * shared fields into a builder, mapping the playing-state enum to an int and rebuilding each
 * custom action as a contract object. Fields the item data lacks get fixed "unknown" or "none"
 * constants.
 */
package com.google.android.clockwork.wcs.media;

import com.google.android.libraries.wear.wcs.contract.media.Constants;
import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The utility class to convert {@code MediaItemData} to {@code MediaSessionInfo}.
 */
public final class MediaItemConverterUtil {

  /**
   * Get the {@code MediaSessionInfo} from the {@code MediaItemData}.
   */
  public static MediaSessionInfo getMediaSessionInfoFromItemData(
      MediaItemData mediaItemData) {
    // A null item yields a null result rather than an exception, so callers must handle null.
    if (mediaItemData == null) {
      return null;
    }

    MediaSessionInfo.Builder builder = MediaSessionInfo.newBuilder();

    com.google.android.clockwork.wcs.media.MediaItemId mediaItemId = mediaItemData.mediaItemId;
    // Only the package name and local-session flag are carried into the contract ID; the
    // certificate bytes and session token are not.
    builder.setMediaItemId(
        com.google.android.libraries.wear.wcs.contract.media.MediaItemId.create(
            mediaItemId.packageName, mediaItemId.isLocalSession));
    builder.setApplicationLabel(mediaItemData.applicationLabel);
    builder.setArtistName(mediaItemData.artistName);

    MediaItemData$PlayingState playingState = mediaItemData.playingState;
    // Maps the state to the contract's int values: 0 unknown, 1 playing, 2 paused.
    int state = 0;
    // STATE_UNKNOWN and any unlisted value fall through with state still 0.
    switch (playingState) {
      case STATE_PAUSED:
        state = 2;
        break;
      case STATE_PLAYING:
        state = 1;
        break;
      case STATE_UNKNOWN:
      default:
        break;
    }
    builder.setPlayingState(state);
    builder.setSongTitle(mediaItemData.songTitle);
    // Position and duration pass through unchanged, including -1 when the builder never set them.
    builder.setPositionMs(mediaItemData.position);
    builder.setLastPositionUpdateTimeMs(mediaItemData.lastPositionUpdateTime);
    builder.setPlaybackSpeed(mediaItemData.playbackSpeed);
    builder.setDurationMs(mediaItemData.duration);
    builder.setAlbumArtToken(mediaItemData.albumArtToken);
    builder.setAppIconToken(mediaItemData.appIconToken);

    List<CustomActionData> actions = mediaItemData.customActions;
    // A list is always built, so a null customActions becomes an empty list, not null.
    List<com.google.android.libraries.wear.wcs.contract.media.CustomActionData> actionList =
        new ArrayList<>();
    if (actions != null) {
      for (CustomActionData action : actions) {
        // Each action is rebuilt from its action, name and icon token, keeping the original order.
        actionList.add(com.google.android.libraries.wear.wcs.contract.media.CustomActionData.create(
            action.getAction(), action.getName(), action.getIconToken()));
      }
    }

    builder.setCustomActions(actionList);
    builder.setSupportsNext(mediaItemData.supportsNext);
    builder.setSupportsPrevious(mediaItemData.supportsPrevious);
    builder.setReserveSpaceForNext(mediaItemData.reserveSpaceForNext);
    builder.setReserveSpaceForPrevious(mediaItemData.reserveSpaceForPrevious);
    // Volume passes through as is, including the builder's default of -1.
    builder.setVolume(mediaItemData.volume);
    builder.setTapIntent(mediaItemData.tapIntent);
    // The item data holds no absolute volume, volume steps or artwork colour: they are unknown.
    builder.setSupportsAbsoluteVolume(false);
    builder.setVolumeIncrementsNumber(Constants.VOLUME_INCREMENTS_UNKNOWN);
    builder.setDominantColor(Constants.ARTWORK_COLOR_NONE);

    return builder.createMediaSessionInfo();
  }
}
