/*
 * Checked exception with a fixed message for a failed telephone contact-method load.
 */
package unnamed;

public final class ContactMethodLoadException extends Exception {
    public ContactMethodLoadException() {
        super("Couldn't load telephone contact method");
    }
}
