package unnamed;

public final class ActionAdapter implements UiModeExitListener {
    /**
     * 0 retracts a TrayStateMachine on exit (the tutorial teardown of the OOBE module is
     * OobeTutorialExitListener).
     */
    private final int kind;
    public final Object target;

    /**
     * Retracts without animation.
     */
    private void retractTray() {
        ((TrayStateMachine)this.target).retract(false);
    }

    @Override
    public final void onExit() {
        switch (this.kind) {
            case 0:
                retractTray();
                return;
        }
    }

    public ActionAdapter(TrayStateMachine object, int kind) {
        this.kind = kind; this.target = object;
    }
}
