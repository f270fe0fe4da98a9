/*
 * Reacts to tray open and retract callbacks in one of two ways, chosen by kind. Kind 0 is built
 * with a SyncManager. It logs an open event once per open-retract cycle, using pendingOpen to hold
 * back repeats until a retract clears it. Any other kind is built with a Provider2. It starts with
 * pendingOpen set, and on retract it enqueues a revision op on the watch stream command queue and
 * blocks until that revision is applied.
 */
package unnamed;

public final class AltMinusOneListener implements TrayStateListener {
    private final int kind;
    private final Object owner;
    public boolean pendingOpen;

    @Override
    public final void onOpened() {
        switch (this.kind) {
            default:
                return;

            case 0:
                // Only the first open after construction or after a retract is logged. Later opens
                // are ignored while pendingOpen stays true.
                if (!this.pendingOpen) {
                    ((SyncManager) this.owner).logEvent(WearEventCode.WEAR_JOVI_ALT_MINUS_ONE_OPEN);
                    this.pendingOpen = true;
                }

                return;
        }
    }

    @Override
    public final void onRetracted() {
        switch (this.kind) {
            case 0:
                this.pendingOpen = false;
                break;

            default:
                if (this.pendingOpen) {
                    // Reaches the stream state through the provider chain. The revision waited on
                    // below is the one enqueue returns, not the latest revision read on the next
                    // line.
                    StreamChangeHub state = ((MigrationStreamManager) ((StreamManagerFacade) ((Provider2) this.owner).get()).exwProvider.get()).component;
                    long now = state.promises.getLatestRevision();
                    WatchStreamManager commandQueue = state.commandQueue;
                    RevisionOp op = new RevisionOp(commandQueue, now, 1);
                    long revision = commandQueue.enqueue(6, op);
                    LogUtil.debugLoggable("WatchStreamManager", TimerEvent.appendLong(revision, "Promised mark-all-read @ r#"));
                    // Waits until the queue has applied the enqueued revision.
                    state.promises.awaitRevision(revision);
                    return;
                }
        }

    }

    @Override
    public final void onLeaveRetracted() {
    }

    @Override
    public final void onProgress(float f) {
    }

    public AltMinusOneListener(SyncManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public AltMinusOneListener(Provider2 owner, int kind) {
        this.kind = kind;
        // Starts true, so the first retract already performs the revision wait without any earlier
        // open.
        this.pendingOpen = true;
        this.owner = owner;
    }
}
