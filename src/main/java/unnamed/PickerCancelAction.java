package unnamed;

/**
 * Ends the watch face picker's partial entry scroll by cancelling the picker, scrolling back the
 * distance it moved. Posted as the end action of the entry animator's exit animation.
 */
public final class PickerCancelAction implements Runnable {
    public final PickerEntryAnimator owner;
    public final int value;

    public PickerCancelAction(PickerEntryAnimator animator, int distanceScrolled) {
        this.owner = animator;
        this.value = distanceScrolled;
    }

    @Override
    public final void run() {
        this.owner.cancelPicker(this.value);
    }
}
