/*
 * Collects fields for a MediaItemData with sentinel defaults: -1 for duration, position, volume
 * and maxRating, speed 1 and an unknown state. build() demands a media id and that
 * setSupportsPrevious and setSupportsNext were each called, even with false, because assigning the
 * public fields directly leaves their has-flags unset.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import com.google.common.base.Preconditions;

public final class MediaItemDataBuilder {
    public MediaSessionId mediaId;
    public String artist;
    public String song;
    public String applicationLabel;
    public MediaPlayingState playingState = MediaPlayingState.STATE_UNKNOWN;
    public boolean supportsPrevious;
    // Set once supportsPrevious has been assigned; required by build().
    private boolean hasSupportsPrevious;
    public boolean supportsNext;
    // Set once supportsNext has been assigned; required by build().
    private boolean hasSupportsNext;
    public boolean supportsAbsoluteVolume;
    public boolean reserveSpaceForPrevious;
    public boolean reserveSpaceForNext;
    public PendingIntent contentIntent;
    public String contentId;
    public int maxVolume;
    public String packageName;
    public List customActions;
    public long duration = -1L;
    public long position = -1L;
    public long lastUpdateTime = 0L;
    public float playbackSpeed = 1.0f;
    public float volume = -1.0f;
    public int maxRating = -1;
    public boolean notificationsAreDataSource;
    public boolean autoLaunchEnabled;
    public String autoLaunchExtra;
    public String mediaUri;
    public Bundle extras;

    public final MediaItemData build() {
        Preconditions.checkNotNull(this.mediaId);
        // A skipped setter throws IllegalArgumentException rather than NullPointerException;
        // artist, song and label are checked later by the constructor.
        Preconditions.checkArgument(this.hasSupportsPrevious);
        Preconditions.checkArgument(this.hasSupportsNext);
        return new MediaItemData(this);
    }

    public final void addCustomAction(CustomActionData2 action) {
        // Created on first use, so a builder that never gets an action yields a null list in the
        // item.
        if (this.customActions == null) {
            this.customActions = new ArrayList();
        }
        this.customActions.add(action);
    }

    public final void setPlayingState(boolean isPlaying) {
        // Only playing or paused can be set here; unknown remains only as the field's default.
        if (isPlaying) {
            this.playingState = MediaPlayingState.STATE_PLAYING;
        } else {
            this.playingState = MediaPlayingState.STATE_PAUSED;
        }
    }

    public final void setSupportsNext(boolean supports) {
        this.supportsNext = supports;
        this.hasSupportsNext = true;
    }

    public final void setSupportsPrevious(boolean supports) {
        this.supportsPrevious = supports;
        this.hasSupportsPrevious = true;
    }
}
