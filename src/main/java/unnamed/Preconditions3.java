package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

/**
 * Simple static methods to perform parameter checking.
 */
public final class Preconditions3 {

    static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @throws NullPointerException if {@code reference} is null
     */
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            // Throwing null raises a NullPointerException with no message.
            throw null;
        }
    }

    /**
     * Ensures the truth of an expression.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            // errorMessage must be a String or null. Any other type makes this cast throw
            // ClassCastException instead.
            throw new IllegalArgumentException((String) errorMessage);
        }
    }


    /**
     * Ensures the truth of an expression involving the state of the calling instance, but not
     * involving any parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessage the exception message to use if the check fails
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /** Ensures an int is non-negative, i.e. >= 0. */
    public static void checkNonNegative(int x) {
        // Zero passes the check; only negative values are rejected.
        if (x < 0) {
            // The exception is thrown without a message.
            throw new IllegalArgumentException();
        }
    }
}
