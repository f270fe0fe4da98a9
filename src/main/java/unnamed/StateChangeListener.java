/*
 * Callback that StateDecider invokes on each listener in UserSettingsManager.stateListeners.
 */
package unnamed;

public interface StateChangeListener {

    void onStateChanged();
}
