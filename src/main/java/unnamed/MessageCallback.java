package unnamed;

/** Runs once the stop acknowledgement is written: the controller's session then completes. */
public final class MessageCallback implements Runnable {
    private final AccountSyncController controller;

    public MessageCallback(AccountSyncController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.logDebug("successfully sent stopped event, completing.");
        controller.finish();
    }
}
