/*
 * Holds the state of one media session as a value object: every property is set once through the
 * constructor and read through its own accessor. equals compares against any MediaSessionInfo
 * through the other object's accessors rather than its fields, so it also works with other
 * implementations of that type. hashCode mixes the same properties with the same float handling as
 * equals, keeping the two consistent for equal objects. toString prints every property in
 * declaration order, including nulls.
 */
package com.google.android.libraries.wear.wcs.contract.media;

import com.google.common.collect.ImmutableList;

import android.app.PendingIntent;
import android.os.Bundle;


final class AutoValue_MediaSessionInfo extends MediaSessionInfo {

    /**
     * Fields are final and set only in the constructor. When built through the builder,
     * mediaItemId, artistName, songTitle and applicationLabel are non-null, while tapIntent,
     * albumArtToken, appIconToken, customActions and extras may be null.
     */
    private final MediaItemId mediaItemId;
    private final String artistName;
    private final String songTitle;
    private final String applicationLabel;
    private final int playingState;
    private final boolean supportsPrevious;
    private final boolean supportsNext;
    private final boolean reserveSpaceForPrevious;
    private final boolean reserveSpaceForNext;
    private final PendingIntent tapIntent;
    private final String albumArtToken;
    private final String appIconToken;
    private final ImmutableList customActions;
    private final float volume;
    private final long durationMs;
    private final long positionMs;
    private final long lastPositionUpdateTimeMs;
    private final float playbackSpeed;
    private final boolean supportsAbsoluteVolume;
    private final int volumeIncrementsNumber;
    private final int dominantColor;
    /**
     * The Bundle is kept by reference and returned as-is by extras(). Changes made to it through
     * any reference show up in this object's toString, equals and hashCode.
     */
    private final Bundle extras;

    /**
     * The constructor performs no checks of its own. It relies on the caller, the builder's
     * createMediaSessionInfo, having already rejected unset required values and copied
     * customActions into an ImmutableList.
     */
    AutoValue_MediaSessionInfo(
            MediaItemId mediaItemId,
            String artistName,
            String songTitle,
            String applicationLabel,
            int playingState,
            boolean supportsPrevious,
            boolean supportsNext,
            boolean reserveSpaceForPrevious,
            boolean reserveSpaceForNext,
            PendingIntent tapIntent,
            String albumArtToken,
            String appIconToken,
            ImmutableList customActions,
            float volume,
            long durationMs,
            long positionMs,
            long lastPositionUpdateTimeMs,
            float playbackSpeed,
            boolean supportsAbsoluteVolume,
            int volumeIncrementsNumber,
            int dominantColor,
            Bundle extras) {
        this.mediaItemId = mediaItemId;
        this.artistName = artistName;
        this.songTitle = songTitle;
        this.applicationLabel = applicationLabel;
        this.playingState = playingState;
        this.supportsPrevious = supportsPrevious;
        this.supportsNext = supportsNext;
        this.reserveSpaceForPrevious = reserveSpaceForPrevious;
        this.reserveSpaceForNext = reserveSpaceForNext;
        this.tapIntent = tapIntent;
        this.albumArtToken = albumArtToken;
        this.appIconToken = appIconToken;
        this.customActions = customActions;
        this.volume = volume;
        this.durationMs = durationMs;
        this.positionMs = positionMs;
        this.lastPositionUpdateTimeMs = lastPositionUpdateTimeMs;
        this.playbackSpeed = playbackSpeed;
        this.supportsAbsoluteVolume = supportsAbsoluteVolume;
        this.volumeIncrementsNumber = volumeIncrementsNumber;
        this.dominantColor = dominantColor;
        this.extras = extras;
    }

    @Override
    public MediaItemId mediaItemId() {
        return mediaItemId;
    }

    @Override
    public String artistName() {
        return artistName;
    }

    @Override
    public String songTitle() {
        return songTitle;
    }

    @Override
    public String applicationLabel() {
        return applicationLabel;
    }

