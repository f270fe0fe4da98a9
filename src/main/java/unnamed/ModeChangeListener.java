/*
 * Bus subscriber given the UI mode controller and told when to release.
 */
package unnamed;

public interface ModeChangeListener extends ModuleBusSubscriber {
    void attachModeController(UiModeController uiModeController);

    void onRelease();
}
