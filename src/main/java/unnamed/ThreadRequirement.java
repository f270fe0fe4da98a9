package unnamed;

/** What a call needs from the thread it runs on. */
public enum ThreadRequirement {
    /** Non-blocking work, fine on any thread. */
    DEFAULT(false);

    /** Whether the call blocks, so it must stay off the main thread. */
    final boolean blocking;

    ThreadRequirement(boolean blocking) {
        this.blocking = blocking;
    }
}