    @Override
    public int playingState() {
        return playingState;
    }

    @Override
    public boolean supportsPrevious() {
        return supportsPrevious;
    }

    @Override
    public boolean supportsNext() {
        return supportsNext;
    }

    @Override
    public boolean reserveSpaceForPrevious() {
        return reserveSpaceForPrevious;
    }

    @Override
    public boolean reserveSpaceForNext() {
        return reserveSpaceForNext;
    }

    @Override
    public PendingIntent tapIntent() {
        return tapIntent;
    }

    @Override
    public String albumArtToken() {
        return albumArtToken;
    }

    @Override
    public String appIconToken() {
        return appIconToken;
    }

    @Override
    public ImmutableList customActions() {
        // Returns the held ImmutableList itself. No defensive copy is needed, because the list
        // cannot be modified.
        return customActions;
    }

    @Override
    public float volume() {
        return volume;
    }

    @Override
    public long durationMs() {
        return durationMs;
    }

    @Override
    public long positionMs() {
        return positionMs;
    }

    @Override
    public long lastPositionUpdateTimeMs() {
        return lastPositionUpdateTimeMs;
    }

    @Override
    public float playbackSpeed() {
        return playbackSpeed;
    }

    @Override
    public boolean supportsAbsoluteVolume() {
        return supportsAbsoluteVolume;
    }

    @Override
    public int volumeIncrementsNumber() {
        return volumeIncrementsNumber;
    }

    @Override
    public int dominantColor() {
        return dominantColor;
    }

    @Override
    public Bundle extras() {
        return extras;
    }

