/*
 * Mutable accumulator for media state; defaults are speed 1.0 and volume -1, the value also used
 * when a volume update can't be parsed, and build takes an immutable snapshot.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

final class MediaStateBuilder {
    public String album;
    public String applicationName;
    public String artist;
    public Duration duration;
    public Duration elapsed;
    public boolean playing;
    public String song;
    public float speed = 1.0f;
    public Instant timestamp;
    public float volume = -1.0f;

    final MediaControlsState build() {
        return new MediaControlsState(this);
    }
}
