/*
 * Stops a running timer; AmbientTimer acts on the first call and logs a warning on later ones.
 */
package unnamed;

public interface TimerStopper {
    void stop();
}
