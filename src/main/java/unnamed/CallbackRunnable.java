/*
 * Walks the callback list d of a notifier's SwipeDismissFrameLayout from last to first. It calls
 * onDismissStart when kind is 0 and onDismissed for any other kind.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    final Object owner;
    private final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Counting down from size-1 means a callback that removes itself during its call
                // does not cause the next one to be skipped.
                for (int i = ((DismissCallbackNotifier) owner).layout.d.size() - 1; i >= 0; i--) {
                    ((ActionCallbacks) ((DismissCallbackNotifier) owner).layout.d.get(i)).onDismissStart();
                }
                return;
            default:
                for (int i = ((DismissCallbackNotifier) owner).layout.d.size() - 1; i >= 0; i--) {
                    ((ActionCallbacks) ((DismissCallbackNotifier) owner).layout.d.get(i)).onDismissed();
                }
                return;
        }
    }

    public CallbackRunnable(DismissCallbackNotifier dismissCallbackNotifier, int i) {
        this.kind = i;
        this.owner = dismissCallbackNotifier;
    }
}
