/*
 * Holds one snapshot of a media session for display, made through MediaItemDataBuilder: build()
 * checks the id and the next/previous flags, then the constructor copies each builder field and
 * rejects a null artist, song, label or state. toString and dumpState print the item for logs,
 * replacing artist and song with short hash prefixes so their text never appears. Only
 * playingState and customActions stay assignable after construction.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import com.google.common.base.Preconditions;
import com.google.common.base.MoreObjects;

public final class MediaItemData implements StateDumpable {
    public final MediaSessionId mediaId;
    public final String artist;
    public final String song;
    public final String applicationLabel;
    /**
     * One of the two non-final fields, so holders can reassign it after build.
     */
    public MediaPlayingState playingState;
    public final boolean supportsPrevious;
    public final boolean supportsNext;
    public final boolean supportsAbsoluteVolume;
    public final boolean reserveSpaceForPrevious;
    public final boolean reserveSpaceForNext;
    public final PendingIntent contentIntent;
    public final String contentId;
    public final int maxVolume;
    public final String packageName;
    /**
     * Null when the builder had no actions; otherwise a copy of the builder's list made at
     * construction.
     */
    public List customActions;
    public final long duration;
    public final long position;
    public final long lastUpdateTime;
    public final float playbackSpeed;
    public final float volume;
    public final int maxRating;
    public final boolean notificationsAreDataSource;
    public final boolean autoLaunchEnabled;
    public final String autoLaunchExtra;
    public final String mediaUri;
    /**
     * Assigned by reference from the builder, unlike customActions, so later changes to that
     * Bundle show here too.
     */
    public final Bundle extras;

    // Shortened hex hash, used so that artist and song names are not logged.
    public static String toHexPrefix(int hashCode) {
        String hex = Integer.toHexString(hashCode);
        // Keeps at most six hex digits: 0x1a2b3c4d gives 1a2b3c while 255 gives just ff; negative
        // codes print as eight digits and are also cut to six.
        return hex.substring(0, Math.min(hex.length(), 6));
    }

    /**
     * Hashing artist and song needs both non-null, which the constructor guarantees.
     */
    @Override
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(getClass());
        helper.add("id", this.mediaId);
        helper.add("app", this.applicationLabel);
        helper.add("artist", toHexPrefix(this.artist.hashCode()));
        helper.add("song", toHexPrefix(this.song.hashCode()));
        helper.add("playing", this.playingState);
        return helper.toString();
    }

    public static MediaItemDataBuilder builder() {
        return new MediaItemDataBuilder();
    }

    /**
     * Prints most fields in one indented block; contentIntent, contentId, maxVolume, packageName,
     * lastUpdateTime, playbackSpeed, maxRating and extras are left out.
     */
    @Override
    public final void dumpState(IndentingPrinter pw, boolean verbose) {
        pw.println("MediaItemData");
        pw.increaseIndent();
        pw.printlnKeyValue("id", this.mediaId);
        pw.printlnKeyValue("applicationLabel", this.applicationLabel);
        pw.printlnKeyValue("artistHash", toHexPrefix(this.artist.hashCode()));
        pw.printlnKeyValue("songHash", toHexPrefix(this.song.hashCode()));
        pw.printlnKeyValue("playingState", this.playingState);
        pw.printlnKeyValue("supportsPrevious", this.supportsPrevious);
        pw.printlnKeyValue("supportsNext", this.supportsNext);
        pw.printlnKeyValue("reserveSpaceForPrevious", this.reserveSpaceForPrevious);
        pw.printlnKeyValue("reserveSpaceForNext", this.reserveSpaceForNext);
        pw.printlnKeyValue("customActions", this.customActions);
        pw.printlnKeyValue("duration", this.duration);
        pw.printlnKeyValue("position", this.position);
        pw.printlnKeyValue("volume", this.volume);
        pw.printlnKeyValue("notificationsAreDataSource", this.notificationsAreDataSource);
        pw.printlnKeyValue("autoLaunchEnabled", this.autoLaunchEnabled);
        pw.printlnKeyValue("autoLaunchExtra", this.autoLaunchExtra);
        pw.printlnKeyValue("mediaUri", this.mediaUri);
        pw.printlnKeyValue("supportsAbsoluteVolume", this.supportsAbsoluteVolume);
        // Restores the indent so whatever is printed after this block lines up with what came
        // before.
        pw.decreaseIndent();
    }

    /**
     * Required fields are checked in declaration order, so the first null among id, artist, song,
     * label and state throws NullPointerException and no item is made.
     */
    public MediaItemData(MediaItemDataBuilder builder) {
        MediaSessionId mediaId = builder.mediaId;
        Preconditions.checkNotNull(mediaId);
        this.mediaId = mediaId;

        String artist = builder.artist;
        Preconditions.checkNotNull(artist);
        this.artist = artist;

        String song = builder.song;
        Preconditions.checkNotNull(song);
        this.song = song;

        String appLabel = builder.applicationLabel;
        Preconditions.checkNotNull(appLabel);
        this.applicationLabel = appLabel;

        MediaPlayingState playingState = builder.playingState;
        Preconditions.checkNotNull(playingState);
        this.playingState = playingState;

        this.supportsPrevious = builder.supportsPrevious;
        this.supportsNext = builder.supportsNext;
        this.supportsAbsoluteVolume = builder.supportsAbsoluteVolume;
        this.reserveSpaceForPrevious = builder.reserveSpaceForPrevious;
        this.reserveSpaceForNext = builder.reserveSpaceForNext;
        this.contentIntent = builder.contentIntent;
        this.contentId = builder.contentId;
        this.maxVolume = builder.maxVolume;
        this.packageName = builder.packageName;

        List custom = builder.customActions;
        // Copying detaches the item from the builder, so more addCustomAction calls on the same
        // builder do not change this item.
        if (custom != null) {
            this.customActions = new ArrayList(custom);
        }

        this.duration = builder.duration;
        this.position = builder.position;
        this.lastUpdateTime = builder.lastUpdateTime;
        this.playbackSpeed = builder.playbackSpeed;
        this.volume = builder.volume;
        this.maxRating = builder.maxRating;
        this.notificationsAreDataSource = builder.notificationsAreDataSource;
        this.autoLaunchEnabled = builder.autoLaunchEnabled;
        this.autoLaunchExtra = builder.autoLaunchExtra;
        this.mediaUri = builder.mediaUri;
        this.extras = builder.extras;
    }
}
