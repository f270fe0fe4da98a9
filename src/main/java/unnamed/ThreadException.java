package unnamed;

/**
 * Thrown by MainThreadUtils' thread checks when a method runs on the wrong thread (main versus
 * background).
 */
public final class ThreadException extends IllegalStateException {
    public ThreadException(String message) {
        super(message);
    }
}