    @Override
    public String toString() {
        // Null optional properties appear as the text "null", and floats, longs and booleans use
        // their default string forms. The extras Bundle and tapIntent are printed through their
        // own toString.
        return "MediaSessionInfo{"
                + "mediaItemId=" + mediaItemId + ", "
                + "artistName=" + artistName + ", "
                + "songTitle=" + songTitle + ", "
                + "applicationLabel=" + applicationLabel + ", "
                + "playingState=" + playingState + ", "
                + "supportsPrevious=" + supportsPrevious + ", "
                + "supportsNext=" + supportsNext + ", "
                + "reserveSpaceForPrevious=" + reserveSpaceForPrevious + ", "
                + "reserveSpaceForNext=" + reserveSpaceForNext + ", "
                + "tapIntent=" + tapIntent + ", "
                + "albumArtToken=" + albumArtToken + ", "
                + "appIconToken=" + appIconToken + ", "
                + "customActions=" + customActions + ", "
                + "volume=" + volume + ", "
                + "durationMs=" + durationMs + ", "
                + "positionMs=" + positionMs + ", "
                + "lastPositionUpdateTimeMs=" + lastPositionUpdateTimeMs + ", "
                + "playbackSpeed=" + playbackSpeed + ", "
                + "supportsAbsoluteVolume=" + supportsAbsoluteVolume + ", "
                + "volumeIncrementsNumber=" + volumeIncrementsNumber + ", "
                + "dominantColor=" + dominantColor + ", "
                + "extras=" + extras + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The same-instance shortcut returns true without comparing any properties.
        if (o == this) {
            return true;
        }
        // instanceof is false for null and for unrelated types, so those cases fall through to
        // return false.
        if (o instanceof MediaSessionInfo) {
            MediaSessionInfo that = (MediaSessionInfo) o;
            // Required references are dereferenced without a null check, because the builder
            // guarantees they are non-null. Optional ones use the ternary form, where two nulls
            // count as equal. The floats are compared by bit pattern, so NaN equals NaN while 0.0f
            // and -0.0f differ, which matches how hashCode treats them.
            return (this.mediaItemId.equals(that.mediaItemId()))
                    && (this.artistName.equals(that.artistName()))
                    && (this.songTitle.equals(that.songTitle()))
                    && (this.applicationLabel.equals(that.applicationLabel()))
                    && (this.playingState == that.playingState())
                    && (this.supportsPrevious == that.supportsPrevious())
                    && (this.supportsNext == that.supportsNext())
                    && (this.reserveSpaceForPrevious == that.reserveSpaceForPrevious())
                    && (this.reserveSpaceForNext == that.reserveSpaceForNext())
                    && ((this.tapIntent == null) ? (that.tapIntent() == null) : this.tapIntent.equals(that.tapIntent()))
                    && ((this.albumArtToken == null) ? (that.albumArtToken() == null) : this.albumArtToken.equals(that.albumArtToken()))
                    && ((this.appIconToken == null) ? (that.appIconToken() == null) : this.appIconToken.equals(that.appIconToken()))
                    && ((this.customActions == null) ? (that.customActions() == null) : this.customActions.equals(that.customActions()))
                    && (Float.floatToIntBits(this.volume) == Float.floatToIntBits(that.volume()))
                    && (this.durationMs == that.durationMs())
                    && (this.positionMs == that.positionMs())
                    && (this.lastPositionUpdateTimeMs == that.lastPositionUpdateTimeMs())
                    && (Float.floatToIntBits(this.playbackSpeed) == Float.floatToIntBits(that.playbackSpeed()))
                    && (this.supportsAbsoluteVolume == that.supportsAbsoluteVolume())
                    && (this.volumeIncrementsNumber == that.volumeIncrementsNumber())
                    && (this.dominantColor == that.dominantColor())
                    && ((this.extras == null) ? (that.extras() == null) : this.extras.equals(that.extras()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each property, multiplies by 1000003 and then XORs in that
        // property's hash. Property order therefore affects the result, and int overflow simply
        // wraps around.
        int h = 1;
        h *= 1000003;
        h ^= mediaItemId.hashCode();
        h *= 1000003;
        h ^= artistName.hashCode();
        h *= 1000003;
        h ^= songTitle.hashCode();
        h *= 1000003;
        h ^= applicationLabel.hashCode();
        h *= 1000003;
        h ^= playingState;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= supportsPrevious ? 1231 : 1237;
        h *= 1000003;
        h ^= supportsNext ? 1231 : 1237;
        h *= 1000003;
        h ^= reserveSpaceForPrevious ? 1231 : 1237;
        h *= 1000003;
        h ^= reserveSpaceForNext ? 1231 : 1237;
        h *= 1000003;
        // A null optional field contributes 0, in line with equals treating two nulls as equal.
        h ^= (tapIntent == null) ? 0 : tapIntent.hashCode();
        h *= 1000003;
        h ^= (albumArtToken == null) ? 0 : albumArtToken.hashCode();
        h *= 1000003;
        h ^= (appIconToken == null) ? 0 : appIconToken.hashCode();
        h *= 1000003;
        h ^= (customActions == null) ? 0 : customActions.hashCode();
        h *= 1000003;
        // Hashing the float's bit pattern matches equals, which compares the same bits.
        h ^= Float.floatToIntBits(volume);
        h *= 1000003;
        // Folds the 64-bit value into 32 bits the way Long.hashCode does. For durationMs =
        // 4294967296 (2^32), the shift gives 1, the XOR gives 4294967297, and the int cast keeps
        // the low 32 bits, which is 1. A small value such as 5000 has zero upper bits, so it
        // hashes to 5000.
        h ^= (int) ((durationMs >>> 32) ^ durationMs);
        h *= 1000003;
        h ^= (int) ((positionMs >>> 32) ^ positionMs);
        h *= 1000003;
        h ^= (int) ((lastPositionUpdateTimeMs >>> 32) ^ lastPositionUpdateTimeMs);
        h *= 1000003;
        h ^= Float.floatToIntBits(playbackSpeed);
        h *= 1000003;
        h ^= supportsAbsoluteVolume ? 1231 : 1237;
        h *= 1000003;
        h ^= volumeIncrementsNumber;
        h *= 1000003;
        h ^= dominantColor;
        h *= 1000003;
        h ^= (extras == null) ? 0 : extras.hashCode();
        return h;
    }

}
