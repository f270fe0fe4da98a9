/*
 * Three playback states; builders start at unknown and set playing or paused.
 */
package unnamed;

public enum MediaPlayingState {
    STATE_UNKNOWN,
    STATE_PLAYING,
    STATE_PAUSED;
}
