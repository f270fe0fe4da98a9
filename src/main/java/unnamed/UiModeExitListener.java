/*
 * goToWatchFace calls this through notifyExit just before releasing the mode it was registered
 * with.
 */
package unnamed;

public interface UiModeExitListener {
    void onExit();
}
