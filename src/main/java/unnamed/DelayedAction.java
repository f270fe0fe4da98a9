package unnamed;

import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;

/**
 * An action posted for later, switched on its kind. Kinds 6 to 8 retry a stream layout's scroll
 * to a position on a later frame.
 */
public final class DelayedAction implements Runnable {
    private final int kind;
    public final Object owner;
    public final int value;

    public DelayedAction(CompactStreamLayout layout, int position, int kind) {
        this.kind = kind;
        this.owner = layout;
        this.value = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
            case 7:
            case 8:
                ((CompactStreamLayout) this.owner).scrollToPosition(this.value);
                return;
        }
    }
}
