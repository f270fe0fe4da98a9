package unnamed;

import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;

/**
 * An action posted for later, switched on its kind. Kind 3 plays a rotary haptic effect off the
 * caller's thread. Kinds 6 to 8 retry a stream layout's scroll to a position on a later frame.
 * Kind 10 applies a tray state once the tray's running animation ends.
 * Kind 11 performs a haptic feedback constant on a view (16 confirm, 17 reject).
 * Kind 14 (the watch face picker's entry cancel) is PickerCancelAction.
 */
public final class DelayedAction implements Runnable {
    private final int kind;
    public final Object owner;
    public final int value;

    public DelayedAction(android.view.View view, int feedbackConstant, int kind) {
        this.kind = kind;
        this.owner = view;
        this.value = feedbackConstant;
    }

    public DelayedAction(CompactStreamLayout layout, int position, int kind) {
        this.kind = kind;
        this.owner = layout;
        this.value = position;
    }

    public DelayedAction(RotaryHapticFeedback feedback, int effect, int kind) {
        this.kind = kind;
        this.owner = feedback;
        this.value = effect;
    }

    public DelayedAction(TrayStateMachine tray, int state, int kind) {
        this.kind = kind;
        this.owner = tray;
        this.value = state;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                ((RotaryHapticFeedback) this.owner).performHaptic(this.value);
                return;
            case 6:
            case 7:
            case 8:
                ((CompactStreamLayout) this.owner).scrollToPosition(this.value);
                return;
            case 10:
                ((TrayStateMachine) this.owner).position.setState(this.value, 0.0f);
                return;
            case 11:
                ((android.view.View) this.owner).performHapticFeedback(this.value);
                return;
        }
    }
}
