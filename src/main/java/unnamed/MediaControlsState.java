/*
 * Immutable snapshot of media state, copied field by field from a MediaStateBuilder and passed
 * through scheduleUpdate and the retry callback. Its toString is shaped for logs and leaves out
 * the text of the track.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

import java.util.Locale;

public final class MediaControlsState {
    public final String album;
    public final String applicationName;
    public final String artist;
    public final Duration duration;
    public final Duration elapsed;
    public final boolean playing;
    public final String song;
    public final float speed;
    public final Instant timestamp;
    public final float volume;

    /**
     * Values are copied at construction, so later builder changes do not reach an existing
     * snapshot; Duration and Instant are immutable and need no copying.
     */
    public MediaControlsState(MediaStateBuilder mediaStateBuilder) {
        this.playing = mediaStateBuilder.playing;
        this.artist = mediaStateBuilder.artist;
        this.album = mediaStateBuilder.album;
        this.song = mediaStateBuilder.song;
        this.volume = mediaStateBuilder.volume;
        this.applicationName = mediaStateBuilder.applicationName;
        this.duration = mediaStateBuilder.duration;
        this.elapsed = mediaStateBuilder.elapsed;
        this.timestamp = mediaStateBuilder.timestamp;
        this.speed = mediaStateBuilder.speed;
    }

    @Override
    public final String toString() {
        // Artist and song are replaced by a short hash of their hashCode, or the literal null when
        // absent; the application name is printed as is, and album, times, speed and volume are
        // left out.
        Object str;
        Object[] objArr = new Object[4];
        objArr[0] = this.applicationName;
        String str2 = this.artist;
        Object obj = "null";
        if (str2 == null) {
            str = obj;
        } else {
            str = StreamTimelineLogger.shortHash(str2.hashCode());
        }
        objArr[1] = str;
        String str3 = this.song;
        if (str3 != null) {
            obj = StreamTimelineLogger.shortHash(str3.hashCode());
        }
        objArr[2] = obj;
        objArr[3] = Boolean.valueOf(this.playing);
        return String.format(Locale.US, "application=%s, artist=%s, song=%s, playing=%b", objArr);
    }
}
