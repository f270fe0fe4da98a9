package unnamed;

/**
 * Ends the watch face picker's exit animation (split from DispatchRunnable6, types 0 and 1):
 * type 0 enters the picking state, type 1 hides the picker.
 */
public final class PickerExitAction implements Runnable {
    private final int type;
    public final Object target;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((PickerControllerHolder) this.target).ad();
                return;
            case 1:
                ((PickerControllerHolder) this.target).ac();
                return;
        }
    }

    public PickerExitAction(PickerControllerHolder target, int type) {
        this.type = type;
        this.target = target;
    }
}
