/*
 * Throws NullPointerException on a null value: the plain checks give no message, requireNonNull
 * uses the caller's message, and the parameter checks name the parameter.
 */
package unnamed;

/**
 * Null checks of values and parameters; each throws NullPointerException on null.
 */
public final class NullChecks {
    private NullChecks() {}

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * Same as checkNotNull, and returns the value so a call can wrap an expression.
     */
    public static <T> T ensureNotNull(T value) {
        return checkNotNull(value);
    }

    public static void check(Object value) {
        checkNotNull(value);
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // For a null parameter named id, the message reads "Parameter specified as non-null is
            // null: id".
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }
}
