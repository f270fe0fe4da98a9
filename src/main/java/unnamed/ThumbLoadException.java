/*
 * Checked exception for a thumbnail that can't be opened, either wrapping a cause with a fixed
 * message or carrying a caller-given message.
 */
package unnamed;

public final class ThumbLoadException extends Exception {
    public ThumbLoadException(Exception exception) {
        super("Thumb couldn't be opened", exception);
    }

    public ThumbLoadException(String message) {
        super(message);
    }
}
