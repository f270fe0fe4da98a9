package unnamed;

/** Hands the stored index to the owner's handler when run. */
final class IndexedTask implements Runnable {

    final OwnerHost owner;
    final int index;

    public IndexedTask(OwnerHost owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    /**
     * Reads owner.handler when run, not when the task is built.
     */
    @Override
    public final void run() {
        owner.handler.handle(index);
    }
}
