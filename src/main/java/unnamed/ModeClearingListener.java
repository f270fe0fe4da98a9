/*
 * Post-dispatch callback that clears the controller's pendingEvent when the dispatched event is
 * that same object, whatever the success flag, so enterMode stops refusing new modes.
 */
package unnamed;

public final class ModeClearingListener implements PostDispatchCallback {

    public final UiModeController uiModeController;

    public ModeClearingListener(UiModeController uiModeController) {
        this.uiModeController = uiModeController;
    }

    @Override
    public final void onDispatched(Object event, boolean success) {
        UiModeController controller = this.uiModeController;
        if (event == controller.pendingEvent) {
            controller.pendingEvent = null;
        }
    }
}
