package unnamed;

/**
 * Static convenience methods that help a method or constructor check whether it was invoked
 * correctly (whether its *preconditions* have been met).
 */
public final class Preconditions2 {
    /**
     * Throws NullPointerException for null and otherwise does nothing.
     */
    public static <T> void requireNonNull(T object) {
        if (object == null) {
            throw null;
        }
    }
}
