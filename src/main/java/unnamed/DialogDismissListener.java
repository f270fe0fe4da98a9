/*
 * Runnable that, when run, calls onDismiss on the host's field a with the host's field e.
 */
package unnamed;

final class DialogDismissListener implements Runnable {
    final bj host;

    public DialogDismissListener(bj dialogHost) {
        this.host = dialogHost;
    }

    @Override
    public final void run() {
        bj dialogHost = this.host;
        dialogHost.a.onDismiss(dialogHost.e);
    }
}
