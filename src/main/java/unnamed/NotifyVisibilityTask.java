/*
 * Runnable that, when run, hands the stored visible flag to its BooleanCallback, so the result is
 * delivered on whichever thread runs it.
 */
package unnamed;

public final class NotifyVisibilityTask extends NamedRunnable {

    final BooleanCallback callback;
    final boolean visible;

    public NotifyVisibilityTask(BooleanCallback callback, boolean visible) {
        super("SidekickManagerAsync");
        this.callback = callback;
        this.visible = visible;
    }

    @Override
    public final void run() {
        this.callback.onResult(visible);
    }
}
