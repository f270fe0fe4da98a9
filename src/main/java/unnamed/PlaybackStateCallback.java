/*
 * Receives playback and skip availability changes, clears, and a name.
 */
package unnamed;

public interface PlaybackStateCallback {
    void onStateChanged(boolean isPlaying, boolean canSkipNext, boolean canSkipPrevious);

    void onStateCleared();

    String getName();
}
