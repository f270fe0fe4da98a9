/*
 * Builds the MediaSessionState parcelable from a MediaItemData. Metadata fields go into
 * MediaMetadata, and playback fields and custom actions go into PlaybackState. Both are then
 * combined with the given session token, the volume and the wear media bundle.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi;

import com.google.android.clockwork.wcs.media.CustomActionData;
import com.google.android.clockwork.wcs.media.MediaItemData;
import com.google.android.clockwork.wcs.media.MediaItemData$PlayingState;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaMetadata;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionState;
import com.google.android.clockwork.wcs.media.thirdpartyapi.contract.PlaybackState;
import com.google.common.collect.ImmutableList;

import java.util.List;

/** Type converters for the thirdpartyapi package. */
public final class TypeConversions {

  /** Converts a MediaItemData object to a MediaSessionState AIDL parcelable. */
  public static MediaSessionState createMediaSessionState(
      String sessionToken, MediaItemData mediaItemData) {
    MediaMetadata mediaMetadata =
        MediaMetadata.create(
            mediaItemData.songTitle,
            mediaItemData.artistName,
            mediaItemData.duration,
            mediaItemData.mediaUri,
            mediaItemData.albumArtToken);

    // Maps the playing state to its AIDL value.
    MediaItemData$PlayingState state = mediaItemData.playingState;
    int playingState;
    // Maps by ordinal rather than by constant, so the enum's first three constants become 0, 1 and
    // 2; for example, ordinal 2 yields 2. Reordering the enum changes the values sent, and any
    // further constant throws an AssertionError.
    switch (state.ordinal()) {
      case 0:
        playingState = 0;
        break;
      case 1:
        playingState = 1;
        break;
      case 2:
        playingState = 2;
        break;
      default:
        throw new AssertionError("Invalid PlayingState value.");
    }

    boolean supportsNext = mediaItemData.supportsNext;
    boolean supportsPrevious = mediaItemData.supportsPrevious;
    long position = mediaItemData.position;
    long lastPositionUpdateTime = mediaItemData.lastPositionUpdateTime;
    List<CustomActionData> customActionDataList = mediaItemData.customActions;
    ImmutableList.Builder customActionDataListBuilder = ImmutableList.builder();
    // A null customActions list yields an empty list in the PlaybackState rather than null.
    if (customActionDataList != null) {
      for (CustomActionData customAction : customActionDataList) {
        // Each internal action is copied into the contract type with its action, name and icon
        // token, and the original order is kept.
        customActionDataListBuilder.add(
            com.google.android.clockwork.wcs.media.thirdpartyapi.contract.CustomActionData.create(
                customAction.getAction(), customAction.getName(), customAction.getIconToken()));
      }
    }

    PlaybackState playbackState =
        PlaybackState.create(
            playingState,
            supportsNext,
            supportsPrevious,
            position,
            lastPositionUpdateTime,
            customActionDataListBuilder.build());

    // The sessionToken argument is stored as given; this method does not convert it.
    return MediaSessionState.create(
        sessionToken,
        mediaMetadata,
        playbackState,
        mediaItemData.volume,
        mediaItemData.wearMediaBundle);
  }
}
