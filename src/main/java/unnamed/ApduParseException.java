package unnamed;

/** A command APDU that cannot be parsed. */
public final class ApduParseException extends Exception {
    public ApduParseException(String message) {
        super(message);
    }
}
