/*
 * Collects the properties of a media session one setter at a time and turns them into an immutable
 * AutoValue_MediaSessionInfo through createMediaSessionInfo. Every setter stores its argument and
 * returns this builder, so calls can be chained in any order, and a later call to the same setter
 * overwrites the earlier value. Primitive properties are held in wrapper fields so that null can
 * mean "never set", and the build method uses that to reject an object whose required properties
 * are missing. Five properties (tapIntent, albumArtToken, appIconToken, customActions and extras)
 * are optional and may still be null when the object is built.
 */
package com.google.android.libraries.wear.wcs.contract.media;

import com.google.common.collect.ImmutableList;

import android.app.PendingIntent;
import android.os.Bundle;

import java.util.List;


final class AutoValue_MediaSessionInfo$Builder extends MediaSessionInfo.Builder {

    private MediaItemId mediaItemId;
    private String artistName;
    private String songTitle;
    private String applicationLabel;
    /**
     * This and the other wrapper-typed fields (Integer, Boolean, Float, Long) stay null until
     * their setter runs. That is how createMediaSessionInfo tells an unset primitive from one that
     * was set to 0, 0.0 or false.
     */
    private Integer playingState;
    private Boolean supportsPrevious;
    private Boolean supportsNext;
    private Boolean reserveSpaceForPrevious;
    private Boolean reserveSpaceForNext;
    /**
     * The setters for tapIntent, albumArtToken, appIconToken, customActions and extras have no
     * null check. These properties may be left unset or set to null, and they are passed on to the
     * built object as null.
     */
    private PendingIntent tapIntent;
    private String albumArtToken;
    private String appIconToken;
    private ImmutableList customActions;
    private Float volume;
    private Long durationMs;
    private Long positionMs;
    private Long lastPositionUpdateTimeMs;
    private Float playbackSpeed;
    private Boolean supportsAbsoluteVolume;
    private Integer volumeIncrementsNumber;
    private Integer dominantColor;
    private Bundle extras;

    public AutoValue_MediaSessionInfo$Builder() {
    }

