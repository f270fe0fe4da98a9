/*
 * Adapts ModeRequester to one of two targets chosen by kind: kind 0 forwards to a
 * UiModeController, and any other kind goes to a GestureController.
 */
package unnamed;

public final class ModeRequestAdapter implements ModeRequester {
    private final int kind;
    private final Object target;

    @Override
    public final void onModeSet(DisplayMode mode) {
        // Kind 0 releases the mode on the controller; any other kind sets the gesture controller's
        // pending recognizers for MODE_WATCH_FACE, whatever mode was passed.
        switch (this.kind) {
            case 0:
                UiModeController controller = (UiModeController) this.target;
                controller.releaseMode(mode);
                break;
            default:
                DisplayMode newMode = DisplayMode.MODE_WATCH_FACE;
                GestureController gestureController = (GestureController) this.target;
                gestureController.setPendingRecognizers(newMode);
                break;
        }
    }

    @Override
    public final boolean requestMode(DisplayMode mode, UiModeExitListener exitListener) {
        boolean result;
        // Kind 0 returns the controller's answer, which is false while a change is pending or
        // another mode is held; other kinds set the pending recognizers and always return true.
        switch (this.kind) {
            case 0:
                UiModeController controller = (UiModeController) this.target;
                result = controller.enterMode(mode, exitListener);
                break;
            default:
                GestureController gestureController = (GestureController) this.target;
                gestureController.setPendingRecognizers(mode);
                result = true;
                break;
        }
        return result;
    }

    public ModeRequestAdapter(GestureController target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ModeRequestAdapter(UiModeController controller, int type) {
        this.kind = type;
        this.target = controller;
    }
}
