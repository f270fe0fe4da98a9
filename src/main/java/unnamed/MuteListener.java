/*
 * Receives a muted flag; SoundToggleAction passes true when sound is turned off.
 */
package unnamed;

public interface MuteListener {
    void setMuted(boolean muted);
}