    @Override
    public MediaSessionInfo.Builder setMediaItemId(MediaItemId mediaItemId) {
        // Required reference properties reject null when they are set, so the caller gets an
        // immediate NullPointerException naming the field instead of a later missing-property
        // error at build time.
        if (mediaItemId == null) {
            throw new NullPointerException("Null mediaItemId");
        }
        this.mediaItemId = mediaItemId;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setArtistName(String artistName) {
        if (artistName == null) {
            throw new NullPointerException("Null artistName");
        }
        this.artistName = artistName;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setSongTitle(String songTitle) {
        if (songTitle == null) {
            throw new NullPointerException("Null songTitle");
        }
        this.songTitle = songTitle;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setApplicationLabel(String applicationLabel) {
        if (applicationLabel == null) {
            throw new NullPointerException("Null applicationLabel");
        }
        this.applicationLabel = applicationLabel;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setPlayingState(int playingState) {
        // The int is autoboxed into the Integer field, so any value, including 0, counts as set.
        this.playingState = playingState;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setSupportsPrevious(boolean supportsPrevious) {
        this.supportsPrevious = supportsPrevious;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setSupportsNext(boolean supportsNext) {
        this.supportsNext = supportsNext;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setReserveSpaceForPrevious(boolean reserveSpaceForPrevious) {
        this.reserveSpaceForPrevious = reserveSpaceForPrevious;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setReserveSpaceForNext(boolean reserveSpaceForNext) {
        this.reserveSpaceForNext = reserveSpaceForNext;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setTapIntent(PendingIntent tapIntent) {
        this.tapIntent = tapIntent;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setAlbumArtToken(String albumArtToken) {
        this.albumArtToken = albumArtToken;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setAppIconToken(String appIconToken) {
        this.appIconToken = appIconToken;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setCustomActions(List customActions) {
        // Copies the caller's list into an ImmutableList, so later changes to the caller's list do
        // not reach the built object. A null argument is stored as null, while a list that holds a
        // null element makes ImmutableList.copyOf throw a NullPointerException.
        this.customActions = customActions == null ? null : ImmutableList.copyOf(customActions);
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setVolume(float volume) {
        this.volume = volume;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setDurationMs(long durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setPositionMs(long positionMs) {
        this.positionMs = positionMs;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setLastPositionUpdateTimeMs(long lastPositionUpdateTimeMs) {
        this.lastPositionUpdateTimeMs = lastPositionUpdateTimeMs;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setPlaybackSpeed(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setSupportsAbsoluteVolume(boolean supportsAbsoluteVolume) {
        this.supportsAbsoluteVolume = supportsAbsoluteVolume;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setVolumeIncrementsNumber(int volumeIncrementsNumber) {
        this.volumeIncrementsNumber = volumeIncrementsNumber;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setDominantColor(int dominantColor) {
        this.dominantColor = dominantColor;
        return this;
    }

    @Override
    public MediaSessionInfo.Builder setExtras(Bundle extras) {
        // The Bundle is stored by reference, not copied, so the caller and the built object share
        // the same instance.
        this.extras = extras;
        return this;
    }

    /**
     * Checks every required property, then passes all 22 values to the value class constructor.
     * The builder's fields are not cleared afterwards, so it can be called again to build another
     * object from the same values, or after changing a few of them.
     */
    @Override
    public MediaSessionInfo createMediaSessionInfo() {
        // Builds a list of the unset property names. For example, with only songTitle and volume
        // unset, missing goes from "" to " songTitle" to " songTitle volume", and the message
        // reads "Missing required properties: songTitle volume". Each name brings its own leading
        // space, which is why the message prefix ends in a bare colon.
        String missing = "";
        if (this.mediaItemId == null) {
            missing = missing + " mediaItemId";
        }
        if (this.artistName == null) {
            missing = missing + " artistName";
        }
        if (this.songTitle == null) {
            missing = missing + " songTitle";
        }
        if (this.applicationLabel == null) {
            missing = missing + " applicationLabel";
        }
        // From here on, only wrapper fields are checked. A null means the setter was never called,
        // not that 0 or false was passed.
        if (this.playingState == null) {
            missing = missing + " playingState";
        }
        if (this.supportsPrevious == null) {
            missing = missing + " supportsPrevious";
        }
        if (this.supportsNext == null) {
            missing = missing + " supportsNext";
        }
        if (this.reserveSpaceForPrevious == null) {
            missing = missing + " reserveSpaceForPrevious";
        }
        if (this.reserveSpaceForNext == null) {
            missing = missing + " reserveSpaceForNext";
        }
        if (this.volume == null) {
            missing = missing + " volume";
        }
        if (this.durationMs == null) {
            missing = missing + " durationMs";
        }
        if (this.positionMs == null) {
            missing = missing + " positionMs";
        }
        if (this.lastPositionUpdateTimeMs == null) {
            missing = missing + " lastPositionUpdateTimeMs";
        }
        if (this.playbackSpeed == null) {
            missing = missing + " playbackSpeed";
        }
        if (this.supportsAbsoluteVolume == null) {
            missing = missing + " supportsAbsoluteVolume";
        }
        if (this.volumeIncrementsNumber == null) {
            missing = missing + " volumeIncrementsNumber";
        }
        if (this.dominantColor == null) {
            missing = missing + " dominantColor";
        }
        // An empty string means every check passed. Otherwise no object is built, and all missing
        // names are reported in one exception rather than one per attempt.
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // The required wrapper values are unboxed into primitive parameters here. The checks above
        // ensure none of them is null, so the unboxing cannot throw.
        return new AutoValue_MediaSessionInfo(
                this.mediaItemId,
                this.artistName,
                this.songTitle,
                this.applicationLabel,
                this.playingState,
                this.supportsPrevious,
                this.supportsNext,
                this.reserveSpaceForPrevious,
                this.reserveSpaceForNext,
                this.tapIntent,
                this.albumArtToken,
                this.appIconToken,
                this.customActions,
                this.volume,
                this.durationMs,
                this.positionMs,
                this.lastPositionUpdateTimeMs,
                this.playbackSpeed,
                this.supportsAbsoluteVolume,
                this.volumeIncrementsNumber,
                this.dominantColor,
                this.extras);
    }

}
